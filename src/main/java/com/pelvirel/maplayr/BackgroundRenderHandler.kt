/*
 * Runs OpenGL map drawing on its own HandlerThread. Callers hand over the newest frame and
 * optional completion callbacks. The handler keeps only the latest frame in an atomic slot and
 * queues at most one draw message at a time, so a burst of requests collapses into one render of
 * the newest frame.
 */
package com.pelvirel.maplayr

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import android.view.Surface
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import com.pelvirel.maplayr.openGLLayer.MapGLRenderer
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random

/**
 * Handles messages to render on the [renderThread]. I.e. rendering using OpenGL.
 */
internal class BackgroundRenderHandler(mapView: MapView, surface: Surface) {

    /**
     * Created on first access to mapGLRenderer, which is annotated for use on the render thread.
     */
    private val mapGLRendererLazy = UnsyncronizedLazy<BackgroundRenderHandler, MapGLRenderer> {
        MapGLRenderer(mapView.context, mapView, surface)
    }
    private val renderThread = HandlerThread("MVRender${Random.nextInt()}").apply { start() }

    @BackgroundRenderThread
    val mapGLRenderer: MapGLRenderer by mapGLRendererLazy

    private val renderHandler = object: Handler(renderThread.looper) {
        @BackgroundRenderThread
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageWhat -> {
                    latestDrawRef.get()?.let { (mapViewFrameContext, picture) ->
                        mapGLRenderer.onDrawFrame(mapViewFrameContext, picture)
                    }
                    // After the draw, every callback list queued so far is drained and run in
                    // order on this thread. This includes lists whose own frames were replaced and
                    // never drawn.
                    ArrayList<List<Runnable>>().takeIf { temp -> drawingFinishedQueue.drainTo(temp) > 0 }
                            ?.run { forEach { it.forEach(Runnable::run) } }
                }
            }
        }

        private val messageWhat = Random.nextInt()
        private val latestDrawRef = AtomicReference<LatestDraw?>(null)
        private val drawingFinishedQueue = LinkedBlockingDeque<List<Runnable>>()

        fun requestRenderBackground(latestDraw: LatestDraw, drawingFinishedRunnables: List<Runnable>?): Boolean {
            // Overwrites any frame still waiting, so an older frame that was not yet drawn is
            // replaced by this one.
            latestDrawRef.set(latestDraw)
            drawingFinishedRunnables?.run(drawingFinishedQueue::offer)
            val sendSuccess =
                if (hasMessages(messageWhat))
                    Log.w("BackgroundRenderHandler", "Skipping frame").let { true }
                else
                    sendEmptyMessage(messageWhat)
            if (!sendSuccess) Log.w("BackgroundRenderHandler", "Failed to send message to background thread")
            return sendSuccess
        }
    }

    fun post(closure: () -> Unit) {
        renderHandler.post(closure)
    }

    fun requestRenderBackground(latestDraw: LatestDraw, drawingFinishedRunnables: List<Runnable>?) =
        renderHandler.requestRenderBackground(latestDraw, drawingFinishedRunnables)

    fun surfaceDestroyed() {
        // Runs after messages already queued. Once this closure returns, quit stops the looper, so
        // later draws and posts are not handled.
        renderHandler.post {
            renderThread.quit()
            mapGLRenderer.surfaceDestroyed()
        }
    }
}
