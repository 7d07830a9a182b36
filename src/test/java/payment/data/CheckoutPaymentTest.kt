package payment.data

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import account.AccountCoroutineScope
import app.events2.EventChannel
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import checkout.payment.Payment
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.edit.EditStoredCardViewModel
import commerce.cart.CartState
import deletecard.DeleteCardAction
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.signature.resume.CartRemoteRepository
import stubs.server.StandInServer

/** The cart paid through PaymentRepositoryImpl on the stand-in card processor, and the card it stores (edited, deleted). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutPaymentTest {
    private val server = StandInServer(0)
    private val context = RuntimeEnvironment.getApplication()
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }
    /**
     * lateinit because it is assigned in setUp, which JUnit runs before each test.
     */
    private lateinit var payments: PaymentRepositoryImpl

    @Before
    fun setUp() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        payments = PaymentRepositoryImpl(DependencyPair(client, ParkDataStore(context)), FlowHolder())
    }

    @After
    fun tearDown() {
        client.close()
        server.close()
    }

    /**
     * Builds the payment-method JSON that the repository submits; authorised only sets
     * standInAuthorise.
     */
    private fun card(authorised: Boolean) = JSONObject().put("paymentMethod", JSONObject().put("type", "scheme")
        .put("number", "4111111111111111").put("brand", "visa").put("expiryMonth", "03").put("expiryYear", "2030")
        .put("holderName", "Ada Park").put("standInAuthorise", authorised))

    @Test
    fun aPaidCartGivesItsTicketsAndTheStoredCardOpensInTheCardEditor() = runBlocking {
        val cart = DependencyPairProvider(client, ParkDataStore(context)).let { (it as ns.CartRepository).loadCart()!! }

        // If the payment is not a Success, the cast throws ClassCastException and fails the test.
        val paid = payments.submitPayment(1, "app://checkout", card(true), true, false, cart, "Park") as PaymentResult.Success
        val payment = paid.data as Payment
        assertEquals(3, payment.tickets.size)
        assertEquals(CartState.ORDERED, payment.cart.cartState)

        // single() requires exactly one stored method after the paid cart, and its last four
        // digits must match the submitted number.
        val stored = payments.fetchPaymentMethodsFor(null, "USD", "US")!!.single()
        assertEquals("1111", stored.lastFour)
        // The key ARG_CARD_ID carries the stored card's id to both view models.
        val card = SavedStateHandle(mapOf("ARG_CARD_ID" to stored.id))
        val settings = AccountCoroutineScope(remoteConfigOf(emptyMap()))
        val editor = EditStoredCardViewModel(Navigator(EventChannel()), card, payments, settings)
        val deleter = DeleteStoredCardViewModel(Navigator(EventChannel()), card, settings, CartRemoteRepository(payments), settings)
        // Up to 250 rounds of idling plus a 20 ms sleep, about 5 seconds in all, until both view
        // models have loaded the card; after that the remaining rounds do nothing.
        repeat(250) {
            if (editor.state.value.paymentMethod == null || deleter.state.value.paymentMethod == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals("Ada Park", editor.state.value.paymentMethod!!.holderName)

        // Confirm deletes the card, so the next fetch must return an empty list.
        deleter.onEvent(DeleteCardAction.Confirm)
        assertTrue(payments.fetchPaymentMethodsFor(null, "USD", "US")!!.isEmpty())
    }

    @Test
    fun anUnauthorisedCardIsRefusedAndNotStored() = runBlocking {
        val cart = DependencyPairProvider(client, ParkDataStore(context)).let { (it as ns.CartRepository).loadCart()!! }

        val refused = payments.submitPayment(1, "app://checkout", card(false), true, false, cart, "Park")

        assertEquals(PaymentResult.Error("Not authorised: no card is charged here"), refused)
        // After a refusal, no card has been stored.
        assertTrue(payments.fetchPaymentMethodsFor(null, "USD", "US")!!.isEmpty())
    }
}
