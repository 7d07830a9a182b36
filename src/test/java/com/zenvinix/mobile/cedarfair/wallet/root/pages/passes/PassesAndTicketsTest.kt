/*
 * Builds PassesAndTicketsViewModel from an in-memory database, a Ktor client aimed at a
 * StandInServer and one TicketRepository, which is passed in several roles. The view model also
 * gets an OfferRepository built on the same api, settings and location instances. The order
 * matters: the park is set first, then a barcode is added, then a refresh task runs. After that
 * the test polls until the load state leaves Loading, and only then checks the count, the loaded
 * ids and the category choice.
 */
package com.zenvinix.mobile.cedarfair.wallet.root.pages.passes

import account.AccountCoroutineScope
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.continuation2.RenviDexRepository
import app.datastore.SuflRepository
import app.events2.EventChannel
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.parkDataStore
import app.passes.ui.PassesAndTicketsRefreshTask
import app.remoteconfig.remoteConfigOf
import app.repository.flow.TicketRepository
import app.snackbar.SnackbarController
import app.tickets.WalletTicketsRepository
import app.ui3.TopBarCoroutineScope
import app.venue3.OfferRepository
import app.venue3.WaitTimesRepository
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import loading.LoadState
import location.LocationListener
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.WalletFlowStarter
import store.sync.ProductUpgradeManager
import stubs.server.StandInServer

/** Program A's pass list: refreshing it loads the user's passes from the stand-in, counted and filed by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassesAndTicketsTest {

    @Test
    fun refreshLoadsTheUsersPassesFromTheStandIn() {
        StandInServer(0).use { server ->
            val context = RuntimeEnvironment.getApplication()
            // The park must be stored before ParkDataStore, the api and the repositories are
            // built.
            runBlocking { context.parkDataStore.edit { it[ParkDataStore.parkIdKey] = "CP" } }
            val parks = ParkDataStore(context)
            // expectSuccess makes any non-2xx response throw, so a failed load is not mistaken for
            // an empty one.
            val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl()) } }
            // allowMainThreadQueries lets Room answer queries from the thread the test and the
            // main looper run on.
            val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
            // The api, settings and location are each built once and shared, so the view model and
            // the offers read the same instances.
            val api = DependencyPairProvider(client, parks)
            val settings = remoteConfigOf(emptyMap())
            val location = LocationListener()
            val tickets = TicketRepository(api, database, null, PlatformEventListener { _, _ -> }, SuflRepository(context), parks)
            // The pass is added before the refresh, so the refresh has something to load.
            runBlocking { tickets.addBarcode("700100200") }
            // built as the app's graph builds it
            val viewModel = PassesAndTicketsViewModel(
                Navigator(EventChannel()), WalletTicketsRepository(tickets), tickets, WalletFlowStarter(tickets),
                SnackbarController(context.resources), database.analyticsTracker(), location, TopBarCoroutineScope(tickets),
                tickets,
                OfferRepository(
                    ProductUpgradeManager(), settings, AccountCoroutineScope(settings),
                    RenviDexRepository(database, api, CacheExpiryRepository(context)), parks, tickets, location,
                    Dispatchers.Unconfined, WaitTimesRepository(api),
                ),
            )

            // run() suspends, so runBlocking holds the test until the task returns. The view
            // model's state may still be loading after that, which is why the polling below
            // follows.
            runBlocking { PassesAndTicketsRefreshTask(viewModel, false).run() }
            // `rounds++ < 250` compares before incrementing, so the loop idles at most 250 times
            // (rounds 0 to 249). It stops as soon as the state is not Loading, including at once
            // if it never was.
            var rounds = 0
            while (viewModel.stateFlow.value.loadState is LoadState.Loading && rounds++ < 250) {
                // Idling runs the main-looper tasks that move the state on.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            val state = viewModel.stateFlow.value
            assertEquals(1, state.ticketCount)
            // the pass's admission ticket (its DNS record left out), filed under its category, which is chosen
            val loaded = (state.loadState as LoadState.Success).output
            assertEquals(listOf("T-700100201"), loaded.map { it.id })
            // The one category present is also the selected one.
            assertEquals(listOf("SP"), state.categories)
            assertEquals("SP", state.selectedCategory)
            // The server is closed by the enclosing `use`.
            database.close()
            client.close()
        }
    }
}
