package com.renvodex.android.te2.maps

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renvodex.android.te2.maps.mapx.MapXFragment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * The map screen (MapXFragment) of a venue: its bottom sheet lists the POIs of the venue's first display category,
 * and the map picture that the venue's map data names is downloaded and handed to the map view as a local file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapScreenTest {

    @Test
    fun theMapScreenShowsTheVenuesPoisOnItsDownloadedMap() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            MapsTestHost.start(app, server.baseUrl())
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = MapXFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val viewModel = ViewModelProvider(activity)[MapsModuleViewModel::class.java]

            val until = System.currentTimeMillis() + 20000
            fun mapImage() = viewModel.fetchMapImageLiveData().value?.mapImageUrl
            while ((fragment.adapter.itemCount == 0 || mapImage()?.startsWith("file:/") != true)
                    && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }

            assertTrue(fragment.adapter.pois.map { it.name }.contains("Thunder Run"))
            val picture = File(mapImage()!!.removePrefix("file://"))
            val served = javaClass.getResourceAsStream("/data/content/map-image.png")!!.readBytes()
            assertArrayEquals(served, picture.readBytes())
        }
    }
}
