package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import app.navigation.PoiDetails
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A opened with a POI's link: the nav host opens the POI details route, which shows that POI. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class DeepLinkFromStartTest {

    @Test
    fun aPoiLinkOpensItsDetails() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.funland.example/poi/fims-101"))
            startWithNavHost(link) { activity, navController ->
                assertEquals(PoiDetails.INSTANCE.key, navController.currentDestination?.route)

                val texts = activity.awaitText("Top Coaster")
                assertTrue(texts.toString(), "Top Coaster" in texts)
            }
        }
    }
}
