/*
 * Builds a ReviewOrderViewModel against a StandInServer, using a ktor client whose requests
 * default to that server's base URL, and plays the checkout to its end. Before each test, the park
 * id is written to the park data store. reviewOrder then wires the model, starts recording every
 * navigation event from the shared channel into seen, and polls until the cart has loaded. The
 * test checks the cart lines and e-mail validation. It then places the order with each card, which
 * either goes back with an error message or opens the order confirmation.
 */
package com.zenvinix.mobile.cedarfair.checkout.screens.revieworder

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import account.AccountCoroutineScope
import app.adapter.DelegateHolder
import app.analytics.events.PlatformEventListener
import app.auth.CognitoAuthDataSource
import app.auth.FetchUserProfile
import app.checkout.reviewOrder.OnEmailChangeAction
import app.checkout.reviewOrder.PlaceOrderAction
import app.checkout.reviewOrder.SaveCardDataAction
import app.checkout.reviewOrder.ValidateEmailAction
import app.events2.EventChannel
import app.navigation.OrderConfirmationRoute
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import com.cedarfair.dorneypark.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigateWithAction
import navigation.Navigator
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.data.PaymentRepositoryImpl
import stubs.server.StandInServer
import submission.PaymentSubmitter

/** The review order of the stand-in's cart, paid with a new card on the stand-in card processor (a stored card: SavedCardCheckoutScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewOrderTest {
    /**
     * The client takes its URL from baseUrl, so the port given here is not repeated anywhere else.
     */
    private val server = StandInServer(0)
    private val context = RuntimeEnvironment.getApplication()
    private val client = HttpClient(CIO) {
        // expectSuccess makes ktor throw on a non-2xx response instead of returning it.
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }

    /**
     * With Unconfined dispatch, the collector resumes in the thread that sends the event, so seen
     * is filled without waiting for any looper.
     */
    private val watcher = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        // The edit runs before any repository is built, so their requests find the park id already
        // stored.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        // Unit makes runBlocking, and so the JUnit method, return Unit rather than the result of
        // the preferences edit.
        Unit
    }

    @After
    fun tearDown() {
        // The recording coroutine is cancelled first, so no event is collected after the client
        // and server are closed.
        watcher.cancel()
        client.close()
        server.close()
    }

    /**
     * The authorised flag is sent inside the payment method as standInAuthorise; the test expects
     * false to be refused and true to be accepted.
     */
    private fun card(authorised: Boolean) = JSONObject().put("paymentMethod", JSONObject().put("type", "scheme")
        .put("number", "4111111111111111").put("brand", "visa").put("expiryMonth", "03").put("expiryYear", "2030")
        .put("holderName", "Ada Park").put("standInAuthorise", authorised))

    /**
     * cart and payments share the one client, and each gets its own ParkDataStore over the same
     * context.
     */
    private val cart = DependencyPairProvider(client, ParkDataStore(context))
    private val payments = PaymentRepositoryImpl(DependencyPair(client, ParkDataStore(context)), FlowHolder())
    private val channel = EventChannel()
    private val snackbar = SnackbarController(context.resources)
    /**
     * Every event from channel, in order, as appended by the collector that reviewOrder launches.
     */
    private val seen = mutableListOf<Any>()

    /** The review order as view-model id 60 builds it, once it shows the stand-in's cart. */
    private fun reviewOrder(): ReviewOrderViewModel {
        val account = CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), ParkDataStore(context))
        val settings = AccountCoroutineScope(remoteConfigOf(emptyMap()))
        // The same AccountCoroutineScope fills both of the model's parameters that take it.
        val model = ReviewOrderViewModel(Navigator(channel), cart, FetchUserProfile(account), settings, DelegateHolder(cart, 31),
            snackbar, PaymentSubmitter(payments, cart), PlatformEventListener { _, _ -> }, settings, payments)
        // UNDISPATCHED starts collecting before this function goes on, so no event sent later is
        // missed; the !! fails the collector on a null event.
        watcher.launch(start = CoroutineStart.UNDISPATCHED) { channel.eventFlow.collect { seen += it!! } }
        // This makes up to 250 rounds of idling the main looper and sleeping 20 ms, about 5000 ms
        // in all, while the cart is still null. Once the cart loads, the remaining rounds do
        // nothing. If it never loads, the model is returned anyway and the caller's !! fails.
        repeat(250) {
            if (model.state.value.shoppingCart == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        return model
    }

    @Test
    fun theCartIsReviewedAndOnlyAnAuthorisedCardOpensTheConfirmation() = runBlocking {
        val model = reviewOrder()
        // Two day tickets and one parking line, as the server's cart holds them.
        assertEquals(listOf("single-day-ticket" to 2, "parking" to 1), model.state.value.shoppingCart!!.items.map { it.code to it.quantity })

        // An empty e-mail shows the code's error.
        model.onEvent(ValidateEmailAction(""))
        assertEquals(R.string.error_emailField_empty, model.state.value.email.errorRes)
        // The value is set first and then validated, so the validation sees the new e-mail.
        model.onEvent(OnEmailChangeAction("ada@example.com"))
        model.onEvent(ValidateEmailAction("ada@example.com"))
        assertTrue(model.state.value.email.isValid)

        // The stand-in refuses a card that the test has not authorised: back, with the message.
        model.onEvent(SaveCardDataAction(null, card(false)))
        model.onEvent(PlaceOrderAction.INSTANCE)
        // The refused order sends only Back; seen holding exactly that one item also shows that no
        // navigation happened earlier.
        assertEquals(listOf<Any>(Back.INSTANCE), seen)
        assertTrue(snackbar.message is ErrorMessage)

        // A second card replaces the first, and the next place-order must end with a
        // NavigateWithAction to the confirmation route.
        model.onEvent(SaveCardDataAction(null, card(true)))
        model.onEvent(PlaceOrderAction.INSTANCE)
        assertEquals(OrderConfirmationRoute.INSTANCE, (seen.last() as NavigateWithAction).navAction)
    }
}
