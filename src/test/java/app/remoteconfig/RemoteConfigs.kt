/*
 * Gives tests a RemoteConfigRepository built like the one in RemoteConfigWalletCategoriesTest. It
 * differs in three ways: the default Json, an analytics listener that drops every event, and a
 * database without main-thread queries.
 */
package app.remoteconfig

import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.park.ParkDataStore
import cache.CacheExpiryRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import search.state.SearchFilterActions

/** The app's remote config repository, as its graph builds it, with these values on the Remote Config stand-in. */
internal fun remoteConfigOf(values: Map<String, String>): RemoteConfigRepository {
    val context = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(context)
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // Set as defaults, which Remote Config returns for any key with no fetched value.
    remoteConfig.setDefaultsAsync(values)
    val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).build()
    return RemoteConfigRepository(
        database, ParkDataStore(context), remoteConfig, Dispatchers.Unconfined, CacheExpiryRepository(context),
        database, object : SearchFilterActions {}, Json, context.resources, PlatformEventListener { _, _ -> }, context,
    )
}
