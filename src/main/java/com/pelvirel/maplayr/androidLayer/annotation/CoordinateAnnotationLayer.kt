/*
 * Keeps a set of elements and, on each frame, attaches an Android view only for those whose
 * projected screen point lies within the map area widened by a margin, then places each view at
 * its element's geographic coordinate. Calls to insert, replace and remove change only the element
 * set and invalidate; onDraw then detaches views that are no longer needed and returns their
 * holders to the pool, and attaches new ones from the pool or the adapter. Selection is held in
 * `selected`, and taps change it. The listener holder then compares it with its last snapshot and
 * reports the differences.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.androidLayer.MapLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.map.Level
import com.pelvirel.maplayr.model.opengl.level.TerrainId

/**
 * Standardized implementation of a MapLayer with support for dynamically adding/removing annotations (placed at [GeographicCoordinate]s).
 */
open class CoordinateAnnotationLayer<T>(context: Context, private val adapter: Adapter<T>) : SelectableMapLayers(context) {
    /**
     * annotationLevel returning null places the annotation on the default terrain. elementViewType
     * is the pool key. createView runs only when the pool has no holder of that type, while
     * bindView runs on every attach, including for reused holders.
     */
    interface Adapter<T> {
        fun annotationLocation(element: T): GeographicCoordinate
        fun annotationLevel(element: T, buildings: Set<Building>): Level? = null
        fun elementViewType(element: T): Int = 0

        /**
         * Create the view for the annotation.
         */
        fun createView(parent: ViewGroup, viewType: Int): CoordinateAnnotationViewHolder
        fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: T)
    }

    /**
     * Both callbacks come from dispatchSelectionChange, with all deselections reported before any
     * selections.
     */
    interface Listener<T> {
        fun didSelectAnnotation(element: T, coordinateAnnotationLayer: CoordinateAnnotationLayer<T>)
        fun didDeselectAnnotation(element: T, coordinateAnnotationLayer: CoordinateAnnotationLayer<T>)
    }

    /**
     * The Rect is read as margins around the map. Its right and bottom values widen the left and
     * top edges, and its left and top values widen the right and bottom edges. With right = 50, a
     * point at x = -40 stays attached while x = -60 is culled.
     */
    var maximumAnnotationSizePixels: Rect = Rect()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The snapshot is taken when the listener is assigned, so the first dispatch reports only
     * changes made after that.
     */
    private class ListenerHolder<T>(val listener: Listener<T>, val layer: CoordinateAnnotationLayer<T>) {
        var previouslySelected: Set<T> = layer.selectedElements

        fun dispatchSelectionChange() {
            val selected = layer.selectedElements
            // If the previous selection was {a, b} and the current one is {b, c}, a is reported as
            // deselected and then c as selected.
            val deselected = previouslySelected - selected
            val selected1 = selected - previouslySelected
            deselected.forEach {
                listener.didDeselectAnnotation(it, layer)
            }
            selected1.forEach {
                listener.didSelectAnnotation(it, layer)
            }
            previouslySelected = selected
        }
    }

    var listener: Listener<T>? get() = listenerHolder?.listener
        set(value) {
            // Assigning null drops the holder. A new listener always gets a fresh holder and
            // snapshot.
            listenerHolder = value?.let {
                ListenerHolder(it, this)
            }
        }

    private var listenerHolder: ListenerHolder<T>? = null

    private val recycledViewPool = RecycledViewPool()

    /**
     * The setter clears isSelected on views before setting it, and it does not notify the
     * listener. Elements without a view get their state when attached.
     */
    var selectedElements: Set<T>
        get() = selected
        set(value) {
            children.forEach {
                if (viewToElement[it] !in value) it.isSelected = false
            }
            children.forEach {
                if (viewToElement[it] in value) it.isSelected = true
            }
            selected = value
        }

    private var selected = setOf<T>()


    private fun attachElement(element: T) {
        // A pooled holder of the element's view type is reused when one exists; otherwise the
        // adapter creates one with this layer as parent.
        val recycledView = recycledViewPool.getRecycledView(adapter.elementViewType(element))?: adapter.createView(this, adapter.elementViewType(element))
        adapter.bindView(recycledView, element)
        addView(recycledView.view)
        recycledView.view.isSelected = element in selectedElements
        // Both maps are filled here and cleared together in detachElement, so they always describe
        // the same attached views.
        viewToElement[recycledView.view] = element
        elementToViewHolder[element] = recycledView
    }

    private val insertedElements = mutableSetOf<T>()
    private val viewToElement = mutableMapOf<View, T>()
    private val elementToViewHolder = mutableMapOf<T, CoordinateAnnotationViewHolder>()


    /**
     * None of these mutators touch views; changes become visible at the next onDraw.
     */
    fun replace(elements: Set<T>) {
        insertedElements.clear()
        insertedElements.addAll(elements)
        invalidate()
    }
    fun insert(element: T) {
        insertedElements.add(element)
        invalidate()
    }

    /**
     * Each element triggers its own invalidate call.
     */
    fun insert(elements: Collection<T>) {
        elements.forEach(::insert)
    }

    fun remove(element: T) {
        insertedElements.remove(element)
        invalidate()
    }

    fun remove(elements: Collection<T>) {
        elements.forEach(::remove)
    }

    private fun detachElement(element: T, coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder) {
        removeView(coordinateAnnotationViewHolder.view)
        viewToElement.remove(coordinateAnnotationViewHolder.view)
        elementToViewHolder.remove(element)
        // The holder is pooled under the view type the adapter reports for the element at this
        // moment.
        recycledViewPool.putRecycledView(this, coordinateAnnotationViewHolder, adapter.elementViewType(element))
    }

    override fun handleSingleTap(focalPoint: ScreenPointCoordinate, action: Boolean): Boolean {
        super.handleSingleTap(focalPoint, action)

        // The tap reaches super first, and the selection changes only when action is true.
        if (!action) return true

        var didFindSelection = false
        forEachElementView { view, element ->
            if (view.isSelected) {
                if (!multipleSelection) {
                    this.selected = setOf(element)
                    didFindSelection = true
                    return@forEachElementView
                }

                this.selected = this.selected - element
            } else {
                this.selected = this.selected + element
            }
        }

        if (!multipleSelection && !didFindSelection) {
            this.selected = setOf()
        }

        listenerHolder?.dispatchSelectionChange()

        return true
    }

    // Visits every child view that is attached to an element, together with that element.
    private inline fun forEachElementView(block: (view: View, element: T) -> Unit) {
        children.forEach {
            // Children with no entry in viewToElement are skipped.
            val element = this.viewToElement[it]?: return@forEach
            block(it, element)
        }
    }

    override fun onDraw(mapViewFrameContext: MapViewFrameContext) {
        val mustBeAttached = mutableSetOf<T>()

        insertedElements.forEach {
            val level: Level? = adapter.annotationLevel(it, mapViewFrameContext.mapViewContext.mapContextImpl.buildings)

            val terrainId = level?.terrainId?: TerrainId.Default
            val terrainConfiguration = mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.terrainConfigurations.firstOrNull {
                // An annotation whose terrain id has no configuration in this frame is neither
                // drawn nor attached.
                it.id == terrainId
            }?: return@forEach

            // For example, a master elevation of 10 plus 3 above the default terrain gives an
            // elevation of 13 for the projection.
            val elevation = (mapViewFrameContext.animatingTerrainConfigurations.terrainConfigurations.masterElevation + terrainConfiguration.elevationAboveDefaultTerrain)

            val location = adapter.annotationLocation(it)
            val screenCoordinates = mapViewFrameContext.convertGeographicCoordinateToScreenPointCoordinate(location, elevation)

            if (screenCoordinates.x < -maximumAnnotationSizePixels.right || screenCoordinates.x > mapViewFrameContext.mapViewContext.width + maximumAnnotationSizePixels.left || screenCoordinates.y < -maximumAnnotationSizePixels.bottom || screenCoordinates.y > mapViewFrameContext.mapViewContext.height + maximumAnnotationSizePixels.top) {
                // Annotation would be displayed offscreen, don't draw, don't attach views
                return@forEach
            }

            mustBeAttached += it
        }

        val currentlyAttached = elementToViewHolder.keys
        val mustAttach = mustBeAttached - currentlyAttached
        // Subtracting a set from a map removes entries by key, which leaves the attached elements
        // that were not kept this frame. Detaching them first lets the views they free be reused
        // by the attaches that follow.
        val mustUnattach = elementToViewHolder - mustBeAttached
        mustUnattach.forEach {
            detachElement(it.key, it.value)
        }
        mustAttach.forEach {
            attachElement(it)
        }

        // Every attached view, new or kept, is repositioned on each frame.
        forEachElementView { view, element ->
            val location = adapter.annotationLocation(element)

            val level: Level? = adapter.annotationLevel(element, mapViewFrameContext.mapViewContext.mapContextImpl.buildings)
            MapLayer.GeographicPositionedView.onDraw(view, mapViewFrameContext, location, level?.terrainId?: TerrainId.Default)
        }

        super.onDraw(mapViewFrameContext)
    }
}
