package com.zenvinix.mobile.cedarfair.view.myfavourites

import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: a POI made a favourite on its details is listed on the My Favourites route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class MyFavouritesFromStartTest {

    @Test
    fun aFavouriteAddedOnTheDetailsIsListedInMyFavourites() {
        val user = "ivy@example.com"
        runBlocking { signUpAndSignIn(user) }
        chooseParkBeforeStart()
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                navController.navigate("poiDetails?fimsId=fims-101")
                activity.awaitText("Favourite")
                activity.click("Favourite")
                activity.awaitText("Unfavourite")

                navController.navigate("myFavourites")
                val texts = activity.awaitText("Top Coaster")
                assertTrue(texts.toString(), texts.containsAll(listOf("Attractions", "Top Coaster", "Remove")))
            }
        }
    }
}
