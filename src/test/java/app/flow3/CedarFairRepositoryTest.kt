/*
 * Two tests of CedarFairRepository on an in-memory Room database, with park "cp" chosen first. The
 * first points one client at the server's "a-content/" path and checks several things: links are
 * cached into the links table, categories come back as one link list, and content is cached and
 * then read back from the database after the server closes. It also checks that a failing
 * categories call throws a NetworkException naming MobileLinkList. The second seeds one POI and
 * one event with raw SQL and checks that getEvents splits them into rides and shows, with the
 * show's times read and sorted.
 */
package app.flow3

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.categories.CategoryType
import app.network.ApiRequestType
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import cache.CacheExpiryRepository
import cache.CachePolicy
import cache.CachePolicyType
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CedarFairRepositoryTest {

    @Test
    fun theParksContentIsFetchedKeptInTheDatabaseAndReadBackWhenTheServiceFails() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            expectSuccess = true
            // A single client serves both the content and API collaborators here, so every request
            // resolves under "a-content/".
            defaultRequest { url(server.baseUrl() + "a-content/") }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val store = ParkDataStore(context)
        val repository = CedarFairRepository(
            database, ContentRepository(client, store), CacheExpiryRepository(context),
            DependencyPairProvider(client, store), remoteConfigOf(emptyMap()),
        )

        // cacheLinks writes the links table, which is checked with raw SQL to see the stored rows
        // rather than the models.
        repository.cacheLinks()
        database.query("SELECT id, description FROM links ORDER BY id", null).use {
            // Ordered by id, the first row is "accessibility".
            it.moveToFirst()
            assertEquals("accessibility", it.getString(0))
            // A link sent without a description is kept with an empty one.
            assertEquals("", it.getString(1))
            // count is the number of rows in the result, whatever the cursor position.
            assertEquals(2, it.count)
        }
        // single() fails unless exactly one link list comes back.
        val linkList = repository.getCategories().single()
        assertEquals("Plan Your Visit", linkList.heading)
        assertEquals(2, linkList.links.size)

        val policy = CachePolicy(CachePolicyType.EXPIRES, 60_000L)
        // Fetched while the server runs, in the order returned, under a 60_000 ms expiry.
        assertEquals(listOf("Park Admission", "Places to Stay", "Extras & Add-Ons"), repository.getCachedContent(policy)!!.map { it.title })
        // After this, every request fails, so later answers come from the database or throw.
        server.close()
        // With the service gone, the content kept in the database is the answer.
        assertEquals(listOf("park-admission", "places-to-stay", "extras-add-ons"), repository.getCachedContent(policy)!!.map { it.id })
        // A call that fails surfaces as the code's NetworkException, naming the request.
        val failed = assertThrows(CedarFairException.NetworkException::class.java) { runBlocking { repository.getCategories() } }
        // apiFailureId names the request that failed.
        assertEquals(ApiRequestType.MobileLinkList.value, failed.apiFailureId)
        client.close()
        database.close()
    }

    @Test
    fun eventsAndPoisAreListedByTheirCategoryWithTheEventsTimesOfTheDaySorted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.apply {
            // The values are positional, so they depend on the table's column order; reordering
            // the entity's columns breaks these inserts.
            execSQL("INSERT INTO pois VALUES ('poi-1', 'Top Coaster', 1, NULL, 2, NULL, '[\"Thrill\"]')")
            // The type is stored as 'ENTERTAINMENT' and is expected back as "Entertainment".
            execSQL("INSERT INTO events VALUES ('event-1', 'Night Show', 'ENTERTAINMENT', NULL, 1, NULL, '[]', NULL, NULL)")
        }
        StandInServer(0).use { server ->
            val content = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl() + "a-content/") } }
            // Two clients here: content requests go under "a-content/", API requests to the root.
            val api = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl()) } }
            val store = ParkDataStore(context)
            val repository = CedarFairRepository(
                database, ContentRepository(content, store), CacheExpiryRepository(context),
                DependencyPairProvider(api, store), remoteConfigOf(mapOf("time_zone" to "America/New_York")),
            )

            // getEvents yields two groups, destructured with rides first and shows second.
            val (rides, shows) = repository.getEvents()
            assertEquals(CategoryType.RIDES, rides.type)
            // The POI seeded above comes back as the single ride, typed "RIDE".
            assertEquals("RIDE", rides.items.single().type)
            assertEquals(CategoryType.SHOWS_N_EVENTS, shows.type)
            val show = shows.items.single()
            assertEquals("Entertainment", show.type)
            // "7:30 PM,1:00 PM,16:00": 12- and 24-hour times, read and put in order.
            assertEquals(listOf("13:00", "16:00", "19:30"), show.times.map { SimpleDateFormat("HH:mm").format(it) })
            // Both clients are closed inside use, before the server shuts down.
            content.close()
            api.close()
        }
        database.close()
    }
}
