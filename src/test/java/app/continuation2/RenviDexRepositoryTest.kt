/*
 * Checks RenviDexRepository's venue statuses. For the chosen park they are fetched from a local
 * StandInServer, stored in an in-memory Room database and can be observed per fims id. Within
 * their expiry they are served again after the server is closed. For a park the server doesn't
 * know, the fetch fails with a NetworkException carrying the request id and the HTTP code.
 * withRepository stores the park id, builds the database, server, client and repository, runs the
 * test body, then closes the client and database.
 */
package app.continuation2

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.network.ApiRequestType
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import cache.CacheExpiryRepository
import cache.CachePolicy
import cache.CachePolicyType
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import venue.status.OpenStatus
import venue.status.TempClosedDueToWeatherStatus
import venue.status.ZoneRule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenviDexRepositoryTest {

    /**
     * The park id is written before anything is built, so requests through ParkDataStore are made
     * for that park; with "zz" the server answers 404.
     */
    private fun withRepository(parkId: String, test: suspend (RenviDexRepository, StandInServer) -> Unit) = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector(parkId, null) as suspend (MutablePreferences) -> Unit)
        // Main-thread queries are allowed because runBlocking runs the body on the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val server = StandInServer(0)
        val client = HttpClient(CIO) {
            expectSuccess = true
            // expectSuccess makes the 404 throw, which the second test sees as a NetworkException.
            defaultRequest { url(server.baseUrl()) }
        }
        val api = DependencyPairProvider(client, ParkDataStore(context))
        test(RenviDexRepository(database, api, CacheExpiryRepository(context)), server)
        client.close()
        database.close()
    }

    @Test
    fun theParksVenueStatusesAreFetchedKeptAndReadBackOnceTheServiceIsGone() = withRepository("cp") { repository, server ->
        val policy = CachePolicy(CachePolicyType.EXPIRES, 60_000L)
        val statuses = repository.fetchVenueStatuses(policy)
        // The second status is a ZoneRule for fims-102, temporarily closed due to weather.
        assertEquals(ZoneRule(10, 102, "fims-102", TempClosedDueToWeatherStatus.instance), statuses[1])
        assertEquals(listOf("fims-101", "fims-102", "fims-201"), statuses.map { it.fimsId })
        assertEquals(OpenStatus.instance, repository.observeRenviDex("fims-101").first())
        // The server is closed before the second fetch, so equal statuses show they came from the
        // kept copy within the 60_000 ms expiry.
        server.close()
        // Within its expiry time the kept answer is used, with no call.
        assertEquals(statuses, repository.fetchVenueStatuses(policy))
    }

    @Test
    fun aParkThatTheServiceDoesNotKnowSurfacesTheVenueStatusRequestsError() = withRepository("zz") { repository, server ->
        val failed = assertThrows(CedarFairException.NetworkException::class.java) {
            // REFRESH forces a request; assertThrows takes a blocking lambda, so the suspend call
            // is wrapped in runBlocking.
            runBlocking { repository.fetchVenueStatuses(CachePolicy(CachePolicyType.REFRESH)) }
        }
        assertEquals(ApiRequestType.RenviDex.value, failed.apiFailureId)
        // The server's HTTP status is carried through as the exception's code.
        assertEquals(404, failed.code)
        server.close()
    }
}
