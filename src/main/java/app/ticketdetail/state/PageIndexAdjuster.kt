/*
 * Steps the pager back one page when it is on the last of several tickets held in the state.
 */
package app.ticketdetail.state

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State as StateHolder

/**
 * 複数チケットがあり最後のページを表示しているとき、1 つ前のページへ移動する。
 */
@OptIn(ExperimentalFoundationApi::class)
class PageIndexAdjuster(
    private val pagerState: PagerState,
    private val pagerStateHolder: StateHolder<TicketDetailState>
) {
    suspend fun adjust() {
        // With 3 tickets on page 2 it scrolls to page 1; a single ticket never scrolls, which
        // keeps the target off page -1.
        if ((pagerStateHolder.value.tickets.size > 1) &&
            pagerState.currentPage == (pagerStateHolder.value.tickets.size - 1)) {
            pagerState.scrollToPage(pagerState.currentPage - 1)
        }
    }
}
