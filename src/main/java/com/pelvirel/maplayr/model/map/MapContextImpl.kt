/*
 * Holds one map's configuration and converts positions between geographic coordinates, map points
 * and world-space vectors. The geographic and map point conversions go through mapProjection. The
 * map point and world-space conversions are anchored at the default terrain's root top-left tile
 * index. The world bounds and the centre map point are computed lazily on first access from
 * coordinateBounds, so each is computed once per instance.
 */
package com.pelvirel.maplayr.model.map

import kotlin.collections.Map
import android.location.Location
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.opengl.colortransformation.ColorTransformationMode
import com.pelvirel.maplayr.model.opengl.colortransformation.LightsMode
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.routes.PathNetwork
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import kotlin.math.max
import kotlin.math.min

data class MapContextImpl(override val coordinateBounds: CoordinateBounds<MapPoint>,
                          override val defaultTerrain: Terrain,
                          override val auxiliaryTerrains: Map<TerrainId.Auxiliary, Terrain>,
                          override val buildings: Set<Building>,
                          override val mapProjection: MapProjection,
                          override val pathNetwork: PathNetwork?,
                          override val colorTransformationMode: ColorTransformationMode?,
                          override val lightsMode: LightsMode?,
                          val authorized: Boolean): MapContext {
    /**
     * The default terrain goes in under TerrainId.Default, then auxiliaryTerrains is added; with
     * Map plus, the right-hand entry wins on any duplicate key.
     */
    val terrains: Map<TerrainId, Terrain> = mapOf(TerrainId.Default to defaultTerrain) +
            auxiliaryTerrains


    // World-space bounds of the map content at zero elevation
    val positionBounds: CoordinateBounds<Vector2> by UnsyncronizedLazy {
        // Only the xy part of each corner is kept. clampPosition reads these corners as min and
        // max per axis.
        CoordinateBounds(
                convertToWorldPoint(coordinateBounds.topLeft, 0f).xy,
                convertToWorldPoint(coordinateBounds.bottomRight, 0f).xy
        )
    }
    /**
     * This is the midpoint of the bounds: topLeft (10, 20) and bottomRight (30, 60) give (10, 20)
     * + (20, 40) / 2 = (20, 40).
     */
    val boundsCentreMapPoint: MapPoint by UnsyncronizedLazy {
        coordinateBounds.topLeft +
                (coordinateBounds.bottomRight - coordinateBounds.topLeft) / 2.0
    }
    /**
     * Each axis is clamped into the inclusive world bounds: with x bounds 0 to 100, x = -5 becomes
     * 0 and x = 130 becomes 100. If a topLeft component exceeds its bottomRight component, min
     * returns the bottomRight value.
     */
    fun clampPosition(position: Vector2) =
            Vector2(
                    min(max(position.x, positionBounds.topLeft.x), positionBounds.bottomRight.x),
                    min(max(position.y, positionBounds.topLeft.y), positionBounds.bottomRight.y)
            )
    fun convertGeographicCoordinateToMapPoint(geographicCoordinate: GeographicCoordinate): MapPoint =
            mapProjection.geographicToMapPoint(geographicCoordinate)
    fun convertToMapPoint(geographicCoordinate: GeographicCoordinate) =
            mapProjection.geographicToMapPoint(geographicCoordinate)
    /**
     * Uses the same tile origin as convertToWorldPoint.
     */
    fun convertToMapPoint(vector2: Vector2) =
            with(MapPoint) { vector2.toMapPoint(defaultTerrain.rootIndices.topLeft) }
    fun convertToWorldPoint(mapPoint: MapPoint, elevation: Float): Vector3 =
            mapPoint.vectorFromTileIndex(defaultTerrain.rootIndices.topLeft, elevation)
    fun convertToGeographicCoordinate(vector2: Vector2) = convertToMapPoint(vector2)
            .let { mapProjection.mapPointToGeographic(it) }
    fun geographicToWorldPoint(geographicCoordinate: GeographicCoordinate, elevation: Float) =
            convertToWorldPoint(mapProjection.geographicToMapPoint(geographicCoordinate),
                    elevation)

    /**
     * This is an inclusive rectangle test in map point space. It reads topLeft as the smaller x
     * and y, so a point exactly on an edge counts as inside.
     */
    override fun isLocationInBounds(location: Location): Boolean {
        val geographicCoordinate = GeographicCoordinate(location.latitude, location.longitude)
        val mapPoint = mapProjection.geographicToMapPoint(geographicCoordinate)
        return (mapPoint.x >= coordinateBounds.topLeft.x
                    && mapPoint.x <= coordinateBounds.bottomRight.x && mapPoint.y >= coordinateBounds.topLeft.y
                    && mapPoint.y <= coordinateBounds.bottomRight.y)
    }
}
