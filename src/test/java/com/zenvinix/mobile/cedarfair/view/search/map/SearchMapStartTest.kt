/*
 * Tests how the search map view model starts and how the fast-lane product flow behaves. The first
 * test hands a found POI to the view model through ApiSettings.setItems, as search does. It then
 * runs the view model's start action and drains the main looper. The state should then hold that
 * POI and the products from the view model's product flow. The second test points
 * ProductUpgradeManager at a StandInServer and collects only the first list from suflProductsOf.
 * This shows that stopping the collector after one emission still returns the park's products.
 */
package com.zenvinix.mobile.cedarfair.view.search.map

import account.AccountCoroutineScope
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.di.suflProductsOf
import app.events2.EventChannel
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.poi2.Poi
import app.poi2.PoiLocation
import app.poi2.PoiWaitTime
import app.poi2.PoiWithWaitTime
import app.productlist.Product
import app.remoteconfig.remoteConfigOf
import cache.CacheExpiryRepository
import com.fenravik.api.client.ProjectApiRoot
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationViewHolder
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import search.state.SearchFilterStore
import searchmap.ViewModelActionLambda
import settings.ApiSettings
import store.sync.ProductUpgradeManager
import stubs.server.StandInServer
import sync.SyncDataSource
import sync.SyncStateStore
import venue.hours.dao.VenueHoursDaoHolderA

/** The search map's start: the POIs that search handed on are shown, with the park's fast-lane products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMapStartTest {

    @Test
    fun theStartShowsTheSearchsPoisAndTheParksFastLaneProducts() {
        val app = RuntimeEnvironment.getApplication()
        // An in-memory Room database, so nothing persists between tests. Main-thread queries are
        // allowed because the looper is drained on the test thread.
        val database = Room.inMemoryDatabaseBuilder(app, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        val remoteConfig = remoteConfigOf(emptyMap())
        // ApiSettings is built from the same database and remote config that the venue-hours
        // holder and account scope receive.
        val settings = ApiSettings(
            DependencyPairProvider(HttpClient(CIO), ParkDataStore(app)), database, SyncDataSource(), SyncStateStore(),
            SearchFilterStore(), CacheExpiryRepository(app), remoteConfig, VenueHoursDaoHolderA(database), Any(),
            AccountCoroutineScope(remoteConfig),
        )
        // Unlike the refresh test's POIs, this one has a location, "41.48", "-82.68".
        val found = PoiWithWaitTime(
            Poi(
                "fims-a", "a", "Coaster", null, 1, "Thrill ride", null, PoiLocation("41.48", "-82.68"), null, null, null,
                null, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), null, null, emptyList<Any>(), null, false, emptyList<Any>(), null, null, false, null, null,
                null, false,
            ),
            PoiWaitTime(1, 10, 0, "fims-a"), null, null, null,
        )
        // Puts the POI where search hands its results on. The view model reads it from settings
        // when it starts.
        settings.setItems(listOf(found))
        val layer = CoordinateAnnotationLayer(app, object : CoordinateAnnotationLayer.Adapter<Any> {
            override fun annotationLocation(element: Any) = GeographicCoordinate(0.0, 0.0)
            override fun createView(parent: android.view.ViewGroup, viewType: Int): CoordinateAnnotationViewHolder = error("no views")
            override fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: Any) {}
        })
        // The park POI flow is empty, so any POI in the state can only have come from settings.
        // The product flow emits a single "sufl-day".
        val viewModel = SearchMapViewModel(
            Navigator(EventChannel()), settings, layer, flowOf(emptyList()), flowOf(listOf<Any>("sufl-day")), app,
        )

        ViewModelActionLambda(viewModel, 0).invoke()
        // Idling the main looper runs the work the start action posted, so the state is read only
        // after it has settled.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.stateFlow.value
        assertEquals(listOf(found), state.poisList)
        assertEquals(listOf<Any>("sufl-day"), state.suflProducts)
    }

    @Test
    fun theFastLaneProductsFlowHandsItsFirstListToACallerThatTakesOnlyTheFirst() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        RuntimeEnvironment.getApplication().parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        // The server is opened on port 0 and its address comes from baseUrl(), which the project
        // API root is given.
        StandInServer(0).use { server ->
            val parks = remoteConfigOf(mapOf("time_zone" to "America/New_York"))
            val api = ProductUpgradeManager().apply { remoteConfigManager = parks; projectApiRoot = ProjectApiRoot(server.baseUrl()) }
            // first() stops the flow from its collector after the first list; the search must not emit again.
            assertEquals(listOf("Fast Lane: Steel Coaster"), suflProductsOf(api, parks).first().map { (it as Product).name })
        }
    }
}
