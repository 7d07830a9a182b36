/*
 * Checks TicketListFetcher against a StandInServer on a free port. The park id is written to the
 * park data store first. A Ktor client with JSON content negotiation is then pointed at the
 * server's a-content path and handed, with an in-memory Room database, to the CedarFairRepository
 * that the fetcher wraps. The first fetch must give exactly one list with its heading, placement
 * and links; after the server closes, the same fetcher must give an empty list.
 */
package app.tickets

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.flow3.CedarFairRepository
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.remoteconfig.remoteConfigOf
import cache.CacheExpiryRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import content.Link
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketListFetcherTest {

    @Test
    fun theParksLinkListIsReadFromTheServiceAndAFailedCallGivesNoList() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The cast lets the ParkIdCollector be passed to edit as its transform, so the park id is
        // stored before any fetch.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        // Port 0 lets the server take any free port; baseUrl then gives the address it got.
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            // With expectSuccess, Ktor throws on a non-success status instead of handing the
            // response back.
            expectSuccess = true
            defaultRequest { url(server.baseUrl() + "a-content/") }
            // ignoreUnknownKeys lets fields that the models do not declare be skipped instead of
            // failing the decode.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val store = ParkDataStore(context)
        val fetcher = TicketListFetcher(
            CedarFairRepository(
                database, ContentRepository(client, store), CacheExpiryRepository(context),
                DependencyPairProvider(client, store), remoteConfigOf(emptyMap()),
            )
        )

        val list = fetcher.fetchTicketsSafely().single()
        assertEquals("Plan Your Visit", list.heading)
        assertEquals("more", list.screenPlacement)
        @Suppress("UNCHECKED_CAST")
        val links = list.links as List<Link>
        assertEquals(listOf("Park Hours", "Park Map"), links.map { it.title })
        // A link sent without a product id gets an empty one.
        assertEquals(listOf("", "map-1"), links.map { it.productId })

        server.close()
        // The closed server makes the call fail, and fetchTicketsSafely answers with an empty list
        // instead of throwing.
        assertEquals(emptyList<Any>(), fetcher.fetchTicketsSafely())
        client.close()
        database.close()
    }
}
