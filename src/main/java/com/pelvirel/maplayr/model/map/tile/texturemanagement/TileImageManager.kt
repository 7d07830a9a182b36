/*
 * Serves OpenGL textures for one tile source: a lookup checks the cache first and, on a miss, asks
 * the texture factory to load the texture and returns null at once. When the factory finishes, it
 * calls back on its own thread, and the result is cached and passed to every registered observer.
 * Observers added from the render thread wait in a pending set and join the live set only at the
 * start of the next broadcast. Both observer maps are weak, so observers no longer referenced
 * elsewhere drop out without being removed.
 */
package com.pelvirel.maplayr.model.map.tile.texturemanagement

import android.graphics.Bitmap
import com.pelvirel.maplayr.BackgroundRenderThread
import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.map.tile.TileSource
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture
import com.pelvirel.maplayr.openGLLayer.TextureFactory
import com.pelvirel.maplayr.openGLLayer.TextureFactoryThread
import java.util.WeakHashMap
import java.util.concurrent.Semaphore

internal class TileImageManager(private val tileSource: TileSource<Bitmap>,
                                private val textureFactory: TextureFactory) :
        TextureFactoryObserver {

    private val textureCache = TextureCache()

    private val observers = WeakHashMap<OpenGLTextureTileManagerObserver, Unit>()
    /**
     * A fair binary semaphore that allows only one broadcast at a time; it guards the live
     * observer map.
     */
    private val notifyLock = Semaphore(1, true)
    private val pendingObservers = WeakHashMap<OpenGLTextureTileManagerObserver, Unit>()
    /**
     * Guards only the pending map, so registering an observer never waits for a broadcast to
     * finish.
     */
    private val pendingLock = Semaphore(1, true)

    /**
     * From construction on, the factory holds this manager as the observer for this source and for
     * color-transformation uploads.
     */
    init {
        textureFactory.addSourceAndObserver(tileSource, this)
        textureFactory.addTileColorTransformationUploadObserver(this)
    }

    /**
     * Takes notifyLock before pendingLock, while add takes only pendingLock, so the two cannot
     * deadlock. Pending observers are merged in before the block runs, so an observer added before
     * a callback starts still receives that callback.
     */
    private fun runSynchronized(block: () -> Unit) {
        notifyLock.acquire()
        pendingLock.acquire()
        observers.putAll(pendingObservers)
        pendingObservers.clear()
        pendingLock.release()

        block()
        notifyLock.release()
    }

    @BackgroundRenderThread
    fun add(openGLTextureTileManagerObserver: OpenGLTextureTileManagerObserver) {
        pendingLock.acquire()
        pendingObservers[openGLTextureTileManagerObserver] = Unit
        pendingLock.release()
    }

    @BackgroundRenderThread
    fun loadColorTransformationTexture(tileColorTransformation: TileColorTransformation):OpenGLTexture? {
        val texture = textureCache.getOpenGLTextureTileColorTransformation(tileColorTransformation)
        if (texture != null) {
            return texture
        } else {
            // On a miss, this call returns null and the texture arrives later through
            // openGLTextureTileColorTransformationCreated, which caches it so that the next call
            // returns it.
            textureFactory.loadColorTransformationTexture(tileColorTransformation)
        }
        return null
    }

    @BackgroundRenderThread
    fun loadTexture(tileIndex: TileIndex): Tile<OpenGLTexture>? {
        val openGLTextureTile = textureCache.getOpenGLTextureTile(tileIndex)
        if (openGLTextureTile != null) {
            return openGLTextureTile
        } else {
            textureFactory.loadTexture(tileSource, tileIndex)
        }
        return null
    }

    @TextureFactoryThread
    override fun openGLTextureTileColorTransformationCreated(tileColorTransformation: TileColorTransformation, openGLTexture: OpenGLTexture) {
        // Caches before notifying, so an observer that reloads in response finds the texture in
        // the cache and does not start another load.
        textureCache.openGLTextureTileColorTransformationCreated(tileColorTransformation, openGLTexture)
        runSynchronized {
            for ((observer, _) in observers) {
                observer.openGLTextureTileColorTransformationUploaded(tileColorTransformation, openGLTexture)
            }
        }
    }

    @TextureFactoryThread
    override fun openGLTextureTileCreated(tileIndex: TileIndex, openGlTextureTile: Tile<OpenGLTexture>) {
        textureCache.openGLTextureTileCreated(tileIndex, openGlTextureTile)
        runSynchronized {
            for ((observer, _) in observers) {
                observer.openGLTextureTileUploaded(tileIndex, openGlTextureTile)
            }
        }
    }

}
