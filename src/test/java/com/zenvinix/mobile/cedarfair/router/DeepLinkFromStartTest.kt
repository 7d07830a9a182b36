package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import app.navigation.AboutRoute
import app.navigation.AccountTarget
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.CfTopBarRoute
import app.navigation.EventDetailsRoute
import app.navigation.PoiDetails
import androidx.test.platform.app.InstrumentationRegistry
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import routes.UpcomingEventsRoute
import stubs.server.StandInServer

/**
 * Program A opened with each of its links (a POI's, products, an event, events and shows, the haunt, sign-in, sign-up):
 * the nav host opens the link's route once, over the home, whose screen shows (the POI's details show that POI from the
 * stand-in, products/extras_add_ons the extras' categories); back goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class DeepLinkFromStartTest {

    @Test
    fun theAppsLinksOpenTheirScreens() {
        // the sign-up form focuses a field as it opens: frames run as the test's steps move the clock
        ShadowChoreographer.setPaused(true)
        StandInServer(8787).use {
            chooseParkBeforeStart()
            listOf(
                Triple("poi/fims-101", PoiDetails.INSTANCE.key, "Top Coaster"),
                Triple("products/extras_add_ons", CfTopBarRoute.key, "Dining Plans"),
                Triple("event/2001", EventDetailsRoute.key, "Summer Fireworks"),
                Triple("events-shows", UpcomingEventsRoute.key, "Upcoming Shows & Events"),
                Triple("explore-haunt", CfBottomBarRoute.key, null),
                Triple("signin", AccountTarget.key, "Welcome back"),
                Triple("signup", AboutRoute.key, "Create account"),
            ).forEach { (path, route, text) ->
                startWithNavHost(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/$path"))) { activity, navController ->
                    awaitRoute(navController, route)
                    if (text != null) assertTrue(activity.awaitText(text).toString(), activity.texts().any { text in it })
                    activity.onBackPressedDispatcher.onBackPressed()
                    repeat(5) { step() }
                    assertEquals(path, CfBottomBarHomeRoute.key, navController.currentDestination?.route)
                }
            }
        }
    }
}

/** Program A from its start: the same link, handed to the running app twice, opens its screen each time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SameLinkAgainFromStartTest {

    @Test
    fun theSameLinkHandedInTwiceOpensTwice() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                repeat(2) {
                    // as the system hands the running activity a link
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/poi/fims-101")))
                    awaitRoute(navController, PoiDetails.INSTANCE.key)
                    activity.onBackPressedDispatcher.onBackPressed()
                    awaitRoute(navController, CfBottomBarHomeRoute.key)
                }
            }
        }
    }
}
