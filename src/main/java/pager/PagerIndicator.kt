/*
 * Draws one 8 dp circle per page in a row, spaced 8 dp apart: dark gray for the pager's current
 * page and light gray for every other page.
 */
package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The pager's dots, the current page's dark. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(pagerState: PagerState, pageCount: Int, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A pageCount of zero or less draws no dots. Reading currentPage during composition makes
        // the row recompose whenever the pager settles on another page.
        repeat(pageCount) { page ->
            Box(Modifier.size(8.dp).background(if (page == pagerState.currentPage) Color.DarkGray else Color.LightGray, CircleShape))
        }
    }
}
