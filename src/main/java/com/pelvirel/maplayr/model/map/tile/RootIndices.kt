/*
 * Mutable block of tiles given by a top-left tile index plus a width and height.
 */
package com.pelvirel.maplayr.model.map.tile

data class RootIndices(
        var topLeft: TileIndex,
        var width: Int,
        var height: Int
)
