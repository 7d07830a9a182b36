/*
 * Models a quadtree node for terrain drawing: a tile keeps its TileIndex and a display mode, and
 * subdivide swaps that mode for four children one zoom deeper, so the tree exists only inside
 * Subdivided modes.
 */
package com.pelvirel.maplayr.model.opengl.terrain

import com.pelvirel.maplayr.model.geometry.matrix.Matrix3
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture

internal class TerrainTile(val tileIndex: TileIndex) {

    sealed class DisplayMode {
        object Culled : DisplayMode() {
            override fun toString(): String {
                return "Culled"
            }
        }
        data class Drawable(val openGlTextureTile: Tile<OpenGLTexture>, val transform: Matrix3, val zoomDifference: Int) : DisplayMode() {
            override fun toString(): String {
                return "Drawable"
            }
        }
        class Subdivided(val children: List<TerrainTile>) : DisplayMode() {
            override fun toString(): String {
                return "Subdivided"
            }
        }
    }

    /**
     * Derived from displayMode on each read, so setting any other mode drops the children.
     */
    private val childTiles: List<TerrainTile>
        get() {
            return when (val mode = displayMode) {
                is DisplayMode.Subdivided -> mode.children
                else                      -> emptyList()
            }
        }

    var displayMode: DisplayMode = DisplayMode.Culled

    fun subdivide(): List<TerrainTile> {
        // Takes the index that indexAt returns at the next zoom and adds its neighbours one column
        // right, one row down and diagonally, giving a 2x2 block of child indexes.
        val tileIndexes = tileIndex.indexAt(tileIndex.zoom + 1).let {
            listOf(
                it,
                TileIndex(it.zoom, it.column + 1, it.row),
                TileIndex(it.zoom, it.column, it.row + 1),
                TileIndex(it.zoom, it.column + 1, it.row + 1)
            )
        }
        val subtiles = tileIndexes.map(::TerrainTile)
        displayMode = DisplayMode.Subdivided(subtiles)
        return subtiles
    }

    fun subtileAt(index: TileIndex): TerrainTile? {
        if (tileIndex == index) return this
        // Descends into the first child whose index isParentOf the target; returns null when no
        // child matches or the search reaches a tile that is not subdivided.
        return childTiles.find { it.tileIndex.isParentOf(index) }?.subtileAt(index)
    }

    override fun toString(): String {
        return "$tileIndex"
    }

}
