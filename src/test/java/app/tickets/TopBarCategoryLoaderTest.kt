/*
 * Checks that TopBarCategoryLoader turns the park's content pages into the tabs that
 * TopBarDataStoreImpl saves. It builds the same repository stack as the ticket fetch test, with a
 * cache_time_content setting, loads the categories, and reads back the home tab and the tab labels
 * from the store's flows. Then, with the server closed and the database emptied, a load returns
 * null and the tabs saved just before are left as they were.
 */
package app.tickets

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.datastore.TopBarDataStoreImpl
import app.flow3.CedarFairRepository
import app.network2.ContentRepository
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import browse.tabs.BrowseProductsTabId
import cache.CacheExpiryRepository
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopBarCategoryLoaderTest {

    @Test
    fun theParksExperiencesBecomeTheTopBarsTabsAndNoContentSavesNone() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val server = StandInServer(0)
        val client = HttpClient(CIO) { expectSuccess = true; defaultRequest { url(server.baseUrl() + "a-content/") } }
        val store = ParkDataStore(context)
        // The setting is a string of seconds, given to both the repository and the loader.
        val settings = remoteConfigOf(mapOf("cache_time_content" to "3600"))
        val repository = CedarFairRepository(
            database, ContentRepository(client, store), CacheExpiryRepository(context), DependencyPairProvider(client, store), settings,
        )
        val topBar = TopBarDataStoreImpl(context)
        val loader = TopBarCategoryLoader(repository, settings, topBar)

        // The content pages come back ordered admission, extras, places to stay
        assertEquals(listOf("park-admission", "extras-add-ons", "places-to-stay"), loader.loadTopBarCategories()!!.map { it.id })
        // Each flow's first value is read, so each check sees what the load saved.
        assertEquals(BrowseProductsTabId.ParkAdmission, topBar.homeTabFlow.first())
        // The fast lane tab is always added; the tabs keep the ids' order
        assertEquals(
            listOf(R.string.tab_bar_park_admission, R.string.single_use_fast_lane, R.string.tab_bar_extras_and_addons, R.string.tab_bar_places_to_stay),
            topBar.tabsFlow.first().map { it.labelRes },
        )

        // No content (nothing cached, service gone): nothing is saved over the tabs
        server.close()
        // Clearing the tables removes any cached content, so the loader has neither cache nor
        // network to draw on.
        database.clearAllTables()
        // Saving PlacesToStay first gives a known value that the failed load must leave unchanged.
        topBar.saveTopBarActions(listOf(BrowseProductsTabId.PlacesToStay))
        // The loader answers null, not an empty list, when it has nothing to load.
        assertNull(loader.loadTopBarCategories())
        assertEquals(BrowseProductsTabId.PlacesToStay, topBar.homeTabFlow.first())
        client.close()
        database.close()
    }
}
