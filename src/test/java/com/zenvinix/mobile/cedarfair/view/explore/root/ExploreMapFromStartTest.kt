package com.zenvinix.mobile.cedarfair.view.explore.root

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.CfBottomBarRoute
import app.navigation.ExploreListRoute
import com.pelvirel.maplayr.MapView
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the bottom bar's Explore shows the park's map, and its list button opens the POIs' list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ExploreMapFromStartTest {

    private fun View.hasMap(): Boolean = this is MapView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasMap() })

    @Test
    fun exploreShowsTheMapAndItsListButtonOpensTheList() {
        chooseParkBeforeStart()
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                activity.nodes(merged = true).first { it.text()?.contains("Explore") == true && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                awaitRoute(navController, CfBottomBarRoute.key)
                activity.awaitText("Filters (0)")
                awaitMain { activity.window.decorView.hasMap() }

                activity.click("List View")
                awaitRoute(navController, ExploreListRoute.INSTANCE.key)
                val texts = activity.awaitText("4 Results")
                assertTrue(texts.toString(), texts.containsAll(listOf("4 Results", "Top Coaster")))
            }
        }
    }
}
