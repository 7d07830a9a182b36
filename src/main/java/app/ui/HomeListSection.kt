/*
 * Draws the favourites as a header row with a trailing "see all" button above a plain vertical
 * list of titles. Each title reports its own item through onItemClick.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.homefavorite.HomeFavoriteUiModel
import app.poidetails.AppTheme
import com.cedarfair.dorneypark.R

/** The home's list of favourites: its title and "see all", then each favourite. */
@Composable
fun HomeListSection(
    modifier: Modifier,
    items: List<HomeFavoriteUiModel>,
    title: String,
    onItemClick: (HomeFavoriteUiModel) -> Unit,
    onSeeAll: () -> Unit,
) {
    Column(modifier) {
        Row {
            // Weight 1f pushes the button to the row's end.
            Text(title, Modifier.weight(1f), style = AppTheme.typography.titleMedium)
            TextButton(onClick = onSeeAll) { Text(stringResource(R.string.home_screen_see_all)) }
        }
        // Clickable comes before the padding, so the 8dp above and below each title also takes
        // touches; an empty list leaves only the header.
        items.forEach { Text(it.title, Modifier.clickable { onItemClick(it) }.padding(vertical = 8.dp)) }
    }
}
