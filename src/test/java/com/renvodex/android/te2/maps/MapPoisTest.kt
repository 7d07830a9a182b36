/*
 * Exercises the maps module against a StandInServer, with each test starting the module through
 * MapsTestHost.start. The tests cover three areas: display categories with their POIs, a category
 * download that bypasses the cache, and the in-venue state held by PoiModuleRepository. Results
 * from the data provider and the download manager are read through MapsTestHost.await.
 */
package com.renvodex.android.te2.maps

import android.app.Application
import android.os.Looper
import com.renvodex.android.te2.maps.dataprovider.MapsDownloadManager
import io.te2.poi.PoiModuleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** The map's POIs of a venue: its display categories with their POIs, placed on the venue's map from their locations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapPoisTest {

    @Test
    fun aVenuesPoisArePlacedOnItsMap() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val module = MapsTestHost.start(app, server.baseUrl())

            // The !! fails the test if no categories come back.
            val categories = MapsTestHost.await(module.mapsDataProvider.fetchCategories())!!

            assertEquals(listOf("Rides", "Dining", "Shows"), categories.map { it.label })
            // The single() call fails unless the Dining category holds exactly one POI.
            val cafe = categories[1].pois!!.single()
            assertEquals("Harbor Cafe", cafe.name)
            // 28.4181 N, 81.5799 W lies 70% across and 20% down the map whose corners the position markers name
            assertEquals(0.7, cafe.position!!.x, 1e-6)
            assertEquals(0.2, cafe.position!!.y, 1e-6)
            assertTrue(module.getPoiName("poi-cafe").isNotEmpty())
        }
    }

    @Test
    fun aDownloadThatSkipsTheCacheFetchesTheCategories() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            MapsModule.instance = null // a module of its own, on this server: an earlier case's names that case's closed server
            val manager = MapsDownloadManager(MapsTestHost.start(app, server.baseUrl()).mapsModuleConfig)

            // The map decision is awaited first because downloadCategories takes it as its first
            // argument. With useCache = false, the categories must still arrive from the server.
            val pair = MapsTestHost.await(manager.downloadCategories(MapsTestHost.await(manager.getMapDecision()), useCache = false))

            assertEquals(listOf("Rides", "Dining", "Shows"), pair.categoryList?.map { it.label })
        }
    }

    @Test
    fun leavingTheVenueEndsItsInVenueState() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val module = MapsTestHost.start(app, server.baseUrl())

            // Entering and then leaving the same venue id must leave isInVenue false for that id.
            module.mapsDataProvider.onLocationInsideVenue("REF_PARK")
            assertTrue(PoiModuleRepository.isInVenue("REF_PARK"))
            module.mapsDataProvider.onLocationOutsideVenue("REF_PARK")
            assertFalse(PoiModuleRepository.isInVenue("REF_PARK"))
        }
    }

    @Test
    fun enteringAndLeavingAtOnceEndsOutsideTheVenue() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            MapsTestHost.start(app, server.baseUrl())

            // Starts from false and drains the main looper first. The true and the false that
            // follow run with no idle between them, and after the final idle the state must be the
            // later value, false.
            PoiModuleRepository.setInVenue(false)
            shadowOf(Looper.getMainLooper()).idle()
            PoiModuleRepository.setInVenue(true)
            PoiModuleRepository.setInVenue(false)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(PoiModuleRepository.isInVenue())
        }
    }
}
