package com.zenvinix.mobile.cedarfair.wallet.root.pages.perks

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.wallet.root.openPerksTabWithSeasonPasses
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rewards.RewardsVisitTrackerState
import stubs.server.StandInServer

/**
 * Program A from its start, signed in: the season pass added in the park has its perks on the wallet's perks tab (the
 * valid one; the redeemed and expired ones are its history), from the stand-in; another season pass's details' perks
 * button opens the wallet again on the perks tab for that pass (which has none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PassPerksFromWalletTest {

    @Test
    fun aSeasonPassShowsItsValidPerks() {
        runBlocking { signUpAndSignIn("perks@example.com") }
        StandInServer(8787).use {
            // the season pass with perks, then one with none (the one whose perks button the test taps)
            openPerksTabWithSeasonPasses("700100200", "700100400") { activity, navController ->
                awaitMain(60) { "Free Regular Drink" in activity.texts() }
                assertFalse("Gift Shop Discount" in activity.texts() || "Early Entry Day" in activity.texts())
                assertTrue("Pat Guest" in activity.texts())
                // the visit tracker counts the pass just chosen (the first), not the empty selection before the load
                val perks = ViewModelProvider(navController.currentBackStackEntry!!)[PassPerksViewModel::class.java]
                assertEquals(RewardsVisitTrackerState("", 2, 9), perks.state.value.rewardsVisitTrackerState)

                // the second pass's details: its perks button opens the wallet on the perks tab for that pass (no perks)
                activity.tap("link_tab_passes_tickets")
                awaitMain(60) { activity.hasTag("card_ticket") }
                val card = { activity.nodes(merged = true).firstOrNull { it.text()?.contains("700100401") == true } }
                awaitMain(60) { card() != null }
                card()!!.config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain(60) { activity.hasTag("button_perks") }
                activity.tap("button_perks")
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key && "Pat Guest" in activity.texts() }
                assertEquals("700100400", navController.currentBackStackEntry?.arguments?.getString("pass"))
                assertFalse("Free Regular Drink" in activity.texts())
            }
        }
    }
}
