@file:JvmName("BottomNavigationBars")

package screens

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.poidetails.AppTheme
import bottomnav.BottomNavEvent
import bottomnav.BottomNavItem
import bottomnav.BottomNavigationState
import bottomnav.OnBottomNavItemClick

/**
 * The bottom bar (missing; written from its restart lambda, ReviewOrderLambda 3): one item for each of the state's
 * entries, the one whose destinations hold [currentRoute] selected; a tap sends the entry's main destination.
 */
@Composable
fun bottomNavigationBar(state: BottomNavigationState, action: (BottomNavEvent) -> Unit, currentRoute: String) {
    NavigationBar {
        @Suppress("UNCHECKED_CAST")
        (state.bottomNavItems as List<BottomNavItem>).forEach { item ->
            val selected = item.destinations.any { it.key == currentRoute }
            val tint = Color(if (selected) AppTheme.colors.primary.toULong() else AppTheme.colors.textSecondary.toULong())
            NavigationBarItem(
                selected = selected,
                onClick = { action(OnBottomNavItemClick(item.mainDestination)) },
                icon = {
                    Icon(
                        painterResource(if (selected) item.selectedIconRes else item.iconRes),
                        contentDescription = stringResource(item.contentDescription),
                        modifier = Modifier.testTag(if (selected) item.iconSelectedTestTag else item.iconTestTag),
                        tint = tint,
                    )
                },
                label = { Text(stringResource(item.title)) },
            )
        }
    }
}
