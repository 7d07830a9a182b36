package composables

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.navigation.OrderConfirmationRoute
import app.navigation.OrderSummaryRoute
import app.navigation.ReviewOrderRoute
import app.navigation.SelectTicket
import app.navigation.ShoppingCartRoute
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.data.PaymentRepositoryImpl
import stubs.server.StandInServer
import topnav.TopNavAction

/**
 * Program A from its start, signed in: the cart's checkout opens the review order of the stand-in's cart. Each test
 * class runs in its own JVM, so that the program's singletons start anew.
 */
abstract class CheckoutFromStartTest {

    protected fun MainActivity.await(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: ${texts()}")
    }

    /** Types into a field, then (when asked) presses the keyboard's Done; a focused field's blinking cursor never idles. */
    protected fun MainActivity.type(tag: String, text: String, done: Boolean = false) {
        await { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        node(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
        if (done) node(tag).config[SemanticsActions.OnImeAction].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * From the start, signed in as [user]: the park's cart opened by the top navigation's cart button, then its
     * checkout, which opens the review order of the stand-in's cart; [block] goes on from there.
     */
    protected fun fromTheCartsCheckout(user: String, beforeStart: suspend () -> Unit = {}, block: (MainActivity, NavHostController) -> Unit) {
        runBlocking { signUpAndSignIn(user) }
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            runBlocking { beforeStart() }
            startWithNavHost { activity, navController ->
                ViewModelProvider(activity)[CfTopNavigationViewModel::class.java].actionHandler(TopNavAction.CART)
                activity.await { "Checkout" in activity.texts() && "Single Day Ticket" in activity.texts() }
                activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Checkout" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                activity.await { navController.currentDestination?.route == ReviewOrderRoute.INSTANCE.key }
                activity.await { "Single Day Ticket x 2" in activity.texts() && "Single Day Parking x 1" in activity.texts() }
                block(activity, navController)
            }
        }
    }

    /** A card that an earlier order stored, authorised by the test's own call to the stand-in card processor. */
    protected val storeAnAuthorisedCard: suspend () -> Unit = {
        val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url("http://127.0.0.1:8787/") } }
        val store = ParkDataStore(RuntimeEnvironment.getApplication())
        val card = JSONObject().put("paymentMethod", JSONObject().put("type", "scheme").put("number", "4111111111111111")
            .put("brand", "visa").put("expiryMonth", "03").put("expiryYear", "2030").put("holderName", "Hal Park").put("standInAuthorise", true))
        PaymentRepositoryImpl(DependencyPair(client, store), FlowHolder())
            .submitPayment(1, "", card, true, false, (DependencyPairProvider(client, store) as ns.CartRepository).loadCart()!!, "Park")
        client.close()
    }

    protected fun MainActivity.pickTheStoredCard(email: String) {
        await { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "radio_stored_card" } }
        type("input_email", email, done = true)
        node("radio_stored_card").config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/**
 * A signed-in shopper's order with a fast lane, paid with a saved card: the order summary (after the confirmation) shows a
 * ticket for each unit of the cart, and its wallet button opens the wallet on the fast lane's category, which lists the
 * order's fast lane, whose ticket opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class OrderSummaryScreenTest : CheckoutFromStartTest() {
    /** A fast lane added to the cart, as the fast lane's Add to Cart does. */
    private val addAFastLane: suspend () -> Unit = {
        val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url("http://127.0.0.1:8787/") } }
        val carts = DependencyPairProvider(client, ParkDataStore(RuntimeEnvironment.getApplication())) as ns.CartRepository
        val cart = carts.loadCart()!!
        carts.add(cart.id, cart.version, "ride-coaster", 1)
        client.close()
    }

    @Test
    fun theSummaryShowsTheOrdersTicketsAndGoesOnToTheFastLanesTicketInTheWallet() =
        fromTheCartsCheckout("ida@example.com", beforeStart = { storeAnAuthorisedCard(); addAFastLane() }) { activity, navController ->
        activity.pickTheStoredCard("ida@example.com")
        activity.type("input_cvc", "737")
        activity.await { SemanticsProperties.Disabled !in activity.node("button_pay").config }
        activity.node("button_pay").config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { "Continue" in activity.texts() }
        activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Continue" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { navController.currentDestination?.route == OrderSummaryRoute.INSTANCE.key }
        activity.await { activity.texts().count { it == "Single Day Ticket" } == 2 && "Single Day Parking" in activity.texts() }
        activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Go to wallet" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
        activity.await { "Go to wallet" !in activity.texts() && "Fast Lane: Steel Coaster" in activity.texts() }
        assertTrue(activity.texts().toString(), "Single Day Ticket" !in activity.texts())
        activity.node("card_ticket").config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { navController.currentDestination?.route == WalletDetailsRoute.INSTANCE.key }
        activity.await { activity.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "label_ticket_name" && "Fast Lane: Steel Coaster" in activity.texts() } }
    }
}

/**
 * The e-mail field shows the code's errors (a malformed, then an empty address); a new card, which the stand-in card
 * processor does not authorise unless a test's own call says so, goes back to the cart unpaid, which sends the signed-in
 * shopper on to the tickets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ReviewOrderScreenTest : CheckoutFromStartTest() {
    @Test
    fun theEmailShowsTheCodesErrorsAndANewCardThatIsNotAuthorisedGoesBackUnpaidToTheTickets() = fromTheCartsCheckout("gil@example.com") { activity, navController ->
        activity.type("input_email", "gil", done = true)
        activity.await { "Please enter a valid email address." in activity.texts() }
        activity.type("input_email", "", done = true)
        activity.await { "Please enter your email address." in activity.texts() }
        assertTrue(SemanticsProperties.Disabled in activity.node("button_pay").config)

        activity.type("input_email", "gil@example.com", done = true)
        activity.type("input_card_number", "4111111111111111")
        activity.type("input_expiry", "03/30")
        activity.type("input_card_cvc", "737")
        activity.type("input_holder", "Gil Park")
        activity.await { SemanticsProperties.Disabled !in activity.node("button_pay").config }
        activity.node("button_pay").config[SemanticsActions.OnClick].action!!.invoke()
        // Refused, the review goes back to the cart with its result, which sends a signed-in shopper on to the tickets.
        activity.await { navController.currentDestination?.route == SelectTicket.INSTANCE.key }
        assertTrue(navController.previousBackStackEntry?.destination?.route != ShoppingCartRoute.INSTANCE.key)
    }
}

/**
 * A saved card (stored by an order that the test itself authorised) pays once its security code is typed and opens the
 * order confirmation, which goes on to the order summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SavedCardCheckoutScreenTest : CheckoutFromStartTest() {
    @Test
    fun aSavedCardPaysOnceItsSecurityCodeIsTypedAndTheConfirmationGoesOnToTheSummary() = fromTheCartsCheckout("hal@example.com", beforeStart = storeAnAuthorisedCard) { activity, navController ->
        activity.pickTheStoredCard("hal@example.com")
        activity.type("input_cvc", "73")
        activity.await { "Please enter a valid security code." in activity.texts() }
        activity.type("input_cvc", "737")
        activity.await { SemanticsProperties.Disabled !in activity.node("button_pay").config }
        activity.node("button_pay").config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { navController.currentDestination?.route == OrderConfirmationRoute.INSTANCE.key }
        activity.await { "Thank you! Your order is placed." in activity.texts() }
        activity.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Continue" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        activity.await { navController.currentDestination?.route == OrderSummaryRoute.INSTANCE.key }
    }
}
