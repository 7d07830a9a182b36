package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * A routine that smoothly animates a [LazyListState] scroll to a target item index.
 */
class AnimateScrollRoutine(
    private val lazyListState: LazyListState,
    private val index: Int
) {
    suspend operator fun invoke() {
        // Suspends until the animation ends; cancelling the caller stops the scroll partway.
        lazyListState.animateScrollToItem(index = index)
    }
}
