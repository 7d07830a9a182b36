package com.zenvinix.mobile.cedarfair.view.explore.poidetails

import app.navigation.CfBottomBarRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer

/**
 * Program A from its start: a POI's Navigate on its details opens the Explore map with navigate_to_poi, which selects that
 * POI, and the navigate event reaches both analytics stand-ins (Firebase's and Airship's) through the app's dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiDetailsNavigateFromStartTest {

    @Test
    fun navigateOpensTheExploreMapOnThePoi() {
        chooseParkBeforeStart()
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-102")
                activity.awaitText("Sky Wheel")
                activity.click("Navigate")

                awaitRoute(navController, CfBottomBarRoute.key)
                assertEquals("102", navController.currentBackStackEntry?.arguments?.getString("navigate_to_poi"))
                // the selected POI's card: its name with the directions and details buttons
                awaitMain { activity.texts().containsAll(listOf("Sky Wheel", "Directions", "Details")) }
                for (tag in listOf("FirebaseAnalytics", "Airship")) {
                    val events = ShadowLog.getLogsForTag(tag).map { it.msg }.filter { it.startsWith("event navigate_to_poi") }
                    assertTrue(events.toString(), events.single().contains("poi_name=Sky Wheel"))
                }
            }
        }
    }
}
