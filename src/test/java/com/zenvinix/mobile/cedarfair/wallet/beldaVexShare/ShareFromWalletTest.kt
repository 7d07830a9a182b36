package com.zenvinix.mobile.cedarfair.wallet.beldaVexShare

import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.ShareBeldaVexRoute
import app.navigation.WalletDetailsRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: a season pass added from the wallet's form and opened, its share goes by the share message
 * first; with "do not show this again" ticked, sharing hands its barcode to the system's share sheet and goes back to
 * the details, and the next share goes straight to the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ShareFromWalletTest {

    /** The text that the next share sheet started carries. */
    private fun Activity.sharedText(): String {
        var started: Intent? = null
        awaitMain(60) { shadowOf(this).nextStartedActivity?.also { started = it } != null }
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
                addPassAndOpenDetails(activity, navController, "700100400", "Season Pass Admission")
                awaitMain(60) { activity.hasTag("button_share") }

                activity.tap("button_share")
                awaitMain(60) { navController.currentDestination?.route == ShareBeldaVexRoute.INSTANCE.key && activity.hasTag("check_skip_message") }
                activity.tap("check_skip_message")
                awaitMain(60) { activity.node("check_skip_message").config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" }
                activity.tap("button_share_pass")
                assertTrue("700100401" in activity.sharedText())
                awaitMain(60) { navController.currentDestination?.route == WalletDetailsRoute.INSTANCE.key && activity.hasTag("button_share") }

                activity.tap("button_share")
                assertTrue("700100401" in activity.sharedText())
                assertEquals(WalletDetailsRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
