@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The bottom bar of the main screens (moved out of MainScreens.kt).

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import bottomnav.BottomNavigationState
import com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel
import navigation.bottomBarItems
import screens.bottomNavigationBar

/**
 * Bottom navigation bar, shown only while the current route is one of the bottom bar destinations.
 */
@Composable
fun AppBottomNavigation(navController: NavHostController) {
    val viewModel: CfBottomBarViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // The bar fades in and out as the route enters or leaves the bottom bar destinations.
    AnimatedVisibility(
        visible = shouldShowBottomBar(navController),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        BottomNavigationWrapper(
            viewModel = viewModel,
            navController = navController,
            state = state,
        )
    }
}

/**
 * Whether the current route is one of the bottom bar destinations.
 *
 * @param navController NavHostController
 */
@Composable
fun shouldShowBottomBar(navController: NavHostController): Boolean {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // With no back stack entry or route, the route becomes the empty string, which matches no
    // bottom bar item unless an item itself has an empty route.
    val route = backStackEntry?.destination?.route ?: ""
    return bottomBarItems.firstOrNull { it.route == route } != null
}

/**
 * The bar with the view model's entries, the current route's entry selected; a tap goes to the view model (missing
 * from the tree; written from its caller above).
 */
@Composable
fun BottomNavigationWrapper(viewModel: CfBottomBarViewModel, navController: NavHostController, state: BottomNavigationState) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    bottomNavigationBar(state, viewModel.actionHandler, backStackEntry?.destination?.route ?: "")
}
