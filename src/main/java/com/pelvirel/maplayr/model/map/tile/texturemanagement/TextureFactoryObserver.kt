package com.pelvirel.maplayr.model.map.tile.texturemanagement

import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture

/**
 * Told by the texture factory when a texture it was asked for has been uploaded.
 */
interface TextureFactoryObserver {
    fun openGLTextureTileColorTransformationCreated(tileColorTransformation: TileColorTransformation, openGLTexture: OpenGLTexture)

    fun openGLTextureTileCreated(tileIndex: TileIndex, openGlTextureTile: Tile<OpenGLTexture>)
}
