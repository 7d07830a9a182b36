@file:JvmName("BottomNavigationBars")

package screens

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import bottomnav.BottomNavEvent
import bottomnav.BottomNavItem
import bottomnav.BottomNavItemContent
import bottomnav.BottomNavigationState
import bottomnav.OnBottomNavItemClick

/**
 * The bottom bar (its restart lambda is ReviewOrderLambda 3): one item for each of the state's
 * entries, the one whose destinations hold [currentRoute] selected, drawn by [BottomNavItemContent]; a tap sends the
 * entry's main destination.
 */
@Composable
fun bottomNavigationBar(state: BottomNavigationState, action: (BottomNavEvent) -> Unit, currentRoute: String) {
    NavigationBar {
        @Suppress("UNCHECKED_CAST")
        (state.bottomNavItems as List<BottomNavItem>).forEach { item ->
            val selected = item.destinations.any { it.key == currentRoute }
            NavigationBarItem(
                selected = selected,
                onClick = { action(OnBottomNavItemClick(item.mainDestination)) },
                icon = { BottomNavItemContent(selected, item, stringResource(item.title)).invoke(currentComposer, 0) },
                label = { Text(stringResource(item.title)) },
            )
        }
    }
}
