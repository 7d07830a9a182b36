/*
 * Applies window insets in one of two ways, chosen by the constructor used. One way turns system
 * bar insets into padding, margins and inset values on a view's BottomSheetBehavior, then passes
 * the insets on unchanged. The other lets the view handle the insets first. It then dispatches
 * them to each child of an InsetsConstraintLayout, turning them into ConstraintSet margins for
 * children not listed as raw-inset children, and returns the insets minus the system bars.
 */
package ui.insets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RelativePadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import layout.ConstraintMarginHelper
import model.Margins
import util.dpToPx
import util.isLayoutRtl
import v1.BottomSheetInsetsCallback
import widget.InsetsConstraintLayout

class BottomSheetInsetsListener : OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onApplyWindowInsets: 0 from the first constructor, 1 from the second;
     * source and target are cast back to the types that constructor stored.
     */
    val kind: Int
    val source: Any
    val target: Any

    constructor(
        initialPadding: BottomSheetInsetsCallback,
        recyclerView: RelativePadding,

    ) {
        kind = 0
        target = initialPadding
        source = recyclerView
    }

    constructor(
        initialPadding: InsetsConstraintLayout,
        bottomSheetInitialPadding: ConstraintMarginHelper,

    ) {
        kind = 1
        source = initialPadding
        target = bottomSheetInitialPadding
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            0 -> {
                val initialPadding = target as BottomSheetInsetsCallback
                val recyclerViewPadding = source as RelativePadding

                // The padding captured in RelativePadding is the base each pass adds insets to, so
                // repeated dispatches don't stack insets onto padding already applied.
                val initialPaddingStart = recyclerViewPadding.start
                val initialPaddingEnd = recyclerViewPadding.end
                val initialPaddingBottom = recyclerViewPadding.bottom

                // 7 = system bars
                val systemBars = insets.getInsets(7)
                val displayCutout = insets.getInsets(32)

                // The cast throws if the callback's behavior is not a BottomSheetBehavior.
                val bottomSheetBehavior = initialPadding.behavior as BottomSheetBehavior<View>

                bottomSheetBehavior.insetTop = systemBars.top

                val isRtl = isLayoutRtl(view)
                var bottomPadding = view.paddingBottom
                // These hold left and right padding, matching setPadding's argument order; when no
                // flag applies, the view's current value is kept.
                var startPadding = view.paddingLeft
                var endPadding = view.paddingRight

                if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
                    bottomSheetBehavior.insetBottom = insets.systemWindowInsetBottom
                    // Example: a 48 px window inset and a base bottom padding of 16 give 64.
                    bottomPadding = bottomSheetBehavior.insetBottom + initialPaddingBottom
                }

                if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
                    // In RTL the relative end sits on the left, so with start 16, end 8 and a 24
                    // px left bar the left padding becomes 8 + 24 = 32.
                    startPadding = (if (isRtl) initialPaddingEnd else initialPaddingStart) +
                        systemBars.left
                }
                if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
                    endPadding = (if (isRtl) initialPaddingStart else initialPaddingEnd) +
                        systemBars.right
                }

                // Margins are set to the bar sizes alone, with no base margin added, and the
                // layout params are reassigned only when some margin changed, since reassigning
                // them requests a new layout.
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                var shouldUpdateLayoutParams = false
                if (bottomSheetBehavior.marginLeftSystemWindowInsets && lp.leftMargin != systemBars.left) {
                    lp.leftMargin = systemBars.left
                    shouldUpdateLayoutParams = true
                }
                if (bottomSheetBehavior.marginRightSystemWindowInsets && lp.rightMargin != systemBars.right) {
                    lp.rightMargin = systemBars.right
                    shouldUpdateLayoutParams = true
                }
                if (bottomSheetBehavior.marginTopSystemWindowInsets) {
                    if (lp.topMargin != systemBars.top) {
                        lp.topMargin = systemBars.top
                        view.layoutParams = lp
                    } else if (shouldUpdateLayoutParams) {
                        // The top margin already matched, but a left or right margin changed, so
                        // the params still need reassigning.
                        view.layoutParams = lp
                    }
                } else if (shouldUpdateLayoutParams) {
                    view.layoutParams = lp
                }

                // Top padding is left as is; the top bar goes to insetTop on the behavior instead.
                view.setPadding(startPadding, view.paddingTop, endPadding, bottomPadding)

                if (initialPadding.handleGestureInsets) {
                    bottomSheetBehavior.gestureInsetBottom = displayCutout.bottom
                }

                // Peek height is recomputed only when the bottom inset or the gesture inset may
                // have changed.
                if (bottomSheetBehavior.paddingBottomSystemWindowInsets || initialPadding.handleGestureInsets) {
                    bottomSheetBehavior.updatePeekHeight()
                }

                // The insets are returned unconsumed, so later handlers still see them.
                insets
            }

            else -> {
                // The view's own inset handling runs first; its result is what the children
                // receive and what the rest of this branch measures.
                val originalPadding = ViewCompat.onApplyWindowInsets(view, insets)
                val systemBars = originalPadding.getInsets(7)
                // When that result is consumed or has no system bars, no child is dispatched to
                // and CONSUMED is returned.
                if (!originalPadding.isConsumed && systemBars != Insets.NONE) {
                    val recyclerView = source as InsetsConstraintLayout

                    val initialMargins = target as ConstraintMarginHelper
                    var childHasInsets = false
                    var index = 0
                    val count = recyclerView.childCount
                    while (index < count) {
                        // Each child is taken as a plain View, since inset dispatch accepts any view.
                        val child = recyclerView.getChildAt(index)
                        // Listed children receive the insets unchanged; the others get them
                        // consumed and turned into constraint margins instead.
                        if (recyclerView.rawInsetChildIds[child.id]) {
                            ViewCompat.dispatchApplyWindowInsets(child, originalPadding)
                        } else {
                            ViewCompat.dispatchApplyWindowInsets(
                                child,
                                originalPadding.inset(systemBars.left,
                                    systemBars.top,
                                    systemBars.right,
                                    systemBars.bottom)
                            )
                            childHasInsets = true

                            // Children with no stored margins count as zero. Each margin is the
                            // bar size plus the dpToPx value of the base, so a 63 px top bar and a
                            // base that converts to 16 give 79.
                            val initialMargin = recyclerView.childMargins.get(child.id) ?: Margins(0, 0, 0, 0)
                            val constraintSet = initialMargins.constraintSet as ConstraintSet
                            val context = initialMargins.context as Context
                            // Anchors: 3 = TOP, 4 = BOTTOM, 6 = START, 7 = END
                            constraintSet.setMargin(
                                child.id,
                                3,
                                systemBars.top + dpToPx(context, initialMargin.top).toInt()
                            )
                            constraintSet.setMargin(
                                child.id,
                                4,
                                systemBars.bottom + dpToPx(context, initialMargin.bottom).toInt()
                            )
                            constraintSet.setMargin(
                                child.id,
                                6,
                                systemBars.left + dpToPx(context, initialMargin.start).toInt()
                            )
                            constraintSet.setMargin(
                                child.id,
                                7,
                                systemBars.right + dpToPx(context, initialMargin.end).toInt()
                            )
                        }
                        index++
                    }
                    // The set is applied once after the loop, and only if at least one child got
                    // new margins.
                    if (childHasInsets) {
                        (initialMargins.constraintSet as ConstraintSet).applyTo(recyclerView)
                    }
                    // Returns the insets with the system bars removed, since the layout has turned
                    // them into child margins.
                    originalPadding.inset(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                } else {
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }
}
