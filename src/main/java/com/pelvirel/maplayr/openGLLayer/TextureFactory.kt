/*
 * Runs a thread that owns its own offscreen EGL context and does texture work queued from other
 * threads: deleting textures, uploading color-transformation bitmaps, and loading tiles from
 * sources and uploading their bitmap layers. Producers add to three lists under lock and notify
 * it; run takes all pending deletions and one item of each other kind per pass, flushes, and
 * reports each result to registered observers. The context is exposed through
 * textureUploaderContext, and the latch is counted down once it exists, so readers must await the
 * latch first.
 */
package com.pelvirel.maplayr.openGLLayer

import android.graphics.Bitmap
import android.opengl.EGLContext
import android.opengl.GLES20
import com.pelvirel.maplayr.BackgroundRenderThread
import com.pelvirel.maplayr.model.map.TileColorTransformation
import com.pelvirel.maplayr.model.map.tile.Tile
import com.pelvirel.maplayr.model.map.tile.TileIndex
import com.pelvirel.maplayr.model.map.tile.TileSource
import com.pelvirel.maplayr.model.map.tile.texturemanagement.TextureFactoryObserver
import com.pelvirel.maplayr.model.opengl.egl.EGLCore
import com.pelvirel.maplayr.model.opengl.textures.OpenGLTexture
import com.pelvirel.maplayr.model.opengl.utility.OpenGLUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

class TextureFactory : Thread() {
    /**
     * Null until run has created the context.
     */
    val textureUploaderContext
        get() = tuc

    /**
     * Being a data class, equality compares source and index, which the remove in removeTileToLoad
     * relies on.
     */
    data class TileToLoad(val tileSource: TileSource<Bitmap>, val tileIndex: TileIndex)

    /**
     * One permit makes it a mutex, and fair mode serves waiters in arrival order; both semaphores
     * guard only observer collections, not the work queues.
     */
    private val sourceSemaphore: Semaphore = Semaphore(1, true)
    /**
     * One observer per source; registering again replaces the earlier one.
     */
    val sourceAndObservers: MutableMap<TileSource<Bitmap>, TextureFactoryObserver> =
        mutableMapOf()
    private val observerSemaphore: Semaphore = Semaphore(1, true)
    val tileColorTransformationUploadObservers = mutableListOf<TextureFactoryObserver>()

    /**
     * Guards the three work lists and is the monitor run waits on.
     */
    private val lock = Object()
    val eglContextCountDownLatch = CountDownLatch(1)
    private val texturesToDelete = mutableListOf<Int>()
    private val tilesToLoad = mutableListOf<TileToLoad>()
    private val colorTransformationsToLoad = mutableListOf<TileColorTransformation>()

    private var tuc: EGLContext? = null

    fun addSourceAndObserver(source: TileSource<Bitmap>, observer: TextureFactoryObserver) {
        sourceSemaphore.acquire()
        sourceAndObservers[source] = observer
        sourceSemaphore.release()
    }

    fun addTileColorTransformationUploadObserver(observer: TextureFactoryObserver) {
        observerSemaphore.acquire()
        tileColorTransformationUploadObservers.add(observer)
        observerSemaphore.release()
    }

    fun deleteTextures(textureId: Int) {
        synchronized(lock) {
            texturesToDelete.add(textureId)
            lock.notifyAll()
        }
    }

    @BackgroundRenderThread
    fun loadColorTransformationTexture(tileColorTransformation: TileColorTransformation) {
        synchronized(lock) {
            // A pending transformation is queued only once; it leaves the list only after its
            // upload in run, so repeats arriving during the upload are dropped too.
            if (!colorTransformationsToLoad.contains(tileColorTransformation)) {
                colorTransformationsToLoad.add(tileColorTransformation)
            }
            lock.notifyAll()
        }
    }

    @BackgroundRenderThread
    fun loadTexture(source: TileSource<Bitmap>, tileIndex: TileIndex) {
        synchronized(lock) {
            // Same dedupe as above, matching on both source and index.
            if (!containsTileToLoad(tilesToLoad, source, tileIndex)) {
                tilesToLoad.add(TileToLoad(source, tileIndex))
            }
            lock.notifyAll()
        }
    }

    private fun initEglContext() {
        val eglCore = EGLCore()

        tuc = eglCore.eglContext

        val tucSurface = eglCore.createOffscreenSurface()
        // Made current on an offscreen surface, since this thread never draws to a window.
        eglCore.makeCurrent(tucSurface)
    }

    private fun removeColorTransformation(colorTransformation: TileColorTransformation) {
        synchronized(lock) { colorTransformationsToLoad.remove(colorTransformation) }
    }

    private fun removeTileToLoad(tileToLoad: TileToLoad) {
        synchronized(lock) { tilesToLoad.remove(tileToLoad) }
    }

    override fun run() {
        // For example thread id 42 gives the name MVTexFac42.
        setName("MVTexFac${id.toString(10)}")

        initEglContext()
        // Counted down only after the context is current, so waiters find it ready.
        eglContextCountDownLatch.countDown()
        // Shadows the field: pending ids are moved here under lock so the deletion runs outside
        // it.
        val texturesToDelete = mutableListOf<Int>()

        while (!isInterrupted) {
            var tileToLoad: TileToLoad? = null
            var tileColorTransformation: TileColorTransformation? = null

            // Wait until there is work to do
            while (tileToLoad == null && texturesToDelete.isEmpty() && tileColorTransformation == null) {
                synchronized(lock) {
                    tileToLoad = nextTileToLoad()
                    tileColorTransformation = nextColorTransformation()
                    while (this.texturesToDelete.isNotEmpty()) {
                        texturesToDelete.add(this.texturesToDelete.removeAt(0))
                    }
                    if (tileToLoad == null && texturesToDelete.isEmpty() && tileColorTransformation == null) {
                        lock.wait()
                    }
                }
            }

            // Each pass deletes everything drained, then handles at most one color transformation
            // and one tile.
            if (texturesToDelete.isNotEmpty()) {
                OpenGLUtils.deleteTextures(texturesToDelete.toIntArray())
                texturesToDelete.clear()
            }
            tileColorTransformation?.also { colorTransformation ->
                val texture = OpenGLTexture(
                    OpenGLUtils.loadTextureFromBitmap(
                        colorTransformation.createBitmap()
                    )
                )

                // Submits the upload commands before observers are handed the texture.
                GLES20.glFlush()

                observerSemaphore.acquire()
                tileColorTransformationUploadObservers.forEach {
                    it.openGLTextureTileColorTransformationCreated(colorTransformation, texture)
                }
                observerSemaphore.release()

                removeColorTransformation(colorTransformation)
            }
            tileToLoad?.also { toLoad ->

                val tile = (toLoad.tileSource.invoke(toLoad.tileIndex))

                // Uploads each non-null layer to its own texture; null layers stay null.
                fun Tile<Bitmap>.createTile() = Tile(
                    color = color?.let { OpenGLTexture(OpenGLUtils.loadTextureFromBitmap(it)) },
                    reflection = reflection?.let {
                        OpenGLTexture(
                            OpenGLUtils.loadTextureFromBitmap(
                                it
                            )
                        )
                    },
                    normal = normal?.let { OpenGLTexture(OpenGLUtils.loadTextureFromBitmap(it)) },
                    lighting = lighting?.let { OpenGLTexture(OpenGLUtils.loadTextureFromBitmap(it)) }
                )

                // A source returning null still yields an empty Tile, so the observer is notified
                // and the request cleared.
                val openGLTile = tile?.createTile() ?: Tile()

                GLES20.glFlush()

                sourceSemaphore.acquire()
                // With no observer for the source, the tile is uploaded but nobody receives it,
                // and the request is still removed.
                sourceAndObservers[toLoad.tileSource]?.openGLTextureTileCreated(
                    toLoad.tileIndex,
                    openGLTile
                )
                sourceSemaphore.release()

                // Removing only after notification keeps loadTexture's dedupe in force for the
                // whole upload.
                removeTileToLoad(toLoad)
            }
        }
    }

    private fun containsTileToLoad(
        tilesToLoad: MutableList<TileToLoad>,
        tileSource: TileSource<Bitmap>,
        tileIndex: TileIndex
    ): Boolean {
        return tilesToLoad.any { it.tileSource == tileSource && it.tileIndex == tileIndex }
    }

    private fun nextColorTransformation(): TileColorTransformation? {
        return colorTransformationsToLoad.firstOrNull()
    }

    private fun nextTileToLoad(): TileToLoad? {
        return tilesToLoad.firstOrNull()
    }
}
