/*
 * Drives a ValviLixViewModel built by hand from an in-memory Room database, a CIO Ktor client and
 * the app's repositories, then checks that Back works in two stages. A collector on the
 * navigator's events is started before any event is sent, so it can catch the first navigation
 * that the view model emits. The first Back only clears the detail flag in the state. The second
 * Back, with no detail open, sends the navigation event.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.datastore.SuflRepository
import app.datastore.TopBarDataStoreImpl
import app.events2.EventChannel
import app.flow3.CedarFairRepository
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.remoteconfig.remoteConfigOf
import app.repository.flow.TicketRepository
import app.snackbar.SnackbarController
import app.tickets.TopBarCategoryLoader
import app.tickets.WalletTicketsRepository
import app.valvilix.OnBackClick
import app.valvilix.OnExpiredPassClick
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import datastore.AccountDataStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.Back
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionStore

/** Program A's expired season passes sheet: a clicked pass opens its detail, Back closes it, then leaves the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValviLixTest {

    @Test
    fun backClosesAnOpenPassDetailBeforeLeavingTheSheet() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The in-memory database keeps nothing between runs, and allowMainThreadQueries lets Room
        // run queries on the thread that runBlocking uses.
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val client = HttpClient(CIO)
        val parks = ParkDataStore(context)
        val settings = remoteConfigOf(emptyMap())
        val tickets = TicketRepository(
            DependencyPairProvider(client, parks), database, null, PlatformEventListener { _, _ -> }, SuflRepository(context), parks,
        )
        val navigator = Navigator(EventChannel())
        // UNDISPATCHED runs the body until it suspends inside first(), so the collector is already
        // waiting before any event is sent. With the default start, it would not begin until
        // runBlocking's thread suspends, and that first happens at await.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.first() }
        // built as the app's graph builds it
        val viewModel = ValviLixViewModel(
            navigator, AccountDataStore(), WalletTicketsRepository(tickets), tickets,
            SavedStateHandle(mapOf("ticketId" to "T-1")),
            TopBarCategoryLoader(
                CedarFairRepository(database, ContentRepository(client, parks), CacheExpiryRepository(context), DependencyPairProvider(client, parks), settings),
                settings, TopBarDataStoreImpl(context),
            ),
            SnackbarController(context.resources), Dispatchers.Unconfined, SessionStore(),
        )

        // The state is read straight after onEvent with no waiting, so the click must update the
        // state within that call.
        viewModel.onEvent(OnExpiredPassClick("T-1"))
        assertTrue(viewModel.stateFlow.value.showExpiredPassDetail)
        viewModel.onEvent(OnBackClick.INSTANCE)
        assertFalse(viewModel.stateFlow.value.showExpiredPassDetail)
        // The first Back only closed the detail, so the collector has received nothing yet.
        assertFalse(sent.isCompleted)
        viewModel.onEvent(OnBackClick.INSTANCE)
        // With no detail open, the second Back sends Back.INSTANCE, and it is the first event that
        // first() returns.
        assertEquals(Back.INSTANCE, sent.await())
        database.close()
        client.close()
    }
}
