package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.WalletVerification
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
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

    private fun Activity.tap(tag: String) = node(tag).config[SemanticsActions.OnClick].action!!.invoke()

    private fun Activity.hasTag(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            step()
            Thread.sleep(20)
        }
    }

    @Test
    fun emailToGuestServicesOpensAnEmail() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                await { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                await { navController.currentDestination?.route == BarcodeRoute.key }
                activity.node("input_email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("pat.guest@example.com"))
                activity.node("input_birthday").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1990-04-12"))
                step()
                activity.tap("button_submit")
                await { activity.hasTag("card_found_ticket") }
                activity.tap("card_found_ticket")
                await { navController.currentDestination?.route == WalletVerification.INSTANCE.key && activity.hasTag("button_text_code") }
                repeat(60) { step() }
                activity.nodes(true).first { it.text() == "E-mail guest services" }.config[SemanticsActions.OnClick].action!!.invoke()
                val app = shadowOf(RuntimeEnvironment.getApplication())
                var started: Intent? = null
                await { started = app.nextStartedActivity; started != null }
                assertEquals(Intent.ACTION_SENDTO, started!!.action)
                assertEquals("mailto:", started!!.dataString)
                assertEquals("Pass verification", started!!.getStringExtra(Intent.EXTRA_SUBJECT))
            }
        }
    }
}
