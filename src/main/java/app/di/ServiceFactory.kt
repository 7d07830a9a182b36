package app.di

import analytics.events.AirshipEventHandler
import analytics.events.FirebaseEventHandler
import android.content.Context
import android.location.LocationManager
import androidx.room.Room
import app.analytics.events.AnalyticsDispatcher
import app.navigation.IndexedLambda
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import cache.CacheExpiryRepository
import com.cedarfair.dorneypark.R
import com.fenravik.api.client.ProjectApiRoot
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Provider
import kotlinx.serialization.json.Json
import search.state.SearchFilterStore
import sync.SyncDataSource
import sync.SyncStateStore

/**
 * The app component's provider switch (what Hilt generates as the component's SwitchingProvider): each binding id
 * builds what the component's fields and getters read under it. Ids that no line of the component types are not
 * known here and fail as ServiceProvider's unknown kinds do. Id 21 is the WAF token requests' factory
 * (TokenRequestFactory, which takes this switch and reads the component through its `module`); it is unknown here too
 * while the WAF SDK is out of the build (README).
 */
class ServiceFactory(@JvmField val module: AppComponent, private val id: Int) : Provider<Any> {

    private val context: Context
        get() = ApplicationContextModule_ProvideContextFactory.provideContext(module.application)

    override fun get(): Any = when (id) {
        4 -> SharedPrefsStore(context)
        10 -> Room.databaseBuilder(context, CedarFairDatabase::class.java, "cedarfair.db").build()
        11 -> ParkDataStore(context)
        12 -> FirebaseRemoteConfig.getInstance()
        13 -> CacheExpiryRepository(context)
        14 -> SearchFilterStore()
        15 -> Json { IndexedLambda(23).invoke(this) }
        16 -> context.resources
        17 -> AnalyticsDispatcher(setOf(FirebaseEventHandler(FirebaseAnalytics.getInstance(context)), AirshipEventHandler()))
        20 -> DependencyPairProvider(httpClient(), module.parkDataStore.get() as ParkDataStore)
        35, 48 -> ProjectApiRoot()
        40 -> FirebaseCrashlytics.getInstance()
        41 -> SyncDataSource()
        42 -> DependencyHolder(httpClient())
        43 -> ContentRepository(httpClient(), module.parkDataStore.get() as ParkDataStore)
        45 -> SyncStateStore()
        55 -> context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        else -> throw AssertionError(id)
    }

    /** The back end's client, set up with the call log, gzip/deflate, call times and the component's JSON. */
    private fun httpClient(): HttpClient = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(context.getString(R.string.api_base_url)) }
        install(Logging) { IndexedLambda(19).invoke(this) }
        install(ContentEncoding) { IndexedLambda(20).invoke(this) }
        install(ResponseObserver) { IndexedLambda(21).invoke(this) }
        install(ContentNegotiation) { json(module.rawProvider15.get() as Json) }
    }
}
