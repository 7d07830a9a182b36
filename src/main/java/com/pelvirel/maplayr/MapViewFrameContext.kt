package com.pelvirel.maplayr

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.Vector4
import com.pelvirel.maplayr.model.opengl.camera.CameraPosition
import com.pelvirel.maplayr.model.opengl.camera.MapViewContext
import com.pelvirel.maplayr.model.opengl.colortransformation.Effects
import com.pelvirel.maplayr.model.opengl.level.AnimatingTerrainConfigurations
import com.pelvirel.maplayr.model.opengl.level.TerrainManager
import com.pelvirel.maplayr.model.opengl.locationmarker.ImmutableLocationMarker
import com.pelvirel.maplayr.model.opengl.shapes.Shape
import com.pelvirel.maplayr.model.state.CameraPositionState
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import kotlin.math.min
import kotlin.math.tan

/**
 * Everything one frame of the map is drawn from, taken at one moment: the view, the camera, the
 * terrains, the shapes, the location markers and the effects. The conversions between screen,
 * world, map and geographic coordinates use this frame's camera.
 */
class MapViewFrameContext internal constructor(
    val time: Long,
    internal val mapViewContext: MapViewContext,
    val cameraPosition: CameraPosition,
    val animatingTerrainConfigurations: AnimatingTerrainConfigurations,
    val shapes: List<Shape>,
    val locationMarkers: List<ImmutableLocationMarker>,
    internal val effects: Effects
) {
    internal val cameraPositionProjectionMatrix: Matrix4 by UnsyncronizedLazy {
        cameraPosition.getCameraPositionProjectionMatrix(mapViewContext)
    }

    private val cameraPositionProjectionMatrixInverse: Matrix4 by UnsyncronizedLazy {
        cameraPositionProjectionMatrix.inverse
    }

    internal val cameraPositionMapPoint: MapPoint by UnsyncronizedLazy {
        mapViewContext.mapContextImpl.convertToMapPoint(cameraPosition.lateralPosition)
    }

    val cameraPositionGeographicCoordinate: GeographicCoordinate by UnsyncronizedLazy {
        mapViewContext.mapContextImpl.convertToGeographicCoordinate(cameraPosition.lateralPosition)
    }

    /** World units per pixel on the ground below the camera. */
    val worldScale: Float by UnsyncronizedLazy {
        2f * cameraPosition.elevation * tan(MapViewContext.fieldOfView / 2f) / mapViewContext.height
    }

    /** Half the ground distance that fits the view, in world units. */
    private val visibleRadius: Float by UnsyncronizedLazy {
        cameraPosition.elevation * min(tan(mapViewContext.horizontalFieldOfView / 2f), tan(MapViewContext.fieldOfView / 2f))
    }

    /** The distance across the view, in map units. */
    internal val mapSpan: Double by UnsyncronizedLazy {
        2.0 * cameraPositionMapPoint.distanceTo(
            mapViewContext.mapContextImpl.convertToMapPoint(cameraPosition.lateralPosition + Vector2(visibleRadius, 0f))
        )
    }

    /** The distance across the view, in metres, as moveCamera takes it. */
    val span: Double by UnsyncronizedLazy {
        2.0 * cameraPositionGeographicCoordinate.distanceTo(
            mapViewContext.mapContextImpl.convertToGeographicCoordinate(cameraPosition.lateralPosition + Vector2(visibleRadius, 0f))
        )
    }

    /** Where the screen point meets the ground, in world coordinates. */
    fun convertScreenPointToWorldPoint(screenPointCoordinate: ScreenPointCoordinate): Vector2 =
        screenPointCoordinate.getAsWorldPoint(
            cameraPositionProjectionMatrixInverse,
            TerrainManager.terrainPlane,
            mapViewContext.width.toFloat(),
            mapViewContext.height.toFloat()
        )

    /** The screen point of a world point, in pixels from the view's top left. */
    fun convertWorldPointToScreenPoint(worldPoint: Vector3): ScreenPointCoordinate {
        val clip = cameraPositionProjectionMatrix * Vector4(worldPoint.x, worldPoint.y, worldPoint.z, 1f)
        val ndc = clip / clip.w
        return ScreenPointCoordinate(
            (ndc.x + 1f) * mapViewContext.width / 2f,
            (1f - ndc.y) * mapViewContext.height / 2f
        )
    }

    fun convertGeographicCoordinateToScreenPointCoordinate(geographicCoordinate: GeographicCoordinate, elevation: Float): ScreenPointCoordinate =
        convertWorldPointToScreenPoint(mapViewContext.mapContextImpl.geographicToWorldPoint(geographicCoordinate, elevation))

    /** Pixels per metre at the coordinate, eastward. */
    fun scaleAt(coordinate: GeographicCoordinate): Float {
        val here = convertGeographicCoordinateToScreenPointCoordinate(coordinate, 0f)
        val east = convertGeographicCoordinateToScreenPointCoordinate(coordinate.coordinateAtDistanceWithBearing(1.0, 90.0), 0f)
        return (east - here).length
    }

    internal fun saveCameraPositionState(): CameraPositionState = cameraPosition.saveState(mapViewContext)
}
