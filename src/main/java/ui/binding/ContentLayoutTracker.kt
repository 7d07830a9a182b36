/*
 * Takes the first child of the activity's content frame at construction, registers a global layout
 * handler on it, and keeps its FrameLayout params. rootPadding starts at 0.
 */
package ui.binding

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import observers.GlobalLayoutHandler

class ContentLayoutTracker(activity: Activity) {

    @JvmField
    var rootPadding: Int = 0

    @JvmField
    val contentView: View

    @JvmField
    val layoutParams: FrameLayout.LayoutParams

    init {
        // The content frame must already have a child, because a null first child fails the
        // non-null contentView.
        val childAt = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
        contentView = childAt
        contentView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler(this, 1))
        layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
    }
}
