package com.renvodex.android.te2.maps

import android.app.Application
import com.renvodex.te2.core.model.Poi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * A POI's detail, as the detail screen opened by the POI's id loads it: the POI is found among the venue's map POIs
 * through the maps view model. (The screen itself inflates Material's collapsing toolbar, whose colour state lists
 * need the framework attribute android:lStar that this build's resources leave out.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiDetailTest {

    @Test
    fun thePoiOfTheIdIsLoadedForItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            MapsTestHost.start(app, server.baseUrl())

            var poi: Poi? = null
            MapsModuleViewModel(app).getPoiLiveData("poi-coaster").observeForever { poi = it }
            val until = System.currentTimeMillis() + 20000
            while (poi == null && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }

            assertEquals("Thunder Run", poi!!.name)
            assertEquals("A wooden coaster through the pines.", poi!!.description)
            assertEquals(25, poi!!.status!!.waitTime)
        }
    }
}
