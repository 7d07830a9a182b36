package io.te2.refapp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvodex.android.te2.maps.MapsModuleRepository
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.fragment.PoiDetailFragment
import com.renvodex.android.te2.maps.mapx.MapXFragment
import com.renvodex.android.te2.tracker.location.LocationRepository
import io.te2.defaults.BaseNavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program B from its start (RefApplication on the stand-in server): a ride's details walk the user to it. A class of
 * its own, so it runs in a JVM of its own: the maps module is built once per process and keeps the location source of
 * the first start, so after another start in the same JVM the directions screen would read no location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class ProgramBWalkFromStartTest {

    @Test
    fun aRidesDetailsWalkTheUserToItFromWhereTheyStand() {
        val app = RuntimeEnvironment.getApplication()
        // the device's location is on and the program may read it
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        awaitVenueSettled()
        val intent = BaseNavigationActivity.startVenueHomeIntent(app, "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            awaitVenueSettled("REF_PARK")
            // the user stands at the park's entrance: the fix that Play services' fused location hands the program
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 28.4166; longitude = -81.5805; accuracy = 5f; time = System.currentTimeMillis()
            }
            await("the user in the park") {
                LocationRepository.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
                MapsModuleRepository.instance.inVenueLiveData.value?.takeIf { it }
            }
            fun current() = (activity.supportFragmentManager.findFragmentById(R.id.container) as? NavHostFragment)
                ?.childFragmentManager?.primaryNavigationFragment
            listOf(R.id.nav_tile_one, R.id.nav_tile_two, R.id.nav_tile_three).mapNotNull { activity.findViewById<View>(it) }
                .first { texts(it).contains("Wait Times") }.performClick()
            val map = await("the map") { current() as? MapXFragment }
            await("the map's POI list") { map.adapter.pois.map { it.name }.takeIf { it.contains("Thunder Run") } }
            rows(map.requireView().findViewById(R.id.mapXBottomSheetRecyclerView)).first { texts(it).contains("Thunder Run") }.performClick()
            val poi = await("the ride's details") { (current() as? PoiDetailFragment)?.view }
            // the walk button, shown with the walk's minutes, opens the walking directions to the ride
            await("the walk's minutes") { poi.findViewById<TextView>(R.id.poi_details_walk_time_text_view).text.takeIf { it.isNotEmpty() } }
            val fab = poi.findViewById<FloatingActionButton>(R.id.poi_details_walk_fab)
            assertTrue(fab.isOrWillBeShown)
            fab.performClick()
            val walk = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.className == WalkingDirectionsActivity::class.java.name }
            assertEquals("poi-coaster", WalkingDirectionsActivity.getPoiIdFromIntent(walk))
            // the directions screen's path, from where the user stands, ends at the ride: cell (2, 4) of the map's grid
            Robolectric.buildActivity(WalkingDirectionsActivity::class.java, walk).setup().use { directions ->
                val viewModel = ViewModelProviders.of(directions.get())[MapsModuleViewModel::class.java]
                val path = await("the walking path") { viewModel.poiWalkingPathLiveData.value?.peekContent() }
                assertEquals(0.25, path.last().x, 1e-6)
                assertEquals(0.45, path.last().y, 1e-6)
            }
        }
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
