package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the home route shows the bottom bar, and tapping a tab opens that tab's route and selects its item, and Home goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class BottomBarFromStartTest {

    /** A tab's label is merged into its clickable item. */
    private fun MainActivity.tap(label: String) {
        nodes(merged = true).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingATabOpensItsRoute() {
        // the tabs' screens read the chosen park's data from the stand-in (api_base_url names this port)
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                assertEquals("home", navController.currentDestination?.route)

                activity.tap("Explore")
                assertEquals(CfBottomBarRoute.key, navController.currentDestination?.route)
                activity.tap("Wallet")
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)
                // each item's icon carries its selection's tag
                assertTrue(activity.hasTag("bottomNav_wallet_selected"))
                assertTrue(activity.hasTag("bottomNav_explore"))
                activity.tap("Home")
                assertEquals(CfBottomBarHomeRoute.key, navController.currentDestination?.route)
            }
        }
    }
}

/** Program A from its start: back on the wallet, opened by its link or from the bottom bar, leaves it for the home below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class WalletBackFromStartTest {

    @Test
    fun backLeavesTheWallet() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/wallet"))) { activity, navController ->
                awaitRoute(navController, WalletRoute.INSTANCE.key)
                activity.onBackPressedDispatcher.onBackPressed()
                awaitRoute(navController, CfBottomBarHomeRoute.key)
                activity.nodes(merged = true).first { "Wallet" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, WalletRoute.INSTANCE.key)
                activity.onBackPressedDispatcher.onBackPressed()
                awaitRoute(navController, CfBottomBarHomeRoute.key)
            }
        }
    }
}
