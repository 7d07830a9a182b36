package com.zenvinix.mobile.cedarfair.wallet.beldaVexShare

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.ShareBeldaVexRoute
import app.navigation.WalletDetailsRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: a season pass added from the wallet's form and opened, its share goes by the share message
 * first; with "do not show this again" ticked, sharing hands its barcode to the system's share sheet and goes back to
 * the details, and the next share goes straight to the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ShareFromWalletTest {

    private fun Activity.tap(tag: String) = node(tag).config[SemanticsActions.OnClick].action!!.invoke()

    private fun Activity.hasTag(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Runs frames until [condition] holds (60 s at most: the stand-in's answers can be slow on a busy machine). */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            step()
            Thread.sleep(20)
        }
    }

    /** The text that the next share sheet started carries. */
    private fun Activity.sharedText(): String {
        var started: Intent? = null
        await { shadowOf(this).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        @Suppress("DEPRECATION")
        return (started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun aSeasonPassIsSharedAfterItsMessageOnce() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                await { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                await { navController.currentDestination?.route == BarcodeRoute.key }
                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("700100400"))
                step()
                activity.tap("button_submit")
                await { "Season Pass Admission" in activity.texts() && activity.hasTag("card_ticket") }
                activity.tap("card_ticket")
                await { navController.currentDestination?.route == WalletDetailsRoute.INSTANCE.key && activity.hasTag("button_share") }

                activity.tap("button_share")
                await { navController.currentDestination?.route == ShareBeldaVexRoute.INSTANCE.key && activity.hasTag("check_skip_message") }
                activity.tap("check_skip_message")
                await { activity.node("check_skip_message").config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" }
                activity.tap("button_share_pass")
                assertTrue("700100401" in activity.sharedText())
                await { navController.currentDestination?.route == WalletDetailsRoute.INSTANCE.key && activity.hasTag("button_share") }

                activity.tap("button_share")
                assertTrue("700100401" in activity.sharedText())
                assertEquals(WalletDetailsRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
