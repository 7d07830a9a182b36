/*
 * Gives Firebase Remote Config default values for the content cache time and the wallet categories
 * JSON, then builds RemoteConfigRepository over an in-memory database. The test checks three
 * things: syncing stores the categories, exactly one park-switch analytics event is sent, and the
 * content cache expiry is read from config in milliseconds.
 */
package app.remoteconfig

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.poidetails.AnalyticsEvent
import app.analytics.events.AnalyticsPlatform
import app.analytics.events.ParkSwitch
import app.analytics.events.PlatformEventListener
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import cache.CacheExpiryRepository
import cacheexpiry.CacheRequest
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.state.SearchFilterActions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigWalletCategoriesTest {

    @Test
    fun theParksWalletCategoriesAndCacheTimeComeFromRemoteConfig() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote Config returns defaults for keys with no fetched value, so these reach the
        // repository without a fetch.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "cache_time_content" to "30",
                "wallet_categories" to """[{"category":"season","wallet":"passes","label":"Season Passes",""" +
                    """"types":[{"typeId":"SP","label":"Season Pass"}]}]""",
            ),
        )
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val events = ArrayList<AnalyticsEvent>()
        // Collects every analytics event the repository sends and ignores the platform argument.
        val analytics = PlatformEventListener { event, _: AnalyticsPlatform -> events.add(event) }
        // The park id is stored as lower-case cp, yet the event checked below is expected to carry
        // CP.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)

        // Dispatchers.Unconfined starts the repository's dispatched work on the calling thread.
        val repository = RemoteConfigRepository(
            database, ParkDataStore(context), remoteConfig, Dispatchers.Unconfined, CacheExpiryRepository(context),
            database, object : SearchFilterActions {}, Json { ignoreUnknownKeys = true }, context.resources, analytics,
            context,
        )
        repository.syncWalletCategories()

        assertEquals(listOf("Season Passes"), database.walletCategoryDao().getAllCategories().map { it.label })
        assertEquals("CP", (events.single() as ParkSwitch).parkId)
        // The config value 30 is read as seconds: 30 × 1000 = 30,000 ms.
        assertEquals(30_000L, repository.getCacheExpiryMillis(CacheRequest.CONTENT))
        database.close()
    }
}
