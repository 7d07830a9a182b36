package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * A destination of [BottomSheetNavigator]: the content that the sheet shows for its entry.
 * It floats, so the screen under the sheet stays in the nav host.
 */
class BottomSheetContent(
    navigator: BottomSheetNavigator,
    val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) : NavDestination(navigator), FloatingWindow
