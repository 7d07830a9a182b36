package com.zenvinix.mobile.cedarfair.view.explore.root

import account.AccountCoroutineScope
import af.FlagMapper
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import analytics.AnalyticsTracker
import app.analytics.events.AnalyticsDispatcher
import app.auth.CheckSignInStatus
import app.auth.CognitoAuthDataSource
import app.cache.Cache
import app.cache.SignatureEventCache
import app.continuation2.RenviDexRepository
import app.events2.EventChannel
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.operatinghours.OperatingHoursRepository
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.poi2.PoiWithWaitTime
import app.remoteconfig.remoteConfigOf
import app.venue.OperatingHoursLoader
import app.venue.SignatureEventLoader
import app.venue3.OfferRepository
import app.venue3.WaitTimesRepository
import cache.CacheExpiryRepository
import cache.CachePolicyType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationViewHolder
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import links.LinkHandler
import location.LocationListener
import map.MapElement
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import park.venue.ParkInfoProvider
import park.venue.StateHolder
import repository.WalletRepository
import search.state.SearchFilterStore
import session.SessionStore
import settings.ApiSettings
import store.sync.ProductUpgradeManager
import stubs.server.StandInServer
import sync.SyncDataSource
import sync.SyncStateStore
import ticket.TicketExpiryProvider
import venue.hours.dao.EventHoursDao
import venue.hours.dao.OperatingHoursDao
import venue.hours.dao.ShowHoursDao
import venue.hours.dao.VenueHoursDaoHolderA
import vq.DistanceCalculator

/** The explore list: the park's POIs come from the stand-in through the park view into the explore view model's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreListTest {
    private val server = StandInServer(0)
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }

    @After
    fun tearDown() {
        client.close()
        server.close()
    }

    @Test
    fun theExploreListShowsTheParksPois() {
        val app = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(app, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        @Suppress("UNCHECKED_CAST")
        runBlocking { app.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
        val api = DependencyPairProvider(client, ParkDataStore(app))
        val remoteConfig = remoteConfigOf(emptyMap())
        val scope = AccountCoroutineScope(remoteConfig)
        val noSignature = object : Cache {
            override fun observe() = flowOf<Any>(Unit)
            override fun put(key: String) = Unit
            override fun get(key: String): Any? = null
        }
        val hours = OperatingHoursRepository(
            OperatingHoursDao(database), database.venueHoursDaoHolder(), ShowHoursDao(database), api,
            remoteConfig, EventHoursDao(database), noSignature, Dispatchers.IO, noSignature, CoroutineScope(Dispatchers.IO),
        )
        val venues = RenviDexRepository(database, api, CacheExpiryRepository(app))
        val park = ParkInfoProvider(StateHolder(api), TicketExpiryProvider(api), venues, hours)
        val filters = SearchFilterStore()
        val pois = ns.PoiRepository(database, filters)
        val settings = ApiSettings(
            api, database, SyncDataSource(), SyncStateStore(), filters, CacheExpiryRepository(app), remoteConfig,
            VenueHoursDaoHolderA(database), Any(), scope,
        )
        val analytics = AnalyticsDispatcher(emptySet<Any>())
        val layer = CoordinateAnnotationLayer(app, object : CoordinateAnnotationLayer.Adapter<MapElement> {
            override fun annotationLocation(element: MapElement) = element.coordinate
            override fun createView(parent: android.view.ViewGroup, viewType: Int): CoordinateAnnotationViewHolder = error("no views")
            override fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: MapElement) {}
        })
        // The wallet is not read on the explore list.
        val wallet = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletRepository::class.java)) { _, _, _ -> error("no wallet") } as WalletRepository
        val location = LocationListener()
        @Suppress("UNCHECKED_CAST")
        val attractions = park.observeParkData("1", CachePolicyType.EXPIRES) as Flow<List<PoiWithWaitTime>>

        val viewModel = ExploreViewModel(
            Navigator(EventChannel()),
            AnalyticsTracker(analytics, CheckSignInStatus(CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(app), FirebaseCrashlytics.getInstance(), ParkDataStore(app)))),
            park, pois, settings, SavedStateHandle(), location, analytics, LinkHandler(app), FlagMapper(), attractions, scope,
            DistanceCalculator(), layer,
            OfferRepository(ProductUpgradeManager(), remoteConfig, scope, venues, StateHolder(api), wallet, location, Dispatchers.IO, WaitTimesRepository(api)),
            SessionStore(), OperatingHoursLoader(hours, SignatureEventLoader(scope, Json)), SignatureEventCache(flowOf(null)), pois, analytics,
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.stateFlow.value.pois.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(listOf("fims-101", "fims-102", "fims-201", "fims-401"), viewModel.stateFlow.value.pois.map { it.poi.fimsId })
    }
}
