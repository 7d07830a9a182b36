package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.card

import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.DeleteStoredCardRoute
import routes.EditStoredCardRoute
import stubs.server.StandInServer

/**
 * Program A from its start, with a card that the stand-in card processor stored for the park: the card's editor on its
 * route shows the card and cancel goes back; the delete confirmation on its route deletes the card at the processor
 * and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class StoredCardFromWalletTest {

    /** The test's own call to the stand-in (the card processor's), on the port that the app's base URL names. */
    private fun standIn(method: String, path: String, body: String? = null): String {
        val connection = URL("http://127.0.0.1:8787/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun theStoredCardIsEditedAndDeletedOnItsRoutes() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            // a payment authorised by the test's own call, with the card stored
            standIn("POST", "payments/adyen/payments?storeCode=cp", """{"paymentMethod":{"type":"scheme","number":"4111111111111111",
                "brand":"visa","expiryMonth":"03","expiryYear":"2030","holderName":"Ada Park","standInAuthorise":true},
                "cart":{"lineItems":[]},"storePaymentMethod":true,"isGuest":false}""")
            val cardId = Regex("card-\\d+").find(standIn("GET", "payments/adyen/payment-methods?storeCode=cp"))!!.value
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }

                // the pay tab's edit and delete open these routes with the card's id
                navController.navigate("editStoredCard/$cardId")
                awaitMain(60) { navController.currentDestination?.route == EditStoredCardRoute.key && activity.hasTag("label_card") && activity.node("label_card").text() != "" }
                assertEquals("visa \u2022\u2022\u2022\u2022 1111", activity.node("label_card").text())
                activity.tap("button_cancel")
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }

                navController.navigate("deleteStoredCard/$cardId")
                awaitMain(60) { navController.currentDestination?.route == DeleteStoredCardRoute.key && activity.hasTag("button_delete") }
                activity.tap("button_delete")
                awaitMain(60) { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
                assertFalse(cardId in standIn("GET", "payments/adyen/payment-methods?storeCode=cp"))
            }
        }
    }
}
