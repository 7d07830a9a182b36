/*
 * Makes a fling move the day strip one week at a time instead of letting LinearSnapHelper pick the
 * nearest item. It tracks snappedPosition, the centre item of the visible week, moves it by seven
 * per fling within bounds, reports it through onSnapped and returns it as the snap target. The
 * attached RecyclerView is kept so the item count can be read.
 */
package com.renvodex.android.te2.infos.adapter

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.infos.analytics.InfoAnalytics
import kotlin.math.max
import kotlin.math.min

class WeekSnapHelper(private val onSnapped: ((Int) -> Unit)? = null) : LinearSnapHelper() {
    private var snapToNext = false
    private var snapToPrevious = false
    /**
     * Starts at 3, the middle of positions 0 to 6, the first week.
     */
    private var snappedPosition = HALF_WEEK
    var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun changeSnappedPosition(position: Int) {
        // Expects the first position of a week, such as the index changeSelectedDate returns, and
        // stores that week's centre: 14 becomes 17.
        snappedPosition = position + HALF_WEEK
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // The arrow buttons fling with a velocity of exactly +/-1000
        when (velocityX) {
            1000 -> with(InfoAnalytics) { reportDatesScrollArrowsTapped() }
            -1000 -> with(InfoAnalytics) { reportDatesScrollArrowsTapped() }
            else -> with(InfoAnalytics) { reportDatesScrollSwiped() }
        }
        // Zero velocity counts as forward.
        if (velocityX < 0) snapToPrevious = true else snapToNext = true
        when {
            snapToNext -> {
                snapToNext = false
                // Capped at itemCount - 3 + 1, or 0 without an adapter; e.g. with 126 items the
                // cap is 124, so 115 moves to 122.
                snappedPosition = min(
                    (recyclerView?.adapter?.itemCount?.minus(HALF_WEEK)?.plus(1) ?: 0),
                    snappedPosition.plus(NUMBER_OF_DAYS_OF_WEEK)
                )
            }
            snapToPrevious -> {
                snapToPrevious = false
                // Never below 3, the centre of the first week.
                snappedPosition = max(HALF_WEEK, snappedPosition.minus(NUMBER_OF_DAYS_OF_WEEK))
            }
            else -> {
                snappedPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            }
        }
        onSnapped?.invoke(snappedPosition)
        return snappedPosition
    }

    companion object {
        private const val NUMBER_OF_DAYS_OF_WEEK = 7
        private const val HALF_WEEK = 3
    }
}
