/*
 * Lays out a home carousel generically: a heading row with a "see all" button above a horizontally
 * scrolling row, where the caller draws each item through itemContent. HomeSectionItem is one such
 * item renderer. It picks what to draw from the item's runtime type and reports clicks upward as
 * HomeEvents through onAction.
 */
package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ItemSpan
import app.home.HomeEvent
import app.home.OnEventClick
import app.home.OnPoiClick
import app.home.model.HomeSection
import app.poidetails.AppTheme
import app.ui.compose2.AppComposables
import app.uimodel.FeaturedShowEventUiModel
import app.uimodel.PopularRideUiModel

/*
 * The home's carousels: a section's heading with its "see all" link over a row of
 * its items, and one item: a popular ride shows its picture (the POI cover) and opens its POI, a show or event its
 * details.
 */

@Composable
fun <T> HomeCarouselSection(
    modifier: Modifier,
    contentPadding: PaddingValues,
    span: ItemSpan = ItemSpan(1),
    section: HomeSection<T>,
    itemContent: @Composable (T) -> Unit,
    onSeeAll: () -> Unit,
) {
    Column(modifier) {
        Row {
            // Weight 1f gives the heading all width the button leaves over, so the button sits at
            // the row's end.
            Text(section.heading, Modifier.weight(1f), style = AppTheme.typography.titleMedium)
            TextButton(onClick = onSeeAll, modifier = Modifier.testTag(section.seeAllLabel)) {
                Text(stringResource(section.seeAllText))
            }
        }
        // The content padding insets the first and last items, while scrolled items can still pass
        // under it.
        LazyRow(Modifier.fillMaxWidth().testTag(section.label), contentPadding = contentPadding) {
            // Integer division sets each item's width: span 1 gives 280dp, span 2 gives 140dp,
            // span 3 gives 93dp. The end padding sits inside that width, so span 1 leaves 268dp of
            // content.
            items(section.items) { Column(Modifier.width((280 / span.count).dp).padding(end = 12.dp)) { itemContent(it) } }
        }
    }
}

@Composable
fun HomeSectionItem(item: Any?, onAction: (HomeEvent) -> Unit) {
    // With no else branch, null or any other type draws nothing.
    when (item) {
        is PopularRideUiModel -> {
            AppComposables.PoiCoverImage(url = item.imageUrl)
            // Only the ride's title is clickable, not its cover image.
            Text(item.title, Modifier.clickable { onAction(OnPoiClick(item.fimsId)) })
        }
        is FeaturedShowEventUiModel -> Column(Modifier.clickable { onAction(OnEventClick(item.fimsId)) }) {
            Text(item.title)
            Text(item.formattedDate)
        }
    }
}
