/*
 * Builds LookupViewModel twice, each time with e-mail and birthdate saved-state arguments, against
 * a StandInServer on an in-memory database. The first lookup uses a known e-mail, waits for step 1
 * and checks the one ticket listed. The second uses an unknown e-mail and expects a navigation to
 * the barcode destination. The whole test runs inside runBlocking, so suspend calls such as `edit`
 * and `receive` are made directly.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform

import account.AccountCoroutineScope
import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.datastore.SuflRepository
import app.events2.EventChannel
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.repository.flow.TicketRepository
import app.snackbar.SnackbarController
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import destinations.BarcodeDestination
import form.FieldErrorClearer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigateWithArguments
import navigation.Navigator
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.ResultProvider
import shell.ShellState
import stubs.server.StandInServer
import validation.ErrorMessages

/** Program A's pass lookup, opened with an e-mail and birthday as the add-pass form opens it, on the wallet stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LookupTest {

    @Test
    fun aLookupByEmailAndBirthdayListsThePassAndAnUnknownOneOpensNotFound() = runBlocking {
        StandInServer(0).use { server ->
            val context = RuntimeEnvironment.getApplication()
            // The park is set before ParkDataStore and the repository are built.
            context.parkDataStore.edit { it[ParkDataStore.parkIdKey] = "CP" }
            val parks = ParkDataStore(context)
            // There is no expectSuccess here, so error statuses do not make the client throw; the
            // response is returned to the caller as it is.
            val client = HttpClient(CIO) { defaultRequest { url(server.baseUrl()) } }
            // allowMainThreadQueries lets Room run queries on the calling thread; without it, Room
            // rejects queries made on the main thread.
            val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
            val repository = TicketRepository(DependencyPairProvider(client, parks), database, null, PlatformEventListener { _, _ -> }, SuflRepository(context), parks)
            // built as the app's graph builds it, opened with the lookup route's arguments
            fun lookup(navigator: Navigator, email: String) = LookupViewModel(
                navigator, AccountCoroutineScope(remoteConfigOf(emptyMap())), repository, Dispatchers.IO,
                SnackbarController(context.resources), ErrorMessages(),
                SavedStateHandle(mapOf("email" to email, "birthdate" to "1990-04-12")), ShellState(), ResultProvider(), FieldErrorClearer(),
            )

            // The e-mail is passed in mixed case, while the ticket's e-mail is asserted in lower
            // case, so what ends up on the ticket does not follow the case typed.
            val found = lookup(Navigator(EventChannel()), "Pat.Guest@example.com")
            // first{} suspends until the state reaches step 1; after 10 seconds the timeout fails
            // the test.
            val listed = withTimeout(10_000) { found.stateFlow.first { it.step == 1 } }
            // single() fails unless exactly one ticket is listed.
            val ticket = listed.tickets.single()
            assertEquals("T-700100201", ticket.id)
            assertEquals("Pat Guest", ticket.beldaVexHolderName)
            assertEquals("pat.guest@example.com", ticket.email)

            // A fresh channel separates the second view model's events from the first one's.
            val channel = EventChannel()
            // The result is not kept: building the view model is enough to start its lookup, since
            // the test does nothing else before waiting on the channel.
            lookup(Navigator(channel), "nobody@example.com")
            // receive suspends until the navigator queues an event, bounded by the timeout.
            val opened = withTimeout(10_000) { channel.pendingEvents.receive() }
            assertEquals(NavigateWithArguments(BarcodeDestination.INSTANCE, listOf(StringArg("barcode", ""))), opened)
            // The server is closed by the enclosing `use`.
            database.close()
            client.close()
        }
    }
}
