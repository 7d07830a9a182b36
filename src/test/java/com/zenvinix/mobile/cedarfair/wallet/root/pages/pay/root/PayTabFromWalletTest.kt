package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.texts
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start, with the stand-in card processor answering the park's payment methods: the wallet shows
 * its pay tab, which lists the card that the processor stored for the park.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PayTabFromWalletTest {

    @Test
    fun thePayTabShowsWithTheProcessorAndListsTheStoredCard() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            // a payment authorised by the test's own call, with the card stored
            val pay = URL("http://127.0.0.1:8787/payments/adyen/payments?storeCode=cp").openConnection() as HttpURLConnection
            pay.requestMethod = "POST"
            pay.doOutput = true
            pay.outputStream.use { out -> out.write("""{"paymentMethod":{"type":"scheme","number":"4111111111111111","brand":"visa",
                "expiryMonth":"03","expiryYear":"2030","holderName":"Ada Park","standInAuthorise":true},"cart":{"lineItems":[]},
                "storePaymentMethod":true,"isGuest":false}""".toByteArray()) }
            assertEquals(200, pay.responseCode)
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain(60) { activity.hasTag("link_tab_pay") }
                activity.tap("link_tab_pay")
                awaitMain(60) { "visa \u2022\u2022\u2022\u2022 1111" in activity.texts() }
            }
        }
    }
}
