/*
 * Stores annotation holders in a RecyclerView pool, keyed by view type, so they can be reused.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecycledViewPool {
    private val pool = RecyclerView.RecycledViewPool()

    /**
     * This wrapper exists only to satisfy the pool's ViewHolder type, and it carries the
     * annotation holder back out.
     */
    class WrappedViewHolder(val viewHolder: CoordinateAnnotationViewHolder) : RecyclerView.ViewHolder(viewHolder.view)

    /**
     * A new adapter is built for each put. Its onCreateViewHolder returns the wrapped holder it
     * was given.
     */
    class HolderAdapter (private val viewHolder: CoordinateAnnotationViewHolder) : RecyclerView.Adapter<WrappedViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WrappedViewHolder {
            return WrappedViewHolder(viewHolder)
        }

        override fun onBindViewHolder(holder: WrappedViewHolder, position: Int) {
            TODO()
        }

        override fun getItemCount(): Int {
            TODO()
        }
    }

    /**
     * Returns null when no holder of this type is pooled.
     */
    fun getRecycledView(viewType: Int): CoordinateAnnotationViewHolder? = (pool.getRecycledView(viewType) as? WrappedViewHolder)?.viewHolder

    fun putRecycledView(parent: ViewGroup, viewHolder: CoordinateAnnotationViewHolder, viewType: Int) {
        // The type's limit is raised on each put, so the pool never drops holders of that type.
        pool.setMaxRecycledViews(viewType, Int.MAX_VALUE)

        // createViewHolder stamps the wrapper with viewType, which is the key the pool files it
        // under.
        pool.putRecycledView(HolderAdapter(viewHolder).createViewHolder(parent, viewType))
    }
}
