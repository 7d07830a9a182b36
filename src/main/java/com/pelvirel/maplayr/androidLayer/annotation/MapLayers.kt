/*
 * Forwards each frame to every child that is itself a MapLayer, visiting them in child index order
 * rather than z order. It then calls the inherited onDraw so the z drawing order is rebuilt after
 * the children have updated.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.content.Context
import android.view.View
import androidx.core.view.children
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.androidLayer.MapLayer

/**
 * Standardized implementation of a MapLayers (a MapLayer that has other MapLayers as their children).
 */
open class MapLayers(context: Context) : DrawOrderedFrameLayout(context) {
    override fun onDraw(mapViewFrameContext: MapViewFrameContext) {
        children.forEach {
            if (it is MapLayer) {
                it.onDraw(mapViewFrameContext)
            }
        }
        super.onDraw(mapViewFrameContext)
    }

    fun addViews(views: Collection<View>) {
        views.forEach {
            addView(it)
        }
    }

    fun removeViews(views: Collection<View>) {
        views.forEach {
            removeView(it)
        }
    }
}
