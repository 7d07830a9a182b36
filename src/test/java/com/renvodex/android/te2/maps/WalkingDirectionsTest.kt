package com.renvodex.android.te2.maps

import android.app.Application
import android.location.Location
import com.renvodex.te2.core.model.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * Walking directions to a POI from where the user stands, as the walking-directions screen asks the maps view model
 * for them: a path over the venue's map grid, around the cells that can't be walked (row 6 west of column 7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalkingDirectionsTest {

    @Test
    fun thePathToAPoiGoesAroundWhatCantBeWalked() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val module = MapsTestHost.start(app, server.baseUrl())
            // the park's entrance, at the bottom middle of the map
            MapsTestHost.location.value = Location("gps").apply { latitude = 28.4166; longitude = -81.5805 }
            val coaster = MapsTestHost.await(module.mapsDataProvider.fetchCategories())!!
                    .flatMap { it.pois.orEmpty() }.single { it.id == "poi-coaster" }

            val viewModel = MapsModuleViewModel(app)
            var path: List<Position>? = null
            viewModel.showWalkingPath(coaster).observeForever { path = it?.peekContent() }
            viewModel.onPoiWalkingPath(coaster)
            val until = System.currentTimeMillis() + 20000
            while (path == null && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }

            // the coaster, at 27% across and 45% down, is in cell (2, 4) of the 10 by 10 grid
            assertEquals(0.25, path!!.last().x, 1e-6)
            assertEquals(0.45, path!!.last().y, 1e-6)
            // row 6 is crossed only east of column 7
            assertTrue(path!!.filter { (it.y * 10).toInt() == 6 }.all { (it.x * 10).toInt() >= 7 })
            assertEquals(listOf("poi-coaster"), MapsTestHost.walkedTo.map { it.id })
            // from the south-east corner, cell (9, 9), the shortest way round takes 8 cells
            val fromCorner = MapsTestHost.await(module.mapSession.getWalkingPath(app, Position(0.95, 0.95), coaster.position!!))
            assertEquals(8, fromCorner!!.size)
        }
    }
}
