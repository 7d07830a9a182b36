package te2.io.commerce.foodandbeverage

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Custom Behavior class for AppBarLayout components to control the scroll behavior.
 *
 */
class AppBarLayoutBehavior : AppBarLayout.Behavior() {

    /**
     * Whether the app bar may be dragged; reported by the drag callback.
     *
     */
    var canDrag: Boolean = false

    /**
     * False by default, so the app bar ignores every nested scroll until this is set.
     */
    var acceptsNestedScroll: Boolean = false

    /**
     * Registers the drag callback once, so later changes to canDrag take effect without
     * re-registering.
     */
    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {

            // Reads canDrag on every drag attempt rather than capturing its value at construction.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDrag
        })
    }

    /** Returns the value of acceptsNestedScroll instead of the default nested scroll handling.
     *
     * @param parent the coordinator layout in which this app bar shows
     * @param child the app bar in question
     * @param directTargetChild the direct child view of the coordinator layout that is scrolling
     * @param target The view performing the scroll event
     * @param nestedScrollAxes What scroll axes we should handle
     * @param type the type of scroll event
     * @return true if this scroll event will be handled
     */
    override fun onStartNestedScroll(parent: CoordinatorLayout,
                                     child: AppBarLayout,
                                     directTargetChild: View,
                                     target: View,
                                     nestedScrollAxes: Int,
                                     type: Int): Boolean{
        // Ignores the axes and scroll type, so one flag decides vertical and horizontal scrolls
        // alike.
        return acceptsNestedScroll
    }
}
