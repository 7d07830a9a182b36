package com.zenvinix.mobile.cedarfair.view.search.map

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.events2.EventChannel
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationViewHolder
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import fusedlocation.FusedLocationClient
import kotlinx.coroutines.flow.flowOf
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import searchmap.LocationUpdatesCoroutine

/** The search map's location job: once the screen requests updates, the device's fixes reach the map's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMapLocationTest {

    @Test
    fun deviceFixesReachTheMapAfterTheScreenRequestsUpdates() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val layer = CoordinateAnnotationLayer(app, object : CoordinateAnnotationLayer.Adapter<Any> {
            override fun annotationLocation(element: Any) = GeographicCoordinate(0.0, 0.0)
            override fun createView(parent: android.view.ViewGroup, viewType: Int): CoordinateAnnotationViewHolder = error("no views")
            override fun bindView(coordinateAnnotationViewHolder: CoordinateAnnotationViewHolder, element: Any) {}
        })
        val viewModel = SearchMapViewModel(Navigator(EventChannel()), Any(), layer, flowOf(emptyList()), flowOf(emptyList()), app)

        LocationUpdatesCoroutine(viewModel, FusedLocationClient(app), null).invoke(null, null)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.48; longitude = -82.68; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.stateFlow.value
        assertEquals(41.48, state.currentLocation!!.latitude, 1e-9)
        assertTrue(state.isLocationEnabled)
    }
}
