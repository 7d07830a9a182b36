/*
 * Groups a map's terrain rendering settings and derives map units per pixel.
 */
package com.pelvirel.maplayr.model.map

import android.graphics.Bitmap
import com.pelvirel.maplayr.model.map.tile.RootIndices
import com.pelvirel.maplayr.model.map.tile.TileSource

data class Terrain(
    val mapBackgroundColor: Int,
    val tileSize: Float,
    val rootIndices: RootIndices,
    val maxZoomLevel: Int,
    val bitmapTileSource: TileSource<Bitmap>,
    val tileColorTransformation: TileColorTransformation? = null
) {
    /**
     * For example, maxZoomLevel 2 and tileSize 256 give 1 / (4 × 256) = 1/1024. The Int shift
     * equals 2^maxZoomLevel only for 0 to 30.
     */
    fun mapPointsPerPixel(): Double = 1.0 / ((1 shl maxZoomLevel).toDouble() * tileSize)
}
