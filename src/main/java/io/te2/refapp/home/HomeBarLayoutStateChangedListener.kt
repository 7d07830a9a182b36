/*
 * Turns AppBarLayout scroll offsets into three coarse states and calls the abstract onStateChanged
 * only when the state differs from the last one seen. Subclasses implement onStateChanged.
 * mCurrentState is the only memory kept between offset callbacks.
 */
package io.te2.refapp.home

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class HomeBarLayoutStateChangedListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarLayoutState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset strictly between zero and the full scroll range fires no
     * callback, while a first offset of 0 or of the full range does.
     */
    private var mCurrentState = AppBarLayoutState.IDLE
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        mCurrentState = when {
            verticalOffset == 0 -> {
                if (mCurrentState != AppBarLayoutState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarLayoutState.EXPANDED)
                }
                AppBarLayoutState.EXPANDED
            }
            // With totalScrollRange 200, an offset of -200 gives COLLAPSED, and -120 gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (mCurrentState != AppBarLayoutState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarLayoutState.COLLAPSED)
                }
                AppBarLayoutState.COLLAPSED
            }
            else -> {
                if (mCurrentState != AppBarLayoutState.IDLE) {
                    onStateChanged(appBarLayout, AppBarLayoutState.IDLE)
                }
                AppBarLayoutState.IDLE
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, appBarLayoutState: AppBarLayoutState)
}
