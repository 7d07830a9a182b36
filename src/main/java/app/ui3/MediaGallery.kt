/*
 * Shows a list of media items as a horizontal pager with one page per item, followed by a page
 * indicator and fixed spacing. The pager and the indicator share one pager state, so the indicator
 * follows the user's swipes.
 */
@file:JvmName("ComposableUtilsKt")
@file:JvmMultifileClass

package app.ui3

// MediaGallery, in the ComposableUtilsKt facade: the POI details show a POI's
// media with it.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import gallery.MediaGalleryPage
import pager.PagerIndicator
import spacing.VerticalSpacer

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaGallery(items: List<String>, onFullscreenVideoClick: (String, Int) -> Unit, modifier: Modifier = Modifier) {
    // The page count is read through a lambda, so a changed items list resizes the pager without a
    // new state. An empty list gives no pages.
    val pagerState = rememberPagerState(pageCount = { items.size })
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.height(231.dp).testTag("image_media_gallery")
        ) { page ->
            MediaGalleryPage(items[page], page, onFullscreenVideoClick)
        }

        VerticalSpacer(16.dp)
        // It is handed the pager's state and the item count so that it marks the current page.
        PagerIndicator(pagerState, items.size, Modifier.testTag("button_gallery_page"))
        VerticalSpacer(26.dp)
    }
}
