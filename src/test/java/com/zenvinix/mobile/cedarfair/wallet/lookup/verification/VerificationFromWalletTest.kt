package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import android.content.Intent
import android.net.Uri
import com.zenvinix.mobile.cedarfair.router.lookUpPassAndTextCode
import app.navigation.WalletRoute
import app.navigation.WalletVerification
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import stubs.server.WalletRoutes

/**
 * Program A from its start with the wallet's link for a daily ticket's number, which the wallet adds; the pass lookup,
 * opened from the add-pass form with a holder's e-mail and birthday, lists the holder's pass; picking it opens the
 * verification, which texts a code to the holder's phone; a wrong code asks again, the code sent verifies the pass, and
 * the lookup takes it into the wallet, which opens on the season pass's category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class VerificationFromWalletTest {

    @Test
    fun theCodeSentToTheHolderVerifiesThePass() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/wallet/700100300"))) { activity, navController ->
                awaitMain(60) { "One-Day Admission" in activity.texts() }
                lookUpPassAndTextCode(activity, navController)
                val code = WalletRoutes.deliveredCode("5550100")!!

                activity.fill("input_code", if (code == "000000") "000001" else "000000")
                step()
                activity.tap("button_verify")
                awaitMain(60) { activity.hasTag("label_error") }
                assertEquals(WalletVerification.INSTANCE.key, navController.currentDestination?.route)

                activity.fill("input_code", code)
                step()
                activity.tap("button_verify")
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
                // the verified pass is among the park's passes at the back end, so the wallet lists it, under the season
                // pass's category (the daily ticket's is the first)
                awaitMain(60) { "Gold Pass Admission" in activity.texts() && activity.hasTag("card_ticket") }
            }
        }
    }
}
