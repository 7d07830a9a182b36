/*
 * contactSettings wraps remote config built from a map in AccountCoroutineScope; ErrorStateTest
 * uses the same helper. The test starts collecting navigation events before the view model is
 * created. It then sends SearchAgain and CallSupport and checks the two navigation events, in
 * order, and the dial event.
 */
package com.zenvinix.mobile.cedarfair.wallet.error.notFound

import account.AccountCoroutineScope
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.events2.EventChannel
import app.navigation.WalletLookupRoute
import app.remoteconfig.remoteConfigOf
import errorstate.DialPhone
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.NavigateWithAction
import navigation.Navigator
import notfound.CallSupport
import notfound.SearchAgain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The park's contact settings on remote config, as the app's graph builds them. */
internal fun contactSettings(values: Map<String, String>) = AccountCoroutineScope(remoteConfigOf(values))

/** Program A's pass-not-found screen: searching again reopens the lookup, calling support dials the park's number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotFoundTest {

    @Test
    fun searchAgainReopensTheLookupAndSupportDialsTheParksNumber() = runBlocking {
        val navigator = Navigator(EventChannel())
        // UNDISPATCHED runs the collector straight away up to its first suspension, so it is
        // subscribed before any event is sent; on runBlocking's single thread a default start
        // would not run it until the test suspended. take(2) ends the collection after two events,
        // so await() returns.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.take(2).toList() }
        val viewModel = NotFoundViewModel(
            contactSettings(mapOf("customer_service_phone" to "555-0100")),
            SavedStateHandle(mapOf("barcode" to "123")),
            navigator,
        )

        viewModel.onEvent(SearchAgain)
        viewModel.onEvent(CallSupport)

        // SearchAgain alone accounts for both expected events: Back first, then the lookup route.
        assertEquals(listOf(Back.INSTANCE, NavigateWithAction(WalletLookupRoute.INSTANCE)), sent.await())
        assertEquals(DialPhone("555-0100"), viewModel.events.first())
    }
}
