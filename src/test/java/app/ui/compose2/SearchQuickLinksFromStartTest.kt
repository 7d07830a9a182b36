package app.ui.compose2

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: before a search, the search shows its quick links, and the FAQ's opens the FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SearchQuickLinksFromStartTest {

    @Test
    fun theFaqQuickLinkOpensTheFaq() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("search")
                val texts = activity.awaitText("FAQ")
                assertTrue(texts.toString(), texts.containsAll(listOf("Park map", "Passes and tickets", "FAQ", "Merchandise")))

                activity.tap("link_faq")
                awaitRoute(navController, "faq")
            }
        }
    }
}
