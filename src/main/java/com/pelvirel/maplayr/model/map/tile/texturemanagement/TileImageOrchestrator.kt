/*
 * A process-wide singleton that starts one texture factory on first use and hands out one
 * TileImageManager for each tile source, with all managers sharing that factory.
 */
package com.pelvirel.maplayr.model.map.tile.texturemanagement

import android.graphics.Bitmap
import android.opengl.EGLContext
import com.pelvirel.maplayr.BackgroundRenderThread
import com.pelvirel.maplayr.model.map.tile.TileSource
import com.pelvirel.maplayr.openGLLayer.TextureFactory

internal object TileImageOrchestrator {

    val startUp: String = ""

    private var textureFactory: TextureFactory
    private val tileImageManagers: HashMap<TileSource<Bitmap>, TileImageManager>

    init {
        textureFactory = TextureFactory()
        textureFactory.start()
        tileImageManagers = hashMapOf()

    }

    fun deleteTextures(textureId: Int) {
        textureFactory.deleteTextures(textureId)
    }

    @BackgroundRenderThread
    @Synchronized fun getTileImageManager(tileSource: TileSource<Bitmap>): TileImageManager {
        var tileImageManager: TileImageManager? = tileImageManagers[tileSource]
        if (tileImageManager == null) {
            tileImageManager = TileImageManager(tileSource, textureFactory)
            tileImageManagers[tileSource] = tileImageManager
        }

        return tileImageManager
    }

    /**
     * Read from the factory on every access and never stored here.
     */
    val eglContext: EGLContext?
        get() = textureFactory.textureUploaderContext

    val eglContextCountDownLatch
        get() = textureFactory.eglContextCountDownLatch
}
