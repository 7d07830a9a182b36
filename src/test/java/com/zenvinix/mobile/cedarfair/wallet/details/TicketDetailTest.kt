/*
 * Loads one pass into a ticket-detail view model and checks the shown state and the share event,
 * with a Robolectric application, an in-memory Room database and a Ktor CIO client aimed at a
 * StandInServer. The steps run in a fixed order. The park id is written to DataStore first, then
 * the TicketRepository adds a barcode through the server. Only then is the view model built, with
 * saved-state arguments naming the ticket id, and the test polls it until it has loaded. The view
 * model posts its work on Dispatchers.Main, so the test must idle Robolectric's main looper itself
 * before the state can change.
 */
package com.zenvinix.mobile.cedarfair.wallet.details

import account.AccountCoroutineScope
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.datastore.SuflRepository
import app.events2.EventChannel
import app.network2.DependencyPair
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.repository.flow.TicketRepository
import app.snackbar.SnackbarController
import app.ticketdetail.state.OnShare
import app.ticketdetail.state.ShareContentEvent
import app.tickets.WalletTicketsRepository
import app.tickets2.Ticket
import checkout.CheckoutRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import flows.FlowHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import links.LinkHandler
import location.LocationListener
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.data.PaymentRepositoryImpl
import stubs.server.StandInServer
import tickets.PassRepository
import ui.text.Empty

/** A pass's details: opened from the wallet with its ticket's id (all types), the pass's ticket is shown and selected; sharing it sends its barcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketDetailTest {

    @Test
    fun theOpenedPassShowsItsTicketAndSharesItsBarcode() {
        // `use` closes the server when the block ends, even if an assertion throws. The client
        // takes its address from baseUrl(), so it does not depend on the port number passed in.
        StandInServer(0).use { server ->
            val context = RuntimeEnvironment.getApplication()
            // The park id must be in DataStore before ParkDataStore and the repository are built,
            // so their requests carry a park. `edit` suspends, so it needs runBlocking.
            runBlocking { context.parkDataStore.edit { it[ParkDataStore.parkIdKey] = "CP" } }
            val parks = ParkDataStore(context)
            // With expectSuccess the client throws on a non-2xx status, so a failed server call
            // shows up as an exception rather than as an empty body. defaultRequest sends every
            // relative path to the server.
            val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl()) } }
            // The database lives only in memory, so each run starts with no stored tickets.
            val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).build()
            val tickets = TicketRepository(DependencyPairProvider(client, parks), database, null, PlatformEventListener { _, _ -> }, SuflRepository(context), parks)
            // This runs to completion before the view model exists, so the repository already
            // holds the pass when the view model starts reading it.
            runBlocking { tickets.addBarcode("700100200") }
            // the terms address comes from the shipped remote-config defaults
            val settings = remoteConfigOf(emptyMap())
            // built as the app's graph builds it (view-model component, case 72), opened as WalletDetailsRoute opens it
            val viewModel = TicketDetailViewModel(
                Navigator(EventChannel()), SavedStateHandle(mapOf("ticketType" to "", "ticketId" to "T-700100201")),
                PassRepository(tickets), { context.getSharedPreferences("session", 0) }, tickets, Dispatchers.Main,
                WalletTicketsRepository(tickets), PlatformEventListener { _, _ -> },
                CheckoutRepository(PaymentRepositoryImpl(DependencyPair(client, parks), FlowHolder())), SnackbarController(context.resources),
                AccountCoroutineScope(settings), LocationListener(), settings, LinkHandler(context),
            )
            // The loop runs up to 250 rounds of idle-plus-20-ms, roughly five seconds. Once
            // tickets are present and loading is off, the rest of the rounds skip their body
            // without sleeping; for example, if loading ends by round 3, the other 247 rounds cost
            // nothing.
            repeat(250) {
                if (viewModel.stateFlow.value.tickets.isEmpty() || viewModel.stateFlow.value.isLoading) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
            }

            // single() fails unless exactly one ticket is listed, and the cast fails if that item
            // is not a Ticket.
            val state = viewModel.stateFlow.value
            val ticket = state.tickets.single() as Ticket
            assertEquals("T-700100201", ticket.id)
            // The opened ticket is the only one listed, so it is selected at index 0.
            assertEquals(0, state.findSelectedIndex())
            assertEquals("http://127.0.0.1:8787/pages/terms.html", state.passDetailsTermsUrl)

            // The test reads the share event after handleIntent returns. The 5-second timeout
            // makes a missing event fail the test instead of hanging it, and the cast checks the
            // event's type.
            runBlocking { viewModel.handleIntent(OnShare(false, ticket)) }
            val shared = runBlocking { withTimeout(5_000) { viewModel.events.first() } } as ShareContentEvent
            assertEquals("700100201", shared.barcode)
            // the stand-in's ticket is of no wallet type (its type is its locations, North-Park), so the share names none
            assertEquals(Empty.instance, shared.type)
            // Only the database and client are closed here; the server is closed by the enclosing
            // `use`.
            database.close()
            client.close()
        }
    }
}
