package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl

import app.navigation.FastLaneScreen
import app.navigation.SingleUseFastLane
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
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
import stubs.server.StandInServer

/**
 * Program A from its start: the fast lane's products route lists the park's single-use fast lanes that the stand-in's
 * commerce search gives for the park's day; a tap opens that fast lane by its fimsId.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SuflListFromStartTest {

    @Test
    fun theFastLanesShowAndOneOpensByItsFimsId() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate(FastLaneScreen.key)
                awaitRoute(navController, FastLaneScreen.key)
                val texts = activity.awaitText("Fast Lane: Steel Coaster")
                assertTrue(texts.toString(), "Single Use Fast Lane" in texts)

                activity.click("Fast Lane: Steel Coaster")
                awaitRoute(navController, SingleUseFastLane.INSTANCE.key)
                assertEquals("ride-coaster", navController.currentBackStackEntry?.arguments?.getString("fimsId"))
            }
        }
    }
}
