package com.pelvirel.maplayr

import android.annotation.SuppressLint
import android.graphics.Picture
import android.view.Surface
import java.util.concurrent.CountDownLatch

/**
 * Serializes all rendering that can happen in a MapView through funneling it into [BackgroundRenderHandler].
 */
internal class MapViewRenderOrchestrator(
    private val mapView: MapView,
    surface: Surface,
) {
    private val backgroundRenderer: BackgroundRenderHandler = BackgroundRenderHandler(mapView, surface)

    /**
     * Draws that will be executed after the next expected render.
     */
    private val pendingDraws = mutableListOf<Runnable>()

    @SuppressLint("WrongCall")
    fun surfaceRedrawNeeded() {
        // Blocks the caller until a queued draw callback runs; that happens once the frame is
        // handed to the background renderer or when nothing can be rendered.
        val drawingFinished = CountDownLatch(1)
        val releaseCaller = Runnable { drawingFinished.countDown() }
        pendingDraws.add(releaseCaller)
        // A null frame context returns at once, leaving the latch callback queued to run after a
        // later render.
        val mapViewFrameContext = mapView.onDraw() ?: return
        render(mapViewFrameContext)
        // If the background renderer did not take the frame, the callback is still queued and no
        // render can run it while this thread waits, so return without waiting.
        if (pendingDraws.remove(releaseCaller)) return

        drawingFinished.await()
    }

    /**
     * Runs every waiting draw callback even though no frame was produced, so waiting callers are
     * released, then forgets them.
     */
    fun nothingToRender() {
        for (redraw in pendingDraws) {
            redraw.run()
        }
        pendingDraws.clear()
    }

    /**
     * Asynchronous form: the callback joins the queue and runs after the render that requestRender
     * triggers.
     */
    fun surfaceRedrawNeeded(drawingFinished: Runnable) {
        pendingDraws.add(drawingFinished)
        mapView.requestRender()
    }

    /**
     * Records the view into a Picture and hands it to the background renderer; a zero or negative
     * width or height skips recording and releases pending draws.
     */
    fun render(mapViewFrameContext: MapViewFrameContext) {
        if (mapViewFrameContext.mapViewContext.width > 0 && mapViewFrameContext.mapViewContext.height > 0) {
            val picture = Picture()
            picture.beginRecording(mapViewFrameContext.mapViewContext.width, mapViewFrameContext.mapViewContext.height)
                .also { canvas ->
                    try {
                        mapView.internalDraw(canvas)
                    } finally {
                        // Ends recording even when drawing throws, so the Picture is never left
                        // mid-recording.
                        picture.endRecording()
                    }
                }
            val latestDraw = LatestDraw(mapViewFrameContext, picture)
            // Passes a copy, so clearing the list below cannot affect what the background renderer
            // received.
            val drawsToPass = if (pendingDraws.isEmpty()) null else pendingDraws.toList()
            val didPass = backgroundRenderer.requestRenderBackground(latestDraw, drawsToPass)
            // Callbacks are dropped only when the frame was accepted; otherwise they stay queued
            // for the next render.
            if (didPass) {
                pendingDraws.clear()
            }

            // Keep rendering while the camera, a location marker or the terrain is animating, then stop
            if (mapViewFrameContext.cameraPosition.isAnimating ||
                mapViewFrameContext.locationMarkers.any { it.isAnimating } ||
                mapViewFrameContext.animatingTerrainConfigurations.isAnimating
            ) {
                mapView.requestRender()
            }
        } else {
            nothingToRender()
        }
    }

    fun surfaceChanged() {
        // Surface resize runs on the background renderer so it is ordered with frame rendering,
        // then a new render is requested.
        backgroundRenderer.post {
            backgroundRenderer.mapGLRenderer.onSurfaceChanged(mapView.width, mapView.height)
            mapView.postRequestRender()
        }
    }

    fun surfaceDestroyed() {
        backgroundRenderer.surfaceDestroyed()
    }
}
