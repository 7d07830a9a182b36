package com.pelvirel.maplayr.model.map

import android.location.Location
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.opengl.colortransformation.ColorTransformationMode
import com.pelvirel.maplayr.model.opengl.colortransformation.LightsMode
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.routes.PathNetwork

/**
 * What a loaded map holds: its bounds, terrains, buildings, projection and path network.
 */
interface MapContext {
    val coordinateBounds: CoordinateBounds<MapPoint>
    val defaultTerrain: Terrain
    val auxiliaryTerrains: kotlin.collections.Map<TerrainId.Auxiliary, Terrain>
    val buildings: Set<Building>
    val mapProjection: MapProjection
    val pathNetwork: PathNetwork?
    val colorTransformationMode: ColorTransformationMode?
    val lightsMode: LightsMode?

    fun isLocationInBounds(location: Location): Boolean
}
