/*
 * Hosts the map's render surface and ties a MapViewRenderOrchestrator's lifetime to it. One is
 * created with the surface in surfaceCreated, gets redraw and change notifications, and is torn
 * down and cleared in surfaceDestroyed. Between a destroy and the next create the reference is
 * null, so the safe calls make the other callbacks do nothing.
 */
package com.pelvirel.maplayr.openGLLayer

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewRenderOrchestrator

class MapOpenGLSurfaceView(context: Context, mapView: MapView) : SurfaceView(context) {
    internal var mapViewRenderOrchestrator: MapViewRenderOrchestrator? = null

    init {
        holder.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeededAsync(holder: SurfaceHolder, drawingFinished: Runnable) {
                // The drawingFinished runnable is handed on to the orchestrator rather than run
                // here.
                mapViewRenderOrchestrator?.surfaceRedrawNeeded(drawingFinished)
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mapViewRenderOrchestrator?.surfaceRedrawNeeded()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // The new format, width and height are not passed on.
                mapViewRenderOrchestrator?.surfaceChanged()
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                mapViewRenderOrchestrator =
                    MapViewRenderOrchestrator(mapView, holder.surface)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mapViewRenderOrchestrator?.surfaceDestroyed()
                mapViewRenderOrchestrator = null
            }
        })
    }
}
