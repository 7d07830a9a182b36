package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * A routine that scrolls a [LazyListState] to a specific item index without animation.
 */
class ScrollToItemRoutine(
    private val lazyListState: LazyListState,
    private val index: Int
) {
    suspend operator fun invoke() {
        // Jumps without animation and suspends until the jump is done; the index is passed through
        // unchecked.
        lazyListState.scrollToItem(index = index)
    }
}
