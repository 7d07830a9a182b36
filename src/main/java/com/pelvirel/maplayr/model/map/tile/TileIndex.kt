/*
 * Addresses a tile by zoom, column and row in a grid of 2^zoom by 2^zoom. It converts indices
 * between zoom levels with bit shifts and tests ancestry by range containment. It also builds the
 * matrix that maps one tile's space into another's.
 */
package com.pelvirel.maplayr.model.map.tile

import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.geometry.matrix.Matrix3
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.unaryMinus

data class TileIndex(
        val zoom: Int,
        val column: Int,
        val row: Int
) {
    /**
     * Fraction of the map grid at the tile's corner; for example, 2.3.1 maps to (0.75, 0.25).
     */
    internal val originMapPoint get() =
        (1 shl zoom).toDouble().let { MapPoint(column.toDouble() / it, row.toDouble() / it) }

    /**
     * Top-left child of the four tiles one level deeper.
     */
    internal val subdividedCoordinate get() =
        TileIndex(zoom + 1, column * 2, row * 2)

    /**
     * Shifting down to a coarser zoom truncates, so 3.5.7 at zoom 1 becomes 1.1.1.
     */
    internal fun indexAt(zoom: Int): TileIndex {
        val diff = zoom - this.zoom
        return when {
            diff > 0 -> TileIndex(
                    zoom,
                    column shl diff,
                    row shl diff
            )
            diff < 0 -> TileIndex(
                    zoom,
                    column shr -diff,
                    row shr -diff
            )
            else -> this
        }
    }

    internal fun isChildOf(parentCoordinate: TileIndex): Boolean {
        val diff = zoom - parentCoordinate.zoom
        if (diff < 0) return false
        // A parent at diff levels up covers 2^diff columns and rows, starting at its own index
        // shifted left.
        val xRange = (parentCoordinate.column shl diff) until ((parentCoordinate.column + 1) shl diff)
        val yRange = (parentCoordinate.row shl diff) until ((parentCoordinate.row + 1) shl diff)
        return column in xRange && row in yRange
    }

    internal fun isParentOf(childCoordinate: TileIndex): Boolean {
        return childCoordinate.isChildOf(this)
    }

    /**
     * For example, this = 1.0.0 and other = 2.1.1 give a scale of 2 and an offset of (−1, −1); the
     * result combines a translation by (1, 1) with a scaling by 1/2.
     */
    internal fun matrixForTransformingTo(other: TileIndex): Matrix3 {
        val scale = (1 shl other.zoom - zoom).toFloat()
        val idx = indexAt(other.zoom)
        val offset = Vector2((idx.column - other.column).toFloat(), (idx.row - other.row).toFloat())
        return Matrix3.scale(1 / scale) * Matrix3.translation(-offset)
    }

    override fun toString(): String {
        return "$zoom.$column.$row"
    }
}
