/*
 * Follows a search through to the search map, with StandInServer on port 8787 serving the app.
 * Fine location is granted before the app starts. A query goes in through the search bar's SetText
 * action, then the test runs the search and taps View map until the route changes. On the map it
 * checks which results show, then feeds a GPS fix through the LocationManager shadow and waits for
 * SearchMapViewModel's state to carry it.
 */
package app.ui.compose2

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a search's View map opens the search map with the results that the search found; with the location permission, the device's fix reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SearchMapFromStartTest {

    @Test
    fun viewMapShowsTheSearchResultsOnTheSearchMap() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the app starts, so the map finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("search")
                activity.awaitText("Search")
                // SetText replaces the bar's text in one call; the idle lets the new text settle
                // before Search is clicked.
                activity.node("search_bar").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("top coaster"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.click("Search")
                activity.awaitText("1 results")

                // the map opens once the view model holds the park's POIs
                awaitMain { navController.currentDestination?.route == "searchMap" || activity.click("View map").let { false } }
                // On each pass, the wait before this clicks View map and its let yields false, so
                // early clicks are simply retried until the route is searchMap; this call then
                // confirms the route.
                awaitRoute(navController, "searchMap")
                val texts = activity.awaitText("Top Coaster")
                // Only the search's one result may show: Sky Wheel, another POI, and the result
                // count must be absent.
                assertTrue(texts.toString(), "Back" in texts && "Top Coaster" in texts && "Sky Wheel" !in texts && "1 results" !in texts)

                val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.48; longitude = -82.68; time = 1 }
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
                // Going through the searchMap entry returns the view model kept in that entry's
                // store, not a new one.
                val model = ViewModelProvider(navController.getBackStackEntry("searchMap"))[SearchMapViewModel::class.java]
                awaitMain { model.uiState.value.currentLocation != null }
                // The latitude must match the simulated fix to within 1e-9.
                assertEquals(41.48, model.uiState.value.currentLocation!!.latitude, 1e-9)
                assertTrue(model.uiState.value.isLocationEnabled)
            }
        }
    }
}
