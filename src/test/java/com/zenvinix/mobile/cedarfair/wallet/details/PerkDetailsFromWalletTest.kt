package com.zenvinix.mobile.cedarfair.wallet.details

import app.navigation.WalletDetailsRoute
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.wallet.root.setRemoteConfig
import java.net.HttpURLConnection
import java.net.URL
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
        runBlocking { signUpAndSignIn("perkdetails@example.com") }
        StandInServer(8787).use {
            setRemoteConfig("enable_wallet_pass_perks", "true")
            val add = URL("http://127.0.0.1:8787/wallet/barcode?storeCode=cp").openConnection() as HttpURLConnection
            add.requestMethod = "POST"
            add.doOutput = true
            add.outputStream.use { it.write("""{"barcode":"700100200"}""".toByteArray()) }
            assertEquals(200, add.responseCode)
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                awaitMain(60) { FirebaseRemoteConfig.getInstance().getString("enable_wallet_pass_perks") == "true" }
                navController.navigate("wallet")
                awaitMain(60) { "Pass Perks" in activity.texts() }
                activity.tap("link_tab_pass_perks")
                awaitMain(60) { activity.hasTag("card_perk") }
                activity.tap("card_perk")
                awaitRoute(navController, WalletDetailsRoute.INSTANCE.key)
                awaitMain(60) { activity.hasTag("label_perk_barcode") }
                assertEquals("Free Regular Drink", activity.node("label_perk_name").text())
                assertEquals("880100201", activity.node("label_perk_barcode").text())
            }
        }
    }
}
