package com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.PoiDetails
import app.navigation.PoiDetailsFullscreenVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a POI's video opens full screen in the player, and close goes back to the details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class FullscreenVideoFromStartTest {

    private fun View.hasPlayer(): Boolean = this is YouTubePlayerView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasPlayer() })

    @Test
    fun thePoisVideoPlaysFullScreenAndCloseGoesBack() {
        chooseParkBeforeStart()
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            // resumed (the helper's start stops at visible): the screen reads the cached video as it resumes
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                step()
                navController.navigate("poiDetails?fimsId=fims-101")
                activity.awaitText("Video")
                activity.click("Video")
                awaitRoute(navController, PoiDetailsFullscreenVideo.INSTANCE.key)
                // the player shows once the screen has read the video that the details cached
                awaitMain { activity.window.decorView.hasPlayer() }
                assertTrue("Close" in activity.texts())

                activity.click("Close")
                awaitMain { navController.currentDestination?.route == PoiDetails.INSTANCE.key }
            }
        }
    }
}
