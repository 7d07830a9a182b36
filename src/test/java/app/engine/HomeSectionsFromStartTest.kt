package app.engine

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the home shows the park's popular rides, featured shows and promotions from the stand-in's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeSectionsFromStartTest {

    @Test
    fun homeShowsARideAShowAndAPromotionFromTheStandIn() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, _ ->
                val expected = listOf("Popular Rides", "Wave Swinger", "Featured Shows & Events", "Lakeside Jazz Trio", "Season Passes On Sale", "Dining Plan Deals")
                fun shown(texts: List<String>) = expected.all { name -> texts.any { name in it } }
                runCatching { awaitMain { shown(activity.texts(merged = true)) } }
                val texts = activity.texts(merged = true)
                assertTrue(texts.toString(), shown(texts))
            }
        }
    }
}
