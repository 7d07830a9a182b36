/*
 * Hosts the map's Android view layers and ties their invalidation and drawing to the MapView. A
 * pre-draw listener calls the MapView's onDraw before each draw pass of this view tree. onDraw
 * here stores each frame context and updates the authorization overlay. dispatchDraw passes that
 * context to mapView.render instead of drawing the children, while internalDraw draws the children
 * onto a given canvas.
 */
package com.pelvirel.maplayr.androidLayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.androidLayer.annotation.MapLayers
import java.lang.ref.WeakReference

internal class RootMapLayer(
    context: Context,
    val mapView: MapView
) : MapLayers(context) {

    private var frameContext: MapViewFrameContext? = null
    private var unauthorizedLayer: UnauthorizedMapLayer? = null

    private class MapViewPreDrawListener(mapView: MapView) :
        ViewTreeObserver.OnPreDrawListener {

        /**
         * Held weakly so the listener, kept by the view tree observer, does not keep the MapView
         * reachable; once the MapView is gone, onPreDraw does nothing.
         */
        private val mapViewRef: WeakReference<MapView> = WeakReference(mapView)

        @SuppressLint("WrongCall")
        override fun onPreDraw(): Boolean {
            mapViewRef.get()?.run {
                onDraw()
            }
            // Returning true lets the current draw pass go ahead.
            return true
        }

    }

    init {
        viewTreeObserver.addOnPreDrawListener(MapViewPreDrawListener(mapView))
    }

    /**
     * Adds the overlay at most once while unauthorized and removes it once authorized.
     */
    private fun updateAuthorizationView(authorized: Boolean) {

        if (authorized) {

            unauthorizedLayer?.let { unauthorizedLayer ->

                this.unauthorizedLayer = null
                removeView(unauthorizedLayer)

            }

        } else {

            if (unauthorizedLayer == null) {

                unauthorizedLayer = UnauthorizedMapLayer(context).apply {

                    addView(this)

                }

            }

        }

    }

    fun internalDraw(canvas: Canvas) {

        super.dispatchDraw(canvas)

    }

    override fun dispatchDraw(canvas: Canvas?) {

        // Until onDraw has supplied a frame context, nothing is drawn.
        frameContext?.run {

            mapView.render(this)

        }

    }

    /**
     * Returning null stops the invalidation from travelling further up; the whole layer is
     * invalidated rather than only the dirty rectangle.
     */
    override fun invalidateChildInParent(location: IntArray?, dirty: Rect?): ViewParent? {

        invalidate()

        return null

    }

    /**
     * Any descendant's invalidation also invalidates this layer, so the next pass re-renders it.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        invalidate()
    }

    override fun onDraw(mapViewFrameContext: MapViewFrameContext) {

        // Stored first so the next dispatchDraw renders with this frame.
        frameContext = mapViewFrameContext

        updateAuthorizationView(mapViewFrameContext.mapViewContext.mapContextImpl.authorized)

        super.onDraw(mapViewFrameContext)

    }

}
