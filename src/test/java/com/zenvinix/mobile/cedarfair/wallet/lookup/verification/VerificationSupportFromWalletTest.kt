/*
 * Runs the full application from the wallet through add-pass: the test fills the e-mail and
 * birthday, submits, and picks the found ticket to reach the verification screen. There it fires
 * the guest-services text's click action through Compose semantics. It then polls the shadow
 * application for the started intent and checks its action, data and subject.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.WalletVerification
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: the verification (the holder's pass found from the add-pass form) of a found pass offers e-mail to guest services, which the compiled
 * SupportEffectHandler hands to the system as an e-mail with the verification's subject.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class VerificationSupportFromWalletTest {

    @Test
    fun emailToGuestServicesOpensAnEmail() {
        // The fixed port matches the app's base URL.
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                // The add-pass button appears only after the wallet has composed, so the test
                // waits for its tag before tapping it.
                awaitMain(60) { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                // The add-pass form is the BarcodeRoute destination.
                awaitMain(60) { navController.currentDestination?.route == BarcodeRoute.key }
                activity.fill("input_email", "pat.guest@example.com")
                activity.fill("input_birthday", "1990-04-12")
                step()
                activity.tap("button_submit")
                awaitMain(60) { activity.hasTag("card_found_ticket") }
                activity.tap("card_found_ticket")
                // The test waits for both the route and the text-code button, so that the screen's
                // content has been drawn and not only the destination entered.
                awaitMain(60) { navController.currentDestination?.route == WalletVerification.INSTANCE.key && activity.hasTag("button_text_code") }
                repeat(60) { step() }
                // The test calls the node's OnClick semantics action instead of tapping. first()
                // throws if no node has the text, and `!!` throws if the node has no click action.
                activity.nodes(true).first { it.text() == "E-mail guest services" }.config[SemanticsActions.OnClick].action!!.invoke()
                val app = shadowOf(RuntimeEnvironment.getApplication())
                var started: Intent? = null
                // nextStartedActivity removes what it returns, so the intent is caught the first
                // time it is non-null.
                awaitMain(60) { started = app.nextStartedActivity; started != null }
                assertEquals(Intent.ACTION_SENDTO, started!!.action)
                // Only the action, the bare scheme in the data and the subject are checked; no
                // recipient extra is asserted here.
                assertEquals("mailto:", started!!.dataString)
                assertEquals("Pass verification", started!!.getStringExtra(Intent.EXTRA_SUBJECT))
            }
        }
    }
}
