package app.ui.compose2

import android.os.Looper
import app.navigation.ExploreListRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the explore list shows the park's POIs from the stand-in, and the rides filter narrows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreListScreenTest {

    @Test
    fun theListShowsTheParksPoisAndTheRidesFilterNarrowsIt() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("exploreList")
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(ExploreListRoute.INSTANCE.key, navController.currentDestination?.route)
                var texts = activity.awaitText("4 Results")
                assertTrue(texts.toString(), texts.containsAll(listOf("4 Results", "Lakeside Grill", "Main Stage", "Sky Wheel", "Top Coaster")))
                // sorted A to Z
                assertTrue(texts.toString(), texts.indexOf("Lakeside Grill") < texts.indexOf("Top Coaster"))

                // the home's rides tile opens the list with the rides category
                navController.navigate("exploreList?filter_by_category=1")
                texts = activity.awaitText("2 Rides")
                assertTrue(texts.toString(), texts.containsAll(listOf("2 Rides", "Sky Wheel", "Top Coaster", "45 min")))
                assertFalse(texts.toString(), "Main Stage" in texts || "Lakeside Grill" in texts)
            }
        }
    }
}
