/*
 * Draws a Material tab row from the given tabs, marking the one at selectedTabIndex and reporting
 * each tap by its index.
 */
package tabrow

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import tabs.CFTabItem

/** A row of tabs, each its title and test tag; a tab's click hands on its index. */
@Composable
fun CompassTabRow(tabs: List<CFTabItem>, selectedTabIndex: Int, onTabItemClick: (Int) -> Unit) {
    if (tabs.isEmpty()) return
    // coerceIn needs at least one tab, hence the guard above. An index out of range, say 5 with
    // three tabs, puts the indicator on tab 2 while no Tab is marked selected.
    TabRow(selectedTabIndex = selectedTabIndex.coerceIn(0, tabs.size - 1)) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabItemClick(index) },
                modifier = Modifier.testTag(tab.testTag),
                text = { Text(stringResource(tab.titleResId)) },
            )
        }
    }
}
