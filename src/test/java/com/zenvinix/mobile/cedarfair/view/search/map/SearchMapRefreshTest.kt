/*
 * Drives the search map view model's refresh event through ViewModelEventLambda, the same path the
 * screen uses to send it. The park's POI flow carries new wait times, while the state is seeded
 * with an older list of shown POIs. The check is that refresh swaps in the park's current entries
 * only for the POIs already shown.
 */
package com.zenvinix.mobile.cedarfair.view.search.map

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.events2.EventChannel
import app.poi2.Poi
import app.poi2.PoiWaitTime
import app.poi2.PoiWithWaitTime
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationViewHolder
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import kotlinx.coroutines.flow.flowOf
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import searchmap.OnRefreshClick
import searchmap.SearchMapViewState
import searchmap.ViewModelEventLambda

/** The search map's refresh (sent as the screen sends it) brings the wait times of the shown POIs up to date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMapRefreshTest {

    /**
     * Only the id "fims-$uid" and the uid vary. Every other field is fixed, so two calls with the
     * same uid produce POIs that compare equal.
     */
    private fun poi(uid: String) = Poi(
        "fims-$uid", uid, "Coaster", null, 1, "Thrill ride", null, null, null, null, null, null, null,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
        null, null, emptyList<Any>(), null, false, emptyList<Any>(), null, null, false, null, null, null, false,
    )

    /**
     * Wraps a POI with a wait of the given minutes, keyed by the same "fims-$uid" id as the POI.
     */
    private fun waiting(uid: String, minutes: Int) = PoiWithWaitTime(poi(uid), PoiWaitTime(1, minutes, 0, "fims-$uid"), null, null, null)

    @Test
    fun refreshUpdatesTheShownPoisFromTheParksPois() {
        // createView throws, so the test depends on the refresh never inflating an annotation
        // view.
        val layer = CoordinateAnnotationLayer(RuntimeEnvironment.getApplication(), object : CoordinateAnnotationLayer.Adapter<Any> {
            override fun annotationLocation(element: Any) = GeographicCoordinate(0.0, 0.0)
            override fun createView(parent: android.view.ViewGroup, viewType: Int): CoordinateAnnotationViewHolder = error("no views")
            override fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: Any) {}
        })
        // The park has a at 45 minutes and b at 5 minutes.
        val park = listOf(waiting("a", 45), waiting("b", 5))
        val viewModel = SearchMapViewModel(Navigator(EventChannel()), Any(), layer, flowOf(park), flowOf(emptyList()), RuntimeEnvironment.getApplication())
        // The seeded state shows only a, at 10 minutes.
        viewModel.state.value = SearchMapViewState.copy(
            viewModel.state.value, null, null, arrayListOf(waiting("a", 10)), false, null, null, null, false, false,
            null, null, null, false, false, 0x1FFFF and 4.inv(),
        )

        ViewModelEventLambda(viewModel, 1).invoke(OnRefreshClick.INSTANCE)

        // After the refresh, a shows 45 minutes and b is still absent, so the refresh updates
        // shown POIs without adding the park's other ones.
        assertEquals(listOf(waiting("a", 45)), viewModel.stateFlow.value.poisList)
    }
}
