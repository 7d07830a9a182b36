package app.ui.compose2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.PoiDetails
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the POI details route with a POI's id shows that POI's name and wait time from the stand-in,
 * and its media (a video and pictures) in the gallery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiDetailsScreenTest {

    @Test
    fun theRouteShowsThePoisNameAndWaitTime() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-101")
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(PoiDetails.INSTANCE.key, navController.currentDestination?.route)

                var texts = emptyList<String>()
                val deadline = System.currentTimeMillis() + 30_000
                while ("Top Coaster" !in texts && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                    texts = activity.texts(merged = true)
                }
                assertTrue(texts.toString(), "Top Coaster" in texts && "45 min" in texts)

                // its media in the details' gallery: its video first, then its two pictures
                assertTrue(activity.hasTag("video_media_0"))
                for (page in 1..2) {
                    activity.node("image_media_gallery").config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
                    awaitMain { activity.hasTag("image_media_$page") }
                }
            }
        }
    }
}
