/*
 * Tests a view according to kind. Kind 0 accepts any clickable view, and any other kind accepts
 * only TappableView or TappableContainerView instances. CLICKABLE and TAPPABLE are the two shared
 * filters.
 */
package ui.binding

import android.view.View
import views.TappableContainerView
import views.TappableView

class ClickableFilter(@JvmField val kind: Int) : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        return when (kind) {
            0 -> view.isClickable
            else -> view is TappableView || view is TappableContainerView
        }
    }

    companion object {
        @JvmField
        val CLICKABLE = ClickableFilter(0)

        @JvmField
        val TAPPABLE = ClickableFilter(1)
    }
}
