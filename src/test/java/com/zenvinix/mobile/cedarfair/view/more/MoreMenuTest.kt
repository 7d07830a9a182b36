/*
 * Builds MoreViewModel by hand over an in-memory database and a ktor client aimed at a
 * StandInServer on a free port, then drives it with events. A fixed menu entry must emit one
 * navigation event, and a dynamic entry must start a view intent. After MoreLifecycleLauncher
 * runs, the state must hold the park's link list, a MoreScreenState in place of the sections, and
 * a call to action. The test runs under a plain Application, so every dependency is the one
 * constructed here.
 */
package com.zenvinix.mobile.cedarfair.view.more

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.events2.EventChannel
import app.flow3.CedarFairRepository
import app.more.actions.MoreLifecycleLauncher
import app.more.actions.MoreLink
import app.more.actions.MoreScreenState
import app.more.actions.OnDynamicMenuItemClick
import app.more.actions.OnMenuItemClick
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import app.tickets.CacheExpiryProvider
import app.tickets.TicketListFetcher
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import links.LinkHandler
import menu.MoreSection
import more.MoreDynamicMenuMapper
import navigation.NavigateWithAction
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.UpcomingEventsRoute
import stubs.server.StandInServer

/**
 * Program A's More screen: a fixed entry opens its screen, a dynamic entry opens its address in the browser, and once
 * shown the screen lists the chosen park's link list and takes its first call to action from the content service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreMenuTest {

    @Test
    fun entriesOpenTheirScreenOrAddressAndTheParksLinksLoad() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        // Port 0 lets the server take any free port; baseUrl reports the one it got.
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            // With expectSuccess, ktor throws on non-2xx responses instead of decoding an error
            // body.
            expectSuccess = true
            // Relative request paths resolve under the server's a-content/ prefix.
            defaultRequest { url(server.baseUrl() + "a-content/") }
            // ignoreUnknownKeys lets responses carry fields the models do not declare without
            // failing decoding.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val store = ParkDataStore(context)
        // An empty map means every remote setting falls back to its default.
        val settings = remoteConfigOf(emptyMap())
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).build()
        val content = CedarFairRepository(
            database, ContentRepository(client, store), CacheExpiryRepository(context), DependencyPairProvider(client, store), settings,
        )
        val navigator = Navigator(EventChannel())
        val model = MoreViewModel(
            navigator, TicketListFetcher(content), CacheExpiryProvider(content, settings), LinkHandler(context),
            MoreDynamicMenuMapper(), settings,
        )
        // UNDISPATCHED runs the collector at once up to its suspension, so it is already waiting
        // on navigationEvents when the click below sends. Otherwise that event could be missed.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.first() }

        // In the initial state the first item is a MoreSection, and its first entry is the one
        // that navigates to upcoming events.
        val upcoming = (model.uiState.value.items.first() as MoreSection).moreItems.first()
        model.onEvent(OnMenuItemClick(upcoming))
        assertEquals(NavigateWithAction(UpcomingEventsRoute), sent.await())

        model.onEvent(OnDynamicMenuItemClick("https://example.com/faq"))
        // The shadow application records the intent LinkHandler started, so its action and data
        // can be checked.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/faq", opened.dataString)

        // Shown, the screen starts its content load and its calls to action (MoreLifecycleLauncher).
        MoreLifecycleLauncher(model).launch()
        withTimeout(10_000) {
            // All three parts arrive from separate loads, so the loop waits for all of them.
            // Idling the main looper runs work posted there, and delay yields to other coroutines
            // on the runBlocking thread.
            while (model.uiState.value.mobileLinkList == null || model.uiState.value.items.first() !is MoreScreenState || model.uiState.value.cta == null) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
        // single() also checks that the section list was replaced by exactly one screen.
        val screen = model.uiState.value.items.single() as MoreScreenState
        assertEquals("Plan Your Visit", screen.title)
        assertEquals(listOf("Park Hours", "Park Map"), screen.links.map(MoreLink::title))
        assertEquals(listOf("", "map-1"), screen.links.map(MoreLink::productId))
        assertEquals("Season Passes On Sale", model.uiState.value.cta!!.heading)
        server.close()
        client.close()
    }
}
