package com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import account.AccountCoroutineScope
import app.auth.CheckSignInStatus
import app.auth.CognitoAuthDataSource
import app.cart.actions.ChangeItemQuantity
import app.cart.actions.RemoveItem
import app.events2.EventChannel
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import cart.AddItemRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payment.data.PaymentRepositoryImpl
import stubs.server.StandInServer

/** Program A's shopping cart on the stand-in commerce back end, through the cart back end that the app component builds (id 20). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingCartTest {
    private val server = StandInServer(0)
    private val context = RuntimeEnvironment.getApplication()
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }
    private val snackbar = SnackbarController(context.resources)
    private lateinit var model: ShoppingCartViewModel

    @Before
    fun setUp() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val cart = DependencyPairProvider(client, ParkDataStore(context))
        val signIn = CheckSignInStatus(CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), ParkDataStore(context)))
        val payments = PaymentRepositoryImpl(DependencyPair(client, ParkDataStore(context)), FlowHolder())
        model = ShoppingCartViewModel(cart, cart, cart, Navigator(EventChannel()), signIn, snackbar, cart, payments,
            AccountCoroutineScope(remoteConfigOf(emptyMap())))
        model.refreshCart()
    }

    @After
    fun tearDown() {
        client.close()
        server.close()
    }

    @Test
    fun theCartLoadsAndAQuantityOfZeroRemovesTheLine() = runBlocking {
        val loaded = model.state.value.cart!!
        assertEquals(listOf("single-day-ticket" to 2, "parking" to 1), loaded.items.map { it.code to it.quantity })
        assertEquals(144.98, loaded.totalPrice!!, 0.001)

        model.onEvent(ChangeItemQuantity(AddItemRequest("single-day-ticket", "Single Day Ticket", 2, 4), 3))
        model.onEvent(RemoveItem(AddItemRequest("parking", "Single Day Parking", 1, 4)))

        val cart = model.state.value.cart!!
        assertEquals(listOf("single-day-ticket" to 3), cart.items.map { it.code to it.quantity })
        assertEquals(loaded.version + 2, cart.version)
        assertEquals(179.97, cart.totalPrice!!, 0.001)
    }

    @Test
    fun theCartStartsWithGooglePayOfferedForItsExpressButton() = runBlocking {
        model.initialize()
        assertEquals("googlepay", model.state.value.paymentMethod?.type)
    }

    @Test
    fun aLineAboveItsLimitCanOnlyBeLowered() = runBlocking {
        // Raising past the limit is refused with a message and the cart stays as it was.
        model.onEvent(ChangeItemQuantity(AddItemRequest("single-day-ticket", "Single Day Ticket", 2, 2), 3))
        assertTrue(snackbar.message is ErrorMessage)
        assertEquals(2, model.state.value.cart!!.items.first().quantity)

        // A line already above its limit (5 of 4) may still be lowered, even to a quantity still above it.
        model.onEvent(ChangeItemQuantity(AddItemRequest("single-day-ticket", "Single Day Ticket", 6, 4), 5))
        assertEquals(5, model.state.value.cart!!.items.first().quantity)
    }
}
