/*
 * Keeps uploaded OpenGL tile textures and color-transformation textures behind soft references,
 * keyed by tile index and by transformation, so the render thread can reuse them until the garbage
 * collector reclaims them under memory pressure. The texture factory thread writes entries and the
 * render thread reads them; every method is synchronized on the instance, so the two maps are
 * never used by both threads at once.
 */
package com.pelvirel.maplayr.model.map.tile.texturemanagement

import com.pelvirel.maplayr.BackgroundRenderThread
import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture
import com.pelvirel.maplayr.openGLLayer.TextureFactoryThread
import java.lang.ref.SoftReference

internal class TextureCache {

    private val tileReferences = mutableMapOf<TileIndex, SoftReference<Tile<OpenGLTexture>>>()
    private val colorTransformationReferences = mutableMapOf<TileColorTransformation, SoftReference<OpenGLTexture>>()

    @BackgroundRenderThread
    @Synchronized fun getOpenGLTextureTile(tileIndex: TileIndex): Tile<OpenGLTexture>? {
        // Returns null both when the index was never stored and when its tile was reclaimed;
        // callers treat either case as a miss.
        return tileReferences[tileIndex]?.get()
    }

    @BackgroundRenderThread
    @Synchronized fun getOpenGLTextureTileColorTransformation(tileColorTransformation: TileColorTransformation): OpenGLTexture? {
        return colorTransformationReferences[tileColorTransformation]?.get()
    }

    @TextureFactoryThread
    @Synchronized fun openGLTextureTileColorTransformationCreated(tileColorTransformation: TileColorTransformation, openGLTexture: OpenGLTexture) {
        colorTransformationReferences[tileColorTransformation] = SoftReference(openGLTexture)
    }

    @TextureFactoryThread
    @Synchronized fun openGLTextureTileCreated(tileIndex: TileIndex, tile: Tile<OpenGLTexture>) {
        tileReferences[tileIndex] = SoftReference(tile)
    }
}
