/*
 * Runs the app from its start for a signed-in user against a StandInServer on port 8787. The
 * wallet's perks tab is opened with season pass 700100200. Tapping the perk card should open the
 * wallet details route, whose labels show the perk's name and its code as served.
 */
package com.zenvinix.mobile.cedarfair.wallet.details

import app.navigation.WalletDetailsRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.wallet.root.openPerksTabWithSeasonPasses
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: a perk picked on the wallet's perks tab opens its details, which show its pass's valid perk with its code, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PerkDetailsFromWalletTest {

    @Test
    fun aPickedPerkShowsItsCode() {
        // The account is signed up and signed in before the server opens or the app starts, so the
        // wallet loads as a signed-in user.
        runBlocking { signUpAndSignIn("perkdetails@example.com") }
        StandInServer(8787).use {
            // The helper adds the given season pass and opens the perks tab before running the
            // block.
            openPerksTabWithSeasonPasses("700100200") { activity, navController ->
                awaitMain(60) { activity.hasTag("card_perk") }
                activity.tap("card_perk")
                awaitRoute(navController, WalletDetailsRoute.INSTANCE.key)
                // The route changes before the details finish loading, so the test waits for the
                // barcode label before reading any text.
                awaitMain(60) { activity.hasTag("label_perk_barcode") }
                assertEquals("Free Regular Drink", activity.node("label_perk_name").text())
                // The perk's code, 880100201, is its own value and is not the pass number.
                assertEquals("880100201", activity.node("label_perk_barcode").text())
            }
        }
    }
}
