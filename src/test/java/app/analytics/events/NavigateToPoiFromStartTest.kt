package app.analytics.events

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer

/**
 * Program A from its start: a POI's Navigate opens it on the explore map, and the navigate event reaches both analytics
 * stand-ins (Firebase's and Airship's) through the app's dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class NavigateToPoiFromStartTest {

    @Test
    fun navigateOpensTheMapAndReachesBothAnalyticsStandIns() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-101")
                activity.awaitText("Navigate")
                activity.click("Navigate")
                awaitMain { navController.currentDestination?.route.orEmpty().startsWith("explore") }
                assertEquals("101", navController.currentBackStackEntry!!.arguments!!.getString("navigate_to_poi"))

                fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }.filter { it.startsWith("event navigate_to_poi") }
                assertTrue(logged("FirebaseAnalytics").single().contains("poi_name=Top Coaster"))
                assertTrue(logged("Airship").single().contains("poi_name=Top Coaster"))
            }
        }
    }
}
