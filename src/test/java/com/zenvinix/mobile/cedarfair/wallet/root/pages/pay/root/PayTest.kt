/*
 * Wires PayViewModel and DeleteStoredCardViewModel by hand against a StandInServer on a free port.
 * The setup writes park id "cp" into the park data store, submits a payment that leaves a stored
 * card at the server, and signs up and signs in an account through Amplify. A refresh event loads
 * the stored methods into the pay state. The delete event only navigates, carrying the card's id.
 * A separate delete view model, given that id, confirms the deletion, and a second refresh shows
 * the list empty. awaitMain pumps the Robolectric main looper, because the view models resume
 * there.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.root

import account.AccountCoroutineScope
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsDispatcher
import app.auth.CheckSignInStatus
import app.auth.CognitoAuthDataSource
import app.auth.SignInFlow
import app.auth.model.SignInParams
import app.events2.EventChannel
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.wallet.root.pages.pay.delete.DeleteStoredCardViewModel
import deletecard.DeleteCardAction
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigateWithArguments
import navigation.Navigator
import navigation.StringArg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.signature.resume.CartRemoteRepository
import pay.DeletePaymentMethod
import pay.PayIdleAction
import payment.data.PaymentRepositoryImpl
import routes.DeleteStoredCardRoute
import stubs.server.StandInServer

/** The wallet's pay tab on the stand-in card processor, signed in: it lists the shopper's stored card and deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayTest {

    /** Runs the main looper (where the view models' calls resume) until the condition holds. */
    private suspend fun awaitMain(done: () -> Boolean) {
        // Polls up to 500 times with a 20 ms delay, so it gives up after roughly 10 s. The
        // condition is checked before idling, so a condition that already holds returns at once.
        repeat(500) {
            if (done()) return
            // Robolectric's main looper runs queued work only when idle() is called, so without
            // this the view models' continuations would never run.
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theRefreshedPayTabListsTheStoredCardAndItsDeleteRemovesIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Port 0 lets the system choose a free port, and baseUrl() then points the client's
        // defaultRequest at it.
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            // With expectSuccess, Ktor throws on a non-2xx response, so a failed call fails the
            // test instead of being parsed as a body.
            expectSuccess = true
            defaultRequest { url(server.baseUrl()) }
        }
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val parks = ParkDataStore(context)
        val payments = PaymentRepositoryImpl(DependencyPair(client, parks), FlowHolder())
        // The !! fails the test at once if the server returns no cart.
        val cart = (DependencyPairProvider(client, parks) as ns.CartRepository).loadCart()!!
        val card = JSONObject().put("paymentMethod", JSONObject().put("type", "scheme").put("number", "4111111111111111")
            .put("brand", "visa").put("expiryMonth", "03").put("expiryYear", "2030").put("holderName", "Ada Park")
            .put("standInAuthorise", true))
        // This payment is what leaves the stored card at the server for the pay tab to list later.
        payments.submitPayment(1, "app://checkout", card, true, false, cart, "Park")
        val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ada@example.com"))).build()
        Amplify.Auth.signUp("ada@example.com", "password123", options)
        // The confirmation code is the one Amplify.Auth.deliveredCode reports for the address; the
        // !! fails the test if none was delivered.
        Amplify.Auth.confirmSignUp("ada@example.com", Amplify.Auth.deliveredCode("ada@example.com")!!)

        val source = CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), parks)
        // Sign-in is asserted before the view model is built, which the later isUserLoggedIn check
        // relies on.
        assertTrue(SignInFlow(source, SignInParams("ada@example.com", "password123", false))().isSignedIn)
        // The same settings object is passed to the pay view model and twice to the delete view
        // model.
        val settings = AccountCoroutineScope(remoteConfigOf(mapOf("currency" to "USD", "country_code" to "US")))
        val channel = EventChannel()
        val pay = PayViewModel(Navigator(channel), AnalyticsTracker(AnalyticsDispatcher(emptySet<Any>()), CheckSignInStatus(source)), payments, settings)

        // pull to refresh
        val refresh = pay.viewModelScope.launch { pay.onEvent(PayIdleAction.VALUE_2) }
        // The refresh runs in viewModelScope, so its completion is awaited by pumping the main
        // looper rather than by joining from this thread.
        awaitMain { refresh.isCompleted }
        // single() fails the test if the refresh listed no method or more than one.
        val listed = pay.state.value.paymentMethods.single() as StoredPaymentMethod
        assertEquals("1111", listed.lastFour)
        assertTrue(pay.state.value.isUserLoggedIn)
        // After a finished refresh, both the refreshing flag and the loading flag must be cleared.
        assertFalse(pay.state.value.isRefreshing || pay.state.value.isLoading)

        // Delete does not remove the card here; it queues a NavigateWithArguments for
        // DeleteStoredCardRoute on the channel.
        pay.onEvent(DeletePaymentMethod(listed))
        // With nothing collecting the navigator, the test reads the event straight from the
        // channel; receive suspends until the event is there.
        val opened = channel.pendingEvents.receive() as NavigateWithArguments
        assertEquals(DeleteStoredCardRoute, opened.navAction)
        val cardId = (opened.args.single() as StringArg)
        // The handle uses the key "ARG_CARD_ID" with the listed card's id, which is the argument
        // that the check further down expects the pay view model to have sent.
        val deleter = DeleteStoredCardViewModel(Navigator(EventChannel()), SavedStateHandle(mapOf("ARG_CARD_ID" to listed.id)),
            settings, CartRemoteRepository(payments), settings)
        // Confirm is sent only after the delete view model has loaded the card.
        awaitMain { deleter.state.value.paymentMethod != null }
        deleter.onEvent(DeleteCardAction.Confirm)

        // The second refresh reads the server again, so an empty list shows that the deletion
        // reached the server.
        val again = pay.viewModelScope.launch { pay.onEvent(PayIdleAction.VALUE_2) }
        awaitMain { again.isCompleted }
        assertEquals(StringArg("ARG_CARD_ID", listed.id), cardId)
        assertTrue(pay.state.value.paymentMethods.isEmpty())
        // The client is closed before the server it calls.
        client.close()
        server.close()
    }
}
