/*
 * Supplies the bitmap tiles of a bundle for any tile index. A template tile lists an optional path
 * pattern for each channel: color, reflection, normal and lighting. For each requested index,
 * every pattern present is filled with the index's numbers, and the file is read from the bundle
 * location and decoded. Channels whose pattern is absent, or whose file cannot be read, come back
 * as null.
 */
package com.pelvirel.maplayr.model.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.map.tile.TileSource
import java.io.IOException

data class BundleBitmapTileSource(private val bundle: BundleLocation, private val pathTile: Tile<String>) : TileSource<Bitmap> {

    /**
     * An IOException from opening or reading gives null, and BitmapFactory also returns null for
     * data it cannot decode.
     */
    private fun decodeBitmap(path: String, tileIndex: TileIndex): Bitmap? {
        return try {
            bundle.readToInputStream(resolvePath(path, tileIndex))
                .use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        } catch (e: IOException) {
            null
        }

    }

    override fun invoke(tileIndex: TileIndex): Tile<Bitmap> {
        return Tile(
            color = pathTile.color?.let { decodeBitmap(it, tileIndex) },
            reflection = pathTile.reflection?.let { decodeBitmap(it, tileIndex) },
            normal = pathTile.normal?.let { decodeBitmap(it, tileIndex) },
            lighting = pathTile.lighting?.let { decodeBitmap(it, tileIndex) },
        )
    }

    /**
     * Every placeholder occurrence is replaced; for example "t/{z}/{x}/{y}.png" at column 3, row
     * 5, zoom 2 becomes "t/2/3/5.png".
     */
    private fun resolvePath(path: String, tileIndex: TileIndex): String {
        return path
            .replace("{x}", "${tileIndex.column}")
            .replace("{y}", "${tileIndex.row}")
            .replace("{z}", "${tileIndex.zoom}")
    }
}
