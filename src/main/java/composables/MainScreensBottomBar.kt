@file:JvmName("MainScreensKt")
@file:JvmMultifileClass

package composables

// The bottom bar of the main screens.

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iwantto.IWantToDestination
import app.iwantto.NavigateToCommand
import app.iwantto.RefreshLocation
import app.navigation.CfTopBarRoute
import app.poidetails.AppTheme
import app.root.BottomBarContent
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel
import navigation.NavigateWithAction
import routes.UpcomingEventsRoute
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
 * Bottom navigation bar, shown only while the current route is one of the bottom bar destinations, with the "I want to"
 * button over its centre: a tap shows or hides the menu ([showIWantTo]).
 */
@Composable
fun AppBottomNavigation(navController: NavHostController, showIWantTo: MutableState<Boolean> = remember { mutableStateOf(false) }) {
    val viewModel: CfBottomBarViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val visible = shouldShowBottomBar(navController)

    Box(contentAlignment = Alignment.BottomCenter) {
    // The bar fades in and out as the route enters or leaves the bottom bar destinations.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        BottomNavigationWrapper(
            viewModel = viewModel,
            navController = navController,
            state = state,
        )
    }
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        BottomBarContent({ showIWantTo.value = !showIWantTo.value }, showIWantTo.value).invoke(this, currentComposer, 0)
    }
    }
}

/** The "I want to" menu's entries: the screens of its folder (view/iwantto) that have a route. */
private val iWantToEntries = listOf(R.string.iwantto_browse_products to CfTopBarRoute, R.string.more_upcoming_events to UpcomingEventsRoute)

/**
 * The "I want to" menu (app/ui/card/CardContent's kind 9, which is out, with its entries' lambda wantto.WantMenuLambda
 * that no file holds): while [showIWantTo], a card over the screen 100 dp above its foot; an entry closes the menu and
 * goes to IWantToViewModel as its route's command. Shown, the menu has the sign-in status read anew.
 */
@Composable
fun IWantToMenu(showIWantTo: MutableState<Boolean>) {
    val viewModel: IWantToViewModel = hiltViewModel()
    LaunchedEffect(showIWantTo.value) { if (showIWantTo.value) viewModel.actionHandler(RefreshLocation) }
    AnimatedVisibility(visible = showIWantTo.value, enter = fadeIn(), exit = fadeOut()) {
        Column(Modifier.fillMaxSize().padding(bottom = 100.dp).testTag("modal_want_menu"), verticalArrangement = Arrangement.Bottom) {
            Surface(Modifier.fillMaxWidth().padding(horizontal = 38.dp), RoundedCornerShape(10.dp), Color(AppTheme.colors.cardBackground.toULong())) {
                Column {
                    iWantToEntries.forEach { (label, route) ->
                        Text(
                            stringResource(label),
                            Modifier.fillMaxWidth().clickable {
                                showIWantTo.value = false
                                viewModel.actionHandler(NavigateToCommand(IWantToDestination(NavigateWithAction(route))))
                            }.padding(16.dp),
                            color = Color(AppTheme.colors.textPrimary.toULong()),
                            style = AppTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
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
 * The bar with the view model's entries, the current route's entry selected; a tap goes to the view model.
 */
@Composable
fun BottomNavigationWrapper(viewModel: CfBottomBarViewModel, navController: NavHostController, state: BottomNavigationState) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    bottomNavigationBar(state, viewModel.actionHandler, backStackEntry?.destination?.route ?: "")
}
