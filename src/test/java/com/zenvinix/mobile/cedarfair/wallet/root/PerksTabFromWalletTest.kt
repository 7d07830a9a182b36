package com.zenvinix.mobile.cedarfair.wallet.root

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.navigation.WalletRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Sets remote config's [key] to [value] at the stand-in, as a change in the console would. */
internal fun setRemoteConfig(key: String, value: String) {
    val put = URL("http://127.0.0.1:8787/remote-config/$key").openConnection() as HttpURLConnection
    put.requestMethod = "PUT"
    put.doOutput = true
    put.outputStream.use { it.write("\"$value\"".toByteArray()) }
    assertEquals(200, put.responseCode)
}

/**
 * With remote config's wallet perks switch on and the season passes [barcodes] added in the park at the stand-in (which
 * runs), starts program A and opens the wallet's perks tab, then runs [block]. With [offFirst], the wallet is opened
 * first before remote config has fetched the switch, and shows no perks tab.
 */
internal fun openPerksTabWithSeasonPasses(
    vararg barcodes: String, offFirst: Boolean = false, block: (MainActivity, NavHostController) -> Unit,
) {
    setRemoteConfig("enable_wallet_pass_perks", "true")
    for (barcode in barcodes) {
        val add = URL("http://127.0.0.1:8787/wallet/barcode?storeCode=cp").openConnection() as HttpURLConnection
        add.requestMethod = "POST"
        add.doOutput = true
        add.outputStream.use { it.write("""{"barcode":"$barcode"}""".toByteArray()) }
        assertEquals(200, add.responseCode)
    }
    chooseParkBeforeStart()
    startWithNavHost { activity, navController ->
        if (offFirst) {
            navController.navigate("wallet")
            awaitRoute(navController, WalletRoute.INSTANCE.key)
            val wallet = ViewModelProvider(navController.currentBackStackEntry!!)[WalletViewModel::class.java]
            awaitMain { !wallet.uiState.value.isLoading }
            repeat(3) { step() }
            assertFalse(activity.hasTag("link_tab_pass_perks"))
        }
        // the splash sets the park's defaults up; remote config fetches its values a few seconds later
        awaitMain(60) { FirebaseRemoteConfig.getInstance().getString("enable_wallet_pass_perks") == "true" }
        navController.navigate("wallet")
        awaitMain(60) { activity.hasTag("link_tab_pass_perks") }
        activity.tap("link_tab_pass_perks")
        block(activity, navController)
    }
}

/**
 * Program A from its start: the wallet reads remote config's wallet perks switch each time it opens: off (its default)
 * before remote config has fetched the values, it shows no perks tab; turned on at the stand-in and fetched, the wallet
 * shows the perks tab, which asks a signed-out user to sign in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PerksTabFromWalletTest {

    @Test
    fun thePerksTabShowsWhenRemoteConfigTurnsItOnAndAsksToSignIn() {
        StandInServer(8787).use {
            openPerksTabWithSeasonPasses(offFirst = true) { activity, _ ->
                awaitMain(60) { activity.hasTag("button_perks_sign_in") }
            }
        }
    }
}
