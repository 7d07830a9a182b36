package com.zenvinix.mobile.cedarfair.view.explore.root

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.navigation.CfBottomBarRoute
import app.navigation.ExploreListRoute
import com.pelvirel.maplayr.MapView
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the bottom bar's Explore shows the park's map with its POIs; with the location permission the
 * device's fix is the user's location on it, after a return to Explore too; its list button opens the POIs' list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreParkMapFromStartTest {

    private fun View.hasMap(): Boolean = this is MapView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasMap() })

    @Test
    fun exploreShowsTheParkMapWithItsPoisAndTheUsersLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        chooseParkBeforeStart()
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
                val locationManager = app.getSystemService(LocationManager::class.java)
                assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size)

                val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.48; longitude = -82.68; accuracy = 5f; time = 1 }
                shadowOf(locationManager).simulateLocation(fix)
                val model = ViewModelProvider(navController.getBackStackEntry(CfBottomBarRoute.key))[ExploreViewModel::class.java]
                awaitMain { model.uiState.value.userLocation != null }
                assertEquals(-82.68, model.uiState.value.userLocation!!.longitude, 1e-9)
                awaitMain { model.uiState.value.pois.size == 4 }
                assertEquals(listOf("Lakeside Grill", "Main Stage", "Sky Wheel", "Top Coaster"), model.uiState.value.pois.map { it.poi.name }.sorted())

                activity.click("List View")
                awaitRoute(navController, ExploreListRoute.INSTANCE.key)
                val texts = activity.awaitText("4 Results")
                assertTrue(texts.toString(), texts.containsAll(listOf("4 Results", "Top Coaster")))
            }
        }
    }
}
