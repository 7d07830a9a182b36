/*
 * Runs the full application to the pass verification step, where lookUpPassAndTextCode has already
 * texted a code. WalletRoutes.deliveredCode reads back the code that the server recorded for the
 * phone. The enabled state of "Resend code" is read from merged Compose semantics. Robolectric's
 * main-looper clock is moved past the countdown instead of waiting in real time. The test then
 * resends, enters the new code and waits until the wallet route shows that the pass was verified.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.verification

import com.zenvinix.mobile.cedarfair.router.lookUpPassAndTextCode
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.tapText
import com.zenvinix.mobile.cedarfair.router.text
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import stubs.server.WalletRoutes

/**
 * Program A from its start: the pass verification's "Resend code" stays closed for a minute after the code is texted,
 * then texts a new one, which verifies the pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PassResendFromWalletTest {

    @Test
    fun resendWaitsForItsCountdownThenTextsANewCode() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                lookUpPassAndTextCode(activity, navController)
                val code = WalletRoutes.deliveredCode("5550100")
                // The button counts as open when its merged node has no Disabled property. first()
                // throws if no node carries that text.
                fun resendOpen() = SemanticsProperties.Disabled !in activity.nodes(merged = true).first { it.text() == "Resend code" }.config

                // The countdown starts when the code is texted, so the button is closed at first.
                assertFalse(resendOpen())
                // idleFor moves the main looper's clock 61 seconds ahead and runs every task that
                // falls due, one second past the minute, with no real waiting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
                awaitMain { resendOpen() }
                activity.tapText("Resend code")
                // The wait needs both a new recorded code and a closed button, which shows that
                // the resend went out and that the countdown restarted.
                awaitMain(60) { WalletRoutes.deliveredCode("5550100") != code && !resendOpen() }
                val newCode = WalletRoutes.deliveredCode("5550100")!!
                // The verify step below only proves something if the second code differs from the
                // first.
                assertNotEquals(code, newCode)

                activity.fill("input_code", newCode)
                step()
                activity.tap("button_verify")
                // Reaching the wallet route is the sign that the new code verified the pass.
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
