/*
 * Runs the app from its start against a StandInServer on port 8787. It adds pass 700100300, opens
 * its details and taps the wallet button. It then reads the token that PayClient recorded as saved
 * and checks the serial in that token's claims.
 */
package com.zenvinix.mobile.cedarfair.wallet.details

import com.google.android.gms.pay.PayClient
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import java.util.Base64
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a pass's details add it to the phone's wallet app with the token that the back end makes for its barcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class GoogleWalletFromDetailsTest {

    @Test
    fun theDetailsSaveThePassToTheWalletApp() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                addPassAndOpenDetails(activity, navController, "700100300", "One-Day Admission")
                awaitMain { activity.hasTag("button_google_wallet") }
                activity.tap("button_google_wallet")
                // savedPasses stays empty until the tap's token request to the server has come
                // back.
                awaitMain(60) { PayClient.savedPasses.isNotEmpty() }
                // The token is split on "." and its second part is base64url-decoded to get the
                // JSON claims.
                val claims = String(Base64.getUrlDecoder().decode(PayClient.savedPasses.single().split(".")[1]))
                // The claims text is also the assertion message, so a failure shows what the token
                // carried.
                assertTrue(claims, "\"passSerial\":\"700100301\"" in claims)
            }
        }
    }
}
