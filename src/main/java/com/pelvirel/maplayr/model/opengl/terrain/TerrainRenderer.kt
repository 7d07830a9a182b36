/*
 * Each frame, layout walks the quadtree from the root tiles. It marks tiles outside the frustum
 * Culled, descends into tiles too large on screen, and collects the rest. The draw pass then
 * issues one indexed draw of the shared mesh per collected tile, placing it with per-tile offset,
 * scale and texture uniforms. Tile display modes persist between frames, so subdivided children
 * are reused. The renderer registers with its tile image manager and asks for a redraw on any
 * texture or colour transformation upload.
 */
package com.pelvirel.maplayr.model.opengl.terrain

import android.opengl.GLES20
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.geometry.frustum.CullingFrustum
import com.pelvirel.maplayr.model.geometry.matrix.Matrix3
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.map.Terrain
import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.map.tile.texturemanagement.OpenGLTextureTileManagerObserver
import com.pelvirel.maplayr.model.map.tile.texturemanagement.TileImageOrchestrator
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.opengl.shader.TerrainShader
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture

/**
 * Draws one terrain as a quadtree of tiles: from the root tiles, each tile in view is split while it
 * covers more pixels on screen than its image has and a finer zoom exists, and is otherwise drawn
 * with the best texture loaded so far (its own or an ancestor's, scaled). Missing textures are
 * requested, and the map redraws when they arrive.
 */
internal class TerrainRenderer(
    private val mapView: MapView,
    val terrain: Terrain,
    private val terrainShader: TerrainShader
) : OpenGLTextureTileManagerObserver {
    /**
     * Registers this renderer as an observer at construction, so the upload callbacks below can
     * arrive as soon as the object exists.
     */
    private val tileImageManager = TileImageOrchestrator.getTileImageManager(terrain.bitmapTileSource).also { it.add(this) }

    /**
     * Makes one tile per cell of the root grid, all at the root zoom, column by column: a 2×2 root
     * at (c, r) gives (c, r), (c, r+1), (c+1, r), (c+1, r+1).
     */
    private val rootTiles: List<TerrainTile> = terrain.rootIndices.let { root ->
        (0 until root.width).flatMap { column ->
            (0 until root.height).map { row ->
                TerrainTile(TileIndex(root.topLeft.zoom, root.topLeft.column + column, root.topLeft.row + row))
            }
        }
    }

    /**
     * Every upload asks for another frame, and the next layout finds the new texture through
     * bestTexture.
     */
    override fun openGLTextureTileUploaded(tileIndex: TileIndex, openGlTextureTile: Tile<OpenGLTexture>) {
        mapView.postRequestRender()
    }

    override fun openGLTextureTileColorTransformationUploaded(tileColorTransformation: TileColorTransformation, openGLTexture: OpenGLTexture) {
        mapView.postRequestRender()
    }

    fun onDrawFrame(id: TerrainId, mapViewFrameContext: MapViewFrameContext, mesh: Mesh, zPosition: Float, alpha: Float, mixColor: Color4) {
        val frustum = CullingFrustum(mapViewFrameContext.cameraPositionProjectionMatrix)
        val drawable = mutableListOf<TerrainTile>()
        // Layout has to finish before drawing, because it sets the display mode that the loop
        // below reads for each tile.
        rootTiles.forEach { layout(it, mapViewFrameContext, frustum, zPosition, drawable) }

        terrainShader.enable()
        mesh.bind()
        GLES20.glEnableVertexAttribArray(terrainShader.aPositionLocation)
        // Each vertex is 16 bytes: two position floats at offset 0 and two texture coordinate
        // floats at offset 8.
        GLES20.glVertexAttribPointer(terrainShader.aPositionLocation, 2, GLES20.GL_FLOAT, false, 16, 0)
        GLES20.glEnableVertexAttribArray(terrainShader.aTextureCoordinateLocation)
        GLES20.glVertexAttribPointer(terrainShader.aTextureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 16, 8)
        terrainShader.setUniformMatrix4fv(terrainShader.uViewProjectionMatrixLocation, mapViewFrameContext.cameraPositionProjectionMatrix.matrixData)
        terrainShader.setUniform4fv(terrainShader.uBackgroundColorLocation, Color4(terrain.mapBackgroundColor).asFloatArray)
        terrainShader.setUniform1f(terrainShader.uAlpha, alpha)
        terrainShader.setUniform4fv(terrainShader.uMixColor, mixColor.asFloatArray)
        terrainShader.setUniform1f(terrainShader.uColorTransformationPhaseLocation, mapViewFrameContext.effects.colorTransformationPhase ?: 0f)
        terrainShader.setUniform1f(terrainShader.uLightingIntensityLocation, mapViewFrameContext.effects.lightsIntensity ?: 0f)
        terrainShader.setUniform1i(terrainShader.uColorTransformationTexturePresentLocation, 0)

        for (tile in drawable) {
            // A tile with no loaded texture is in the list with mode Culled, so the cast gives
            // null. That tile gets the identity texture matrix and all four present flags set to
            // 0.
            val mode = tile.displayMode as? TerrainTile.DisplayMode.Drawable
            val origin = mapViewFrameContext.mapViewContext.mapContextImpl.convertToWorldPoint(tile.tileIndex.originMapPoint, 0f)
            // Each level below the root halves the scale: root zoom 3 and tile zoom 5 give 1 / (1
            // shl 2) = 0.25.
            val scale = 1f / (1 shl (tile.tileIndex.zoom - terrain.rootIndices.topLeft.zoom))
            terrainShader.setUniform2f(terrainShader.uTilePositionOffsetLocation, Vector2(origin.x, origin.y))
            terrainShader.setUniform1f(terrainShader.uTilePositionScaleLocation, scale)
            terrainShader.setUniform1f(terrainShader.uTilePositionZPositionLocation, zPosition)
            terrainShader.setUniformMatrix3fv(terrainShader.uTextureTransformationMatrix, (mode?.transform ?: Matrix3.identity).matrixData)
            bindTexture(0, mode?.openGlTextureTile?.color, terrainShader.uColorTextureLocation, terrainShader.uColorTexturePresentLocation)
            bindTexture(1, mode?.openGlTextureTile?.reflection, terrainShader.uReflectionTextureLocation, terrainShader.uReflectionTexturePresentLocation)
            bindTexture(2, mode?.openGlTextureTile?.normal, terrainShader.uNormalTextureLocation, terrainShader.uNormalTexturePresentLocation)
            bindTexture(3, mode?.openGlTextureTile?.lighting, terrainShader.uLightingTextureLocation, terrainShader.uLightingTexturePresentLocation)
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.getIndexArraySize(), GLES20.GL_UNSIGNED_SHORT, 0)
        }

        GLES20.glDisableVertexAttribArray(terrainShader.aPositionLocation)
        GLES20.glDisableVertexAttribArray(terrainShader.aTextureCoordinateLocation)
        mesh.unbind()
    }

    /**
     * The present flag is written on every call, so an earlier tile's flag of 1 never carries over
     * to this tile. The unit and sampler are set only when there is a texture.
     */
    private fun bindTexture(unit: Int, texture: OpenGLTexture?, samplerLocation: Int, presentLocation: Int) {
        terrainShader.setUniform1i(presentLocation, if (texture != null) 1 else 0)
        if (texture != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id)
            terrainShader.setUniform1i(samplerLocation, unit)
        }
    }

    private fun layout(tile: TerrainTile, context: MapViewFrameContext, frustum: CullingFrustum, zPosition: Float, drawable: MutableList<TerrainTile>) {
        val index = tile.tileIndex
        val mapContextImpl = context.mapViewContext.mapContextImpl
        val topLeft = mapContextImpl.convertToWorldPoint(index.originMapPoint, zPosition)
        // The tile's far corner is the origin of the tile one column right and one row down.
        val bottomRight = mapContextImpl.convertToWorldPoint(TileIndex(index.zoom, index.column + 1, index.row + 1).originMapPoint, zPosition)
        // A tile outside the frustum is marked Culled and not added, and its subtree is not
        // visited.
        if (!frustum.isAxisAlignedBoxInside(topLeft, bottomRight)) {
            tile.displayMode = TerrainTile.DisplayMode.Culled
            return
        }
        val pixels = (context.convertWorldPointToScreenPoint(bottomRight) - context.convertWorldPointToScreenPoint(topLeft)).length
        // A tile is split when its on-screen diagonal exceeds the diagonal of a tileSize square;
        // with tileSize 256 that is about 362 pixels. At maxZoomLevel the tile is drawn however
        // large it appears.
        if (index.zoom < terrain.maxZoomLevel && pixels > terrain.tileSize * Math.sqrt(2.0).toFloat()) {
            // Children from an earlier frame are kept while the tile stays Subdivided; otherwise
            // subdivide() supplies them.
            val children = (tile.displayMode as? TerrainTile.DisplayMode.Subdivided)?.children ?: tile.subdivide()
            children.forEach { layout(it, context, frustum, zPosition, drawable) }
            return
        }
        // The texture matrix maps the source tile onto this one, and the zoom difference counts
        // the levels of magnification. A tile with no texture anywhere is still added, as Culled.
        tile.displayMode = bestTexture(index)?.let { (source, texture) ->
            TerrainTile.DisplayMode.Drawable(texture, source.matrixForTransformingTo(index), index.zoom - source.zoom)
        } ?: TerrainTile.DisplayMode.Culled
        drawable += tile
    }

    /** The tile's own texture if loaded, else the nearest loaded ancestor's. */
    private fun bestTexture(index: TileIndex): Pair<TileIndex, Tile<OpenGLTexture>>? {
        var zoom = index.zoom
        // Tries each zoom from the tile's own up to the root zoom, such as 5, 4, 3, 2 for root
        // zoom 2, and returns the first that loadTexture yields. An index with a zoom below the
        // root zoom gets null without any lookup.
        while (zoom >= terrain.rootIndices.topLeft.zoom) {
            val candidate = index.indexAt(zoom)
            tileImageManager.loadTexture(candidate)?.let { return candidate to it }
            zoom -= 1
        }
        return null
    }
}
