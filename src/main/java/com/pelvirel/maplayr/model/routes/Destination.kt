/*
 * Pairs a coordinate with its terrain layer; the public constructor reads the layer from an
 * optional Level, using TerrainId.Default when none is given.
 */
package com.pelvirel.maplayr.model.routes

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.map.Level
import com.pelvirel.maplayr.model.opengl.level.TerrainId

data class Destination
internal constructor(val coordinate: GeographicCoordinate, internal val terrainId: TerrainId) {

    constructor(coordinate: GeographicCoordinate, level: Level? = null) : this(
        coordinate,
        level?.terrainId ?: TerrainId.Default
    )
}
