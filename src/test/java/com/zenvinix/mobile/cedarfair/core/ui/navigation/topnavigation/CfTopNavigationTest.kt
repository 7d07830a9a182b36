/*
 * Checks the top navigation in two ways. First, on a hand-built CfTopNavigationViewModel whose
 * NavigationDispatcher is collected directly. Second, in the running app, where the wallet route's
 * bar is tapped and the nav controller's destination is awaited. The second test needs the
 * StandInServer on port 8787 and a park chosen before the host starts.
 */
package com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation

import app.events2.EventChannel
import app.navigation.AccountRoute
import app.navigation.Search
import app.navigation.ShoppingCartRoute
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigateWithAction
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import topnav.TopNavAction

/**
 * Program A's top navigation bar: each button sends its navigation command to the navigation host; from the start, the
 * wallet's top bar opens the account page and search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class CfTopNavigationTest {

    @Test
    fun buttonsSendTheirNavigationCommands() = runBlocking {
        val dispatcher = NavigationDispatcher(EventChannel())
        val model = CfTopNavigationViewModel(dispatcher)
        // UNDISPATCHED subscribes before any event is sent; take(4) ends the collection after the
        // four buttons below, so await returns.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.navigationEvents.take(4).toList() }

        model.onEvent(TopNavAction.ACCOUNT)
        model.onEvent(TopNavAction.CART)
        model.onEvent(TopNavAction.SEARCH)
        model.onEvent(TopNavAction.BACK)

        // Three buttons navigate to a route and BACK sends Back, in the order they were pressed.
        assertEquals(
            listOf(
                NavigateWithAction(AccountRoute.INSTANCE),
                NavigateWithAction(ShoppingCartRoute.INSTANCE),
                NavigateWithAction(Search.INSTANCE),
                Back.INSTANCE,
            ),
            sent.await(),
        )
    }

    @Test
    fun theWalletsTopBarOpensTheAccountPageAndSearch() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate(WalletRoute.INSTANCE.key)
                // Each awaitMain polls on the main thread until its condition holds, so taps only
                // happen once the tagged button is drawn.
                awaitMain { activity.hasTag("button_account") }
                activity.tap("button_account")
                awaitMain { navController.currentDestination?.route == AccountRoute.INSTANCE.key }
                // popBackStack returns to the wallet, so its search button can be found.
                navController.popBackStack()
                awaitMain { activity.hasTag("button_search") }
                activity.tap("button_search")
                awaitMain { navController.currentDestination?.route == Search.INSTANCE.key }
            }
        }
    }
}
