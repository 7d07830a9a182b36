package app.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.ShoppingCartRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import stubs.server.StandInServer

/**
 * Program A from its start: the wallet's top bar's cart button opens the cart screen, which shows the stand-in cart's
 * lines; a line's "+" raises its quantity and "Remove" takes the line out, on the stand-in's cart; Google Pay asks for
 * its sheet only with the terms accepted, and the sheet's payment data pays the cart, which the card processor's
 * stand-in refuses: the refusal is shown and the cart stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ShoppingCartScreenTest {

    private fun MainActivity.click(text: String, index: Int) =
        nodes(merged = true).filter { it.text() == text && SemanticsActions.OnClick in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()

    /** Runs the main looper (the stand-in answers on other threads) until the condition holds. */
    private fun MainActivity.awaitTexts(condition: (List<String>) -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(texts(merged = true))) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: ${texts(merged = true)}")
    }

    @Test
    fun theCartButtonOpensTheCartWhoseLinesChangeAndGo() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                shadowOf(Looper.getMainLooper()).idle()
                activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_cart" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                activity.awaitTexts { navController.currentDestination?.route == ShoppingCartRoute.INSTANCE.key }
                assertEquals(ShoppingCartRoute.INSTANCE.key, navController.currentDestination?.route)

                activity.awaitTexts { "Single Day Ticket" in it && "Single Day Parking" in it }
                assertEquals(listOf("2", "1"), activity.texts(merged = true).filter { it == "2" || it == "1" })

                activity.click("+", 0)
                activity.awaitTexts { "3" in it }
                activity.click("Remove", 1)
                activity.awaitTexts { "Single Day Parking" !in it }
                assertEquals(listOf("Single Day Ticket", "3"), activity.texts(merged = true).filter { it == "Single Day Ticket" || it == "3" })

                // Google Pay, offered by the cart: only once the terms are accepted is the sheet asked for, under the
                // request code whose result the activity takes; here no Google Pay service answers, and nothing is paid.
                activity.awaitTexts { "Google Pay" in it }
                activity.click("Google Pay", 0)
                assertNull(shadowOf(activity).nextStartedActivityForResult)
                activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.TestTag) == "checkbox_terms" }.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                activity.click("Google Pay", 0)
                val sheet = shadowOf(activity).nextStartedActivityForResult
                assertEquals(1914, sheet.requestCode)
                shadowOf(activity).receiveResult(sheet.intent, Activity.RESULT_CANCELED, null)
                activity.awaitTexts { "Single Day Ticket" in it && "3" in it }
                assertEquals(ShoppingCartRoute.INSTANCE.key, navController.currentDestination?.route)

                // The sheet's payment data (the test's own result: no wallet answers here) sends the cart with its
                // token; the stand-in authorises no Google Pay payment, so its refusal shows and the cart is unpaid.
                activity.click("Google Pay", 0)
                val paying = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(paying.intent, Activity.RESULT_OK, PaymentData.putInIntent(
                    PaymentData(CardInfo("Visa 1111", "VISA"), PaymentMethodToken("sheet-token")), Intent()))
                activity.awaitTexts { "Not authorised: no card is charged here" in it }
                assertEquals(ShoppingCartRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
