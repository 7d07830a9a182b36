package com.zenvinix.mobile.cedarfair.view.explore.poidetails

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * A POI's details from program A's start: the activity's factory builds the details view model for the POI that its
 * arguments name (by fimsId, as the explore map does), and its state shows that POI of the park with its wait time
 * from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiDetailsTest {

    @Test
    fun theDetailsShowThePoiWithItsWaitTime() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            chooseParkBeforeStart()
            val intent = Intent(app, MainActivity::class.java).putExtra("fimsId", "fims-101")
            Robolectric.buildActivity(MainActivity::class.java, intent).create().start().visible().use { controller ->
                val viewModel = ViewModelProvider(controller.get())[PoiDetailsViewModel::class.java]
                val deadline = System.currentTimeMillis() + 30_000
                while (viewModel.stateFlow.value.poiWithWaitTime == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }

                val shown = viewModel.stateFlow.value.poiWithWaitTime!!
                assertEquals("Top Coaster", shown.poi.name)
                assertEquals(45, shown.waitTime!!.regular)
            }
        }
    }
}
