/*
 * Runs the whole app under Robolectric with a StandInServer on port 8787. The test opens the
 * wallet, goes to the add-card route, fills the card form through its test tags and saves it. It
 * then waits until the pay tab lists the card. Each step waits for the screen or route that the
 * previous step produces, so the steps must run in this order.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.add

import androidx.compose.ui.semantics.SemanticsProperties
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.AddStoredCardRoute
import stubs.server.StandInServer

/** Program A from its start: a card typed on the wallet's add card is stored at the card processor and shows in the pay tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AddStoredCardFromWalletTest {

    @Test
    fun aCardAddedShowsInThePayTab() {
        // use closes the server when the block ends, whether it returns or throws.
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                // The pay tab link must exist before the test leaves the wallet, because it is
                // tapped after the save.
                awaitMain(60) { activity.hasTag("link_tab_pay") }
                navController.navigate(AddStoredCardRoute.key)
                awaitRoute(navController, AddStoredCardRoute.key)
                activity.fill("input_card_number", "5555444433331111")
                activity.fill("input_expiry", "10/30")
                activity.fill("input_card_cvc", "737")
                activity.fill("input_holder", "Ada Park")
                // Save becomes enabled only once the form accepts all four fields, so the test
                // waits for Disabled to leave the button's semantics before tapping it.
                awaitMain { SemanticsProperties.Disabled !in activity.node("button_save").config }
                activity.tap("button_save")
                // A successful save returns to the wallet route.
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
                activity.tap("link_tab_pay")
                // The listed label ends with four bullets (U+2022), a space and the last four
                // digits, so the typed number 5555444433331111 shows as "•••• 1111".
                awaitMain(60) { activity.texts().any { it.endsWith("\u2022\u2022\u2022\u2022 1111") } }
            }
        }
    }
}
