package com.pelvirel.maplayr.model.map.tile.texturemanagement

import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture

/**
 * Told by a tile image manager when one of its textures has been uploaded, so the next frame can
 * draw it.
 */
interface OpenGLTextureTileManagerObserver {
    fun openGLTextureTileUploaded(tileIndex: TileIndex, openGlTextureTile: Tile<OpenGLTexture>)

    fun openGLTextureTileColorTransformationUploaded(tileColorTransformation: TileColorTransformation, openGLTexture: OpenGLTexture)
}
