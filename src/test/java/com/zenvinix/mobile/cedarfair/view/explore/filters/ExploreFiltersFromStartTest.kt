/*
 * Opens the explore list through the test's NavHostController, opens the filter sheet by its
 * button text and picks the Ride category, checking that the sheet's count drops from 4 to 2
 * before applying it. Each awaitText runs frames until its text appears, so every tap follows the
 * data loaded from StandInServer.
 */
package com.zenvinix.mobile.cedarfair.view.explore.filters

import app.navigation.FiltersRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the explore list's filter sheet counts what a category leaves, and showing it narrows the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreFiltersFromStartTest {

    @Test
    fun theRidesCategoryOfTheFilterSheetNarrowsTheList() {
        chooseParkBeforeStart()
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                navController.navigate("exploreList")
                // awaitText returns after 30 s even without a match, so a missing text surfaces as
                // the next click failing to find its node.
                activity.awaitText("4 Results")
                activity.click("Filters (0)")
                awaitRoute(navController, FiltersRoute.INSTANCE.key)
                activity.awaitText("Show 4 Results")
                // click matches an unmerged node whose whole text is exactly this string.
                activity.click("Ride")
                activity.awaitText("Show 2 Results")
                activity.click("Show 2 Results")

                // Waiting for "2 Rides" confirms that the list has recomposed with the filter, and
                // the texts it returns are the ones checked below.
                val texts = activity.awaitText("2 Rides")
                assertTrue(texts.toString(), texts.containsAll(listOf("2 Rides", "Sky Wheel", "Top Coaster")))
                assertFalse(texts.toString(), "Main Stage" in texts || "Lakeside Grill" in texts)
            }
        }
    }
}
