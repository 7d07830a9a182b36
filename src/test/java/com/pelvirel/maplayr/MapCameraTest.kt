/*
 * Runs the map library against a StandInServer. Each test puts the server's URL into the app's
 * manifest meta-data and creates a managed Map. It then pumps the main looper until the map's
 * context arrives and lays out a 400 by 800 MapView that shows it. The first test checks that the
 * camera's target place lands in the view's centre. The second checks that a place converted
 * directly and the same place converted through its Web Mercator map point reach the same screen
 * point once the view has an elevation.
 */
package com.pelvirel.maplayr

import android.app.Application
import android.content.ContentProvider
import android.os.Looper
import android.view.View
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.map.Map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * The park map: its bundle is downloaded from the map service and installed, the map view shows it,
 * and moving the camera to a place puts that place in the middle of the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapCameraTest {
    @Test
    fun mapIsDownloadedAndTheCameraCentresOnAPlace() {
        StandInServer(0).use { server ->
            val app = RuntimeEnvironment.getApplication()
            // The manifest's provider that hands the library its context, as the host installs it.
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName("com.pelvirel.pelvirel.util.ApplicationContextProvider") as Class<ContentProvider>)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
                .metaData.putString("com.pelvirel.MAP_SERVICE_URL", server.baseUrl() + "v2/")

            val map = Map.managed(app, "5b0f7c52-3f8e-4d7a-9a51-2f6d8e1c0a11")
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 seconds. Idling the main looper runs work queued for the main
            // thread, and the sleep leaves time for the download between checks.
            while (map.mapContextLiveData.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertNotNull(map.mapContextLiveData.value)

            val mapView = MapView(app, null)
            // An exact measure and layout give the view a known 400 by 800 size, so its centre is
            // the point (200, 400).
            mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            mapView.layout(0, 0, 400, 800)
            mapView.setMap(map)

            val place = GeographicCoordinate(41.4821, -82.6828)
            mapView.moveCamera(coordinates = place, span = 200.0)

            // The camera is centred on this place, so the place must map to (200, 400), within one
            // pixel on each axis.
            val point = mapView.convertGeographicCoordinateToScreenPointF(place)!!
            assertEquals(200f, point.x, 1f)
            assertEquals(400f, point.y, 1f)
        }
    }

    @Test
    fun aMapPointMeetsItsPlaceOnScreenWhenTheViewHasAShadow() {
        StandInServer(0).use { server ->
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName("com.pelvirel.pelvirel.util.ApplicationContextProvider") as Class<ContentProvider>)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
                .metaData.putString("com.pelvirel.MAP_SERVICE_URL", server.baseUrl() + "v2/")
            val map = Map.managed(app, "5b0f7c52-3f8e-4d7a-9a51-2f6d8e1c0a11")
            val deadline = System.currentTimeMillis() + 20_000
            while (map.mapContextLiveData.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val mapView = MapView(app, null)
            mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            mapView.layout(0, 0, 400, 800)
            mapView.setMap(map)
            mapView.moveCamera(coordinates = GeographicCoordinate(41.4821, -82.6828), span = 200.0)
            // The host gives the view a shadow, as a card or a raised layout does.
            mapView.elevation = 16f

            // This place is 0.0003 degrees north and east of the camera's centre, so both
            // conversions are compared away from the middle of the view.
            val place = GeographicCoordinate(41.4824, -82.6825)
            val byGeographic = mapView.convertGeographicCoordinateToScreenPointF(place)!!
            // The place is projected with Web Mercator first, then converted to the screen. Both
            // routes must agree within a pixel while the view has an elevation.
            val byMapPoint = mapView.convertMapPointToScreenPointF(MapProjection.WebMercator.geographicToMapPoint(place))
            assertEquals(byGeographic.x, byMapPoint!!.x, 1f)
            assertEquals(byGeographic.y, byMapPoint.y, 1f)
        }
    }
}
