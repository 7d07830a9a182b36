package app.engine

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the home shows the park's popular rides, featured shows and promotions from the stand-in's
 * content, and a popular ride opens the details of that POI of the park's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeSectionsFromStartTest {

    @Test
    fun homeShowsARideAShowAndAPromotionFromTheStandIn() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                val expected = listOf("Popular Rides", "Sky Wheel", "Featured Shows & Events", "Main Street Band", "Season Passes On Sale", "Dining Plan Deals")
                fun shown(texts: List<String>) = expected.all { name -> texts.any { name in it } }
                runCatching { awaitMain { shown(activity.texts(merged = true)) } }
                val texts = activity.texts(merged = true)
                assertTrue(texts.toString(), shown(texts))

                // the popular ride opens its POI's details: its wait time from the park's lists
                activity.click("Sky Wheel")
                awaitMain { navController.currentDestination?.route.orEmpty().startsWith("poiDetails") && "15 min" in activity.texts(merged = true) }
                assertEquals("fims-102", navController.currentBackStackEntry!!.arguments!!.getString("fimsId"))
            }
        }
    }
}
