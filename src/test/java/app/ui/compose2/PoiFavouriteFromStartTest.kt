package app.ui.compose2

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start, signed in: the POI details' heart adds the POI to the favourites, My Favourites lists it, and
 * a second tap on the details' heart takes it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PoiFavouriteFromStartTest {

    @Test
    fun theHeartAddsTheFavouriteMyFavouritesListsItAndASecondTapRemovesIt() {
        val user = "fern@example.com"
        runBlocking { signUpAndSignIn(user) }
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-101")
                awaitMain { "Top Coaster" in activity.texts(merged = true) && "Favourite" in activity.texts(merged = true) }
                activity.tapText("Favourite")
                awaitMain { "Unfavourite" in activity.texts(merged = true) }

                navController.navigate("myFavourites")
                val texts = activity.awaitText("Top Coaster")
                assertTrue(texts.toString(), texts.containsAll(listOf("Attractions", "Top Coaster", "Remove")))

                navController.popBackStack()
                awaitMain { "Unfavourite" in activity.texts(merged = true) }
                activity.tapText("Unfavourite")
                awaitMain { "Favourite" in activity.texts(merged = true) }
            }
        }
    }
}
