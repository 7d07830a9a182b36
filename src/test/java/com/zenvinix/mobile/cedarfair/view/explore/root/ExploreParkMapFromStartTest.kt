package com.zenvinix.mobile.cedarfair.view.explore.root

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.navigation.CfBottomBarRoute
import app.navigation.ExploreListRoute
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import map.MapElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StandInServer
import java.net.URL
import java.time.Duration

/**
 * Program A from its start: the bottom bar's Explore shows the park's map, loaded from the map service, with its POIs; with
 * the location permission the device's fix is the user's location on it, after a return to Explore too; a POI's Directions
 * draws the walking route to it; its list button opens the POIs' list; the map's analytics events reach the events back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreParkMapFromStartTest {

    private fun View.mapView(): MapView? = this as? MapView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() } }

    private fun View.hasMap(): Boolean = mapView() != null

    @Test
    fun exploreShowsTheParkMapWithItsPoisAndTheUsersLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        chooseParkBeforeStart()
        // The manifest's provider that hands the map library its context: Android creates it at the start, Robolectric only
        // when its authority is first asked for.
        app.contentResolver.acquireContentProviderClient("com.pelvirel.pelvirel.contextprovider")!!.close()
        // The device's EGL constants, which EGL14's native class init sets and Robolectric leaves null: without them the map's
        // texture thread dies, and the event queue, which drains and stops on any uncaught exception, flushes nothing.
        fun <T> noHandle(type: Class<T>): T = type.getDeclaredConstructor(Long::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(0L)
        EGL14.EGL_NO_CONTEXT = noHandle(EGLContext::class.java)
        EGL14.EGL_NO_DISPLAY = noHandle(EGLDisplay::class.java)
        EGL14.EGL_NO_SURFACE = noHandle(EGLSurface::class.java)
        // The map library keeps its maps' running updates for the process: one that an earlier test started, whose answer
        // that test's main looper never ran, would keep this park's map from loading.
        (com.pelvirel.maplayr.model.map.Map::class.java.getDeclaredField("updatingIds").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                fun tab(name: String) = activity.nodes(merged = true).first { it.text()?.contains(name) == true && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                tab("Explore")
                awaitRoute(navController, CfBottomBarRoute.key)
                awaitMain { activity.window.decorView.hasMap() }
                // Leaving Explore and coming back keeps one location request, so a fix reaches the view model once.
                tab("Home")
                awaitMain { !activity.window.decorView.hasMap() }
                tab("Explore")
                awaitMain { activity.window.decorView.hasMap() }
                // The park's map bundle comes from the stand-in's map service, with its walking paths.
                val mapView = activity.window.decorView.mapView()!!
                runCatching { awaitMain { mapView.getMapContextLiveData().value?.pathNetwork != null } }
                assertNotNull("the map's download: ${mapView.getDownloadResultLiveData().value}", mapView.getMapContextLiveData().value?.pathNetwork)
                val locationManager = app.getSystemService(LocationManager::class.java)
                assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size)

                val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.48; longitude = -82.68; accuracy = 5f; time = 1 }
                shadowOf(locationManager).simulateLocation(fix)
                val model = ViewModelProvider(navController.getBackStackEntry(CfBottomBarRoute.key))[ExploreViewModel::class.java]
                awaitMain { model.uiState.value.userLocation != null }
                assertEquals(-82.68, model.uiState.value.userLocation!!.longitude, 1e-9)
                awaitMain { model.uiState.value.pois.size == 4 }
                assertEquals(listOf("Lakeside Grill", "Main Stage", "Sky Wheel", "Top Coaster"), model.uiState.value.pois.map { it.poi.name }.sorted())

                // A selected POI's Directions draws the walking route on the map, from the user's location to the POI.
                val coaster = model.uiState.value.pois.first { it.poi.name == "Top Coaster" }
                @Suppress("UNCHECKED_CAST")
                val layer = model.uiState.value.annotationLayer as CoordinateAnnotationLayer<MapElement>
                layer.listener!!.didSelectAnnotation(MapElement(listOf(coaster), GeographicCoordinate(0.0, 0.0)), layer)
                activity.awaitText("Directions")
                assertTrue(mapView.shapes.isEmpty())
                activity.click("Directions")
                awaitMain { mapView.shapes.isNotEmpty() }
                val at = coaster.poi.location
                assertEquals(MapProjection.WebMercator.geographicToMapPoint(GeographicCoordinate(at.latitude.toDouble(), at.longitude.toDouble())),
                    mapView.shapes.single().path.subpaths.last().segments.last().destination)

                // With a POI's card open, the list button first closes the card, then opens the list.
                activity.click("List View")
                awaitMain { model.uiState.value.selectedPoi == null }
                activity.click("List View")
                awaitRoute(navController, ExploreListRoute.INSTANCE.key)
                val texts = activity.awaitText("4 Results")
                assertTrue(texts.toString(), texts.containsAll(listOf("4 Results", "Top Coaster")))

                // The map's created and updated events are queued and, once the queue's 30 seconds are up, flushed to the events back end.
                var received = ""
                val deadline = System.currentTimeMillis() + 30_000
                while (!received.contains("mapUpdated") && System.currentTimeMillis() < deadline) {
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
                    Thread.sleep(200)
                    received = URL("http://127.0.0.1:8787/v3/events/received").readText()
                }
                assertTrue(received, received.contains("\"eventName\":\"mapCreated\"") && received.contains("\"eventName\":\"mapUpdated\""))
            }
        }
    }
}
