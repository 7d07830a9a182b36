/*
 * Draws map frames onto a window surface, using an EGL context built from TileImageOrchestrator's
 * context once its latch is released. The constructor blocks on that latch, then creates and binds
 * the window surface and sets the blend and culling state. Each frame clears to a computed
 * background color, then draws terrains, map layers and the location marker in that order. It then
 * swaps buffers and runs the shared collector's per-frame collection. When no usable context
 * exists, GL work is skipped and eglSurface stays null; surfaceDestroyed releases the surface and
 * context, so it must come last.
 */
package com.pelvirel.maplayr.openGLLayer

import android.content.Context
import android.graphics.Picture
import android.opengl.EGL14
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface
import com.pelvirel.maplayr.BackgroundRenderThread
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.androidLayer.MapLayersRenderer
import com.pelvirel.maplayr.model.color.Color4
import com.pelvirel.maplayr.model.map.tile.texturemanagement.TileImageOrchestrator
import com.pelvirel.maplayr.model.opengl.egl.EGLCore
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.level.TerrainId
import com.pelvirel.maplayr.model.opengl.locationmarker.LocationMarkerRenderer
import com.pelvirel.maplayr.model.opengl.terrain.TerrainsRenderer
import com.pelvirel.maplayr.model.utils.mix

class MapGLRenderer @BackgroundRenderThread constructor(
    context: Context,
    mapView: MapView,
    surface: Surface
) {
    private val eglCore: EGLCore?
    private val eglSurface: EGLSurface?
    private val garbageCollector = GarbageCollector()
    private var terrainsRenderer = TerrainsRenderer(
        garbageCollector, context, mapView
    )
    private val mapLayersRenderer = MapLayersRenderer(garbageCollector, context)
    private val locationMarkerRenderer = LocationMarkerRenderer(garbageCollector, context)

    /**
     * Builds the color in stages: the default terrain's background color, then mixed with the
     * Default terrain configuration's mixColor by its alpha, with alpha multiplied by it, then the
     * tile color transformation when both it and a phase exist, then grayscale.
     */
    private fun resolveClearColor(mapViewFrameContext: MapViewFrameContext): Color4 {
        val basisBackgroundColor =
            mapViewFrameContext.mapViewContext.mapContextImpl.defaultTerrain.mapBackgroundColor
        var result = Color4(basisBackgroundColor)
        val defaultLevelModificationInfo =
            mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.terrainConfigurations.firstOrNull { it.id == TerrainId.Default }
        defaultLevelModificationInfo?.mixColor?.let { mixColor ->
            result =
                Color4(
                    mix(result.rgb, mixColor.rgb, mixColor.a),
                    result.a * mixColor.a
                )
        }
        mapViewFrameContext.mapViewContext.mapContextImpl.defaultTerrain.tileColorTransformation?.apply {
            mapViewFrameContext.effects.colorTransformationPhase?.let { colorTransformationPhase ->
                result = Color4(
                    transform(result.rgb, colorTransformationPhase),
                    result.a
                )
            }
        }
        // Unauthorized maps are rendered in grayscale
        if (!mapViewFrameContext.mapViewContext.mapContextImpl.authorized) {
            // For example r 0.9, g 0.3, b 0.3 give 0.5 on all three channels, with alpha kept.
            val average = (result.r + result.g + result.b) / 3f
            result = Color4(average, average, average, result.a)
        }
        return result
    }

    fun onDrawFrame(mapViewFrameContext: MapViewFrameContext, mapLayersPicture: Picture) {
        // GL calls are skipped when no shared context exists. eglCore may be null here, so it is
        // checked before its context.
        if (eglCore != null && eglCore.eglContext != EGL14.EGL_NO_CONTEXT) {
            val clearColor = resolveClearColor(mapViewFrameContext)
            GLES20.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            // Later draws land on top, so the marker covers the layers and the layers cover the
            // terrain.
            terrainsRenderer.onDrawFrame(mapViewFrameContext)
            mapLayersRenderer.onDrawFrame(mapLayersPicture)
            locationMarkerRenderer.onDrawFrame(mapViewFrameContext)
        }
        // eglSurface is non-null only when init found a context, so no swap happens without one;
        // the collector still runs every frame.
        eglSurface?.let { eglCore?.swapBuffers(eglSurface) }
        garbageCollector.collectCurrentGarbage()
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        if (eglCore != null && eglCore.eglContext != EGL14.EGL_NO_CONTEXT) {
            GLES20.glViewport(0, 0, width, height)
        }
    }

    fun surfaceDestroyed() {
        // Runs before the context is unbound and released; the surface is released only if one was
        // created.
        garbageCollector.collectAllGarbage()
        eglCore?.makeNothingCurrent()
        if (eglSurface != EGL14.EGL_NO_SURFACE) eglSurface?.let { eglCore?.releaseSurface(it) }
        eglCore?.release()
    }

    /**
     * Kotlin runs initializers in textual order, so the renderers above are built before this
     * block makes the context current.
     */
    init {
        TileImageOrchestrator.eglContextCountDownLatch.await()
        eglCore = TileImageOrchestrator.eglContext?.let { EGLCore(it) }

        if (eglCore != null && eglCore.eglContext != EGL14.EGL_NO_CONTEXT) {
            eglSurface = eglCore.createWindowSurface(surface)
            eglCore.makeCurrent(eglSurface)
            // Alpha blending and back-face culling are set once here for the context's life.
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glEnable(GLES20.GL_CULL_FACE)
            GLES20.glCullFace(GLES20.GL_BACK)
            applyDefaultBlend()
        } else {
            eglSurface = null
        }
    }

    companion object {
        private fun applyDefaultBlend() {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }

        /**
         * The finally restores the default source-alpha blend even if closure throws, so no caller
         * leaves a custom blend behind.
         */
        fun withGlBlendFunc(src: Int, dst: Int, closure: () -> Unit) {
            try {
                GLES20.glBlendFunc(src, dst)
                closure()
            } finally {
                applyDefaultBlend()
            }
        }
    }
}
