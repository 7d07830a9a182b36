package park.venue

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.cache.Cache
import app.continuation2.RenviDexRepository
import app.network2.DependencyPairProvider
import app.operatinghours.OperatingHoursRepository
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import cache.CacheExpiryRepository
import cache.CachePolicyType
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import ticket.TicketExpiryProvider
import venue.hours.dao.EventHoursDao
import venue.hours.dao.OperatingHoursDao
import venue.hours.dao.ShowHoursDao
import venue.status.ClosedStatus
import venue.status.OpenStatus

/** The park's points of interest as the explore screens observe them (observeParkData), from the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkInfoProviderTest {
    /**
     * Port 0 takes any free port; baseUrl then tells the client which port was chosen.
     */
    private val server = StandInServer(0)
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A Cache that emits a single Unit, stores nothing and returns null from get; the hours
     * repository receives it in two places.
     */
    private val noSignature = object : Cache {
        override fun observe() = flowOf<Any>(Unit)
        override fun put(key: String) = Unit
        override fun get(key: String): Any? = null
    }

    @After
    fun tearDown() {
        // The client and server are fields of each test instance, so each test closes its own
        // pair.
        client.close()
        server.close()
    }

    @Test
    fun theParksPoisComeWithTheirWaitTimesAndVenueStatuses() = runBlocking {
        // edit takes a suspend lambda on MutablePreferences, and ParkIdCollector is cast to that
        // type so that it writes park id cp.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val api = DependencyPairProvider(client, ParkDataStore(context))
        // remoteConfigOf(emptyMap()) gives the hours repository no remote values, and its work
        // runs on Dispatchers.IO.
        val hours = OperatingHoursRepository(
            OperatingHoursDao(database), database.venueHoursDaoHolder(), ShowHoursDao(database), api,
            remoteConfigOf(emptyMap()), EventHoursDao(database), noSignature, Dispatchers.IO, noSignature,
            CoroutineScope(Dispatchers.IO),
        )
        val provider = ParkInfoProvider(StateHolder(api, database), TicketExpiryProvider(api), RenviDexRepository(database, api, CacheExpiryRepository(context)), hours)

        // first() takes only the first emission; the cast to a list of PoiWithWaitTime is
        // unchecked.
        val pois = provider.observeParkData("1", CachePolicyType.EXPIRES).first() as List<app.poi2.PoiWithWaitTime>

        assertEquals(listOf("fims-101", "fims-102", "fims-201", "fims-401"), pois.map { it.poi.fimsId })
        assertEquals(45, pois[0].waitTime!!.regular)
        assertEquals(OpenStatus.instance, pois[0].renviDex)
        // A POI without a wait time or a venue status stays in the list without them.
        assertEquals(null, pois[2].waitTime)
        // Index 2, fims-201, has a closed status but no wait time, while index 3, fims-401, has no
        // status at all.
        assertEquals(ClosedStatus.instance, pois[2].renviDex)
        assertEquals(null, pois[3].renviDex)
    }
}
