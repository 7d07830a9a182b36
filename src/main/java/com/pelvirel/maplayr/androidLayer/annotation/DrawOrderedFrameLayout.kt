/*
 * Lets map layer children be drawn by ascending z on SDK levels S and S_V2, by computing a map
 * from drawing position to child index. On those levels the map is rebuilt on every onDraw and
 * read back in getChildDrawingOrder; on other levels the FrameLayout order is used.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.content.Context
import android.os.Build
import android.widget.FrameLayout
import androidx.core.view.children
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.androidLayer.MapLayer

/**
 * Provides support for drawing child maplayers in the order of their z-value.
 */
abstract class DrawOrderedFrameLayout(context: Context) : FrameLayout(context), MapLayer {
    /**
     * This is true only for SDK levels S and S_V2, and it is fixed for the life of the view.
     */
    private val customDrawingOrder = Build.VERSION.SDK_INT.let {
        it == Build.VERSION_CODES.S || it == Build.VERSION_CODES.S_V2
    }

    init {
        if (customDrawingOrder) {
            setChildrenDrawingOrderEnabled(true)
        }
    }

    private var drawingOrderCache: Map<Int, Int>? = null
    /**
     * The cache is returned only when a child count is given and matches its size; a call with no
     * count, as in onDraw, always rebuilds it. sortedBy is stable, so children with equal z keep
     * their index order. With child z values 2, 0, 1 the result is {0 -> 1, 1 -> 2, 2 -> 0}.
     */
    fun recalculateDrawingOrder(childCount: Int? = null): @JvmSuppressWildcards Map<Int, Int> {
        val drawingOrderCache = drawingOrderCache
        // our custom implementation calls getChildDrawingOrder with the current childCount
        if (drawingOrderCache != null && childCount != null && drawingOrderCache.size == childCount) {
            return drawingOrderCache
        }

        return children.sortedBy { it.z }.mapIndexed { i, e ->
            i to indexOfChild(e)
        }.toMap().also {
            this.drawingOrderCache = it
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        return if (customDrawingOrder) {
            // The drawing position is looked up in the cached map, which has one entry per child.
            recalculateDrawingOrder(childCount)[drawingPosition]!!
        } else {
            super.getChildDrawingOrder(childCount, drawingPosition)
        }
    }

    override fun onDraw(mapViewFrameContext: MapViewFrameContext) {
        if (customDrawingOrder) {
            recalculateDrawingOrder()
        }}
}
