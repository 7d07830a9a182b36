package app.engine

import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the home shows the user's favourite ride that the back end keeps, and a tap opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeFavouritesFromStartTest {

    @Test
    fun homeShowsTheSignedInUsersFavouriteRide() {
        val user = "hazel@example.com"
        val accountId = runBlocking {
            signUpAndSignIn(user)
            Amplify.Auth.getCurrentUser().userId
        }
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            // the back end keeps a favourite ride for the account (as the POI details' heart adds one)
            val add = URL("http://127.0.0.1:8787/favorites/add").openConnection() as HttpURLConnection
            add.requestMethod = "POST"
            add.doOutput = true
            add.outputStream.use { it.write("""{"AccountId":"$accountId","PoiId":"fims-101","ParkId":"cp"}""".toByteArray()) }
            assertTrue(add.responseCode == 200)
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                val texts = activity.awaitText("Top Coaster")
                assertTrue(texts.toString(), "Your favorites" in texts && "Top Coaster" in texts)
                activity.click("Top Coaster")
                awaitMain { navController.currentDestination?.route.orEmpty().startsWith("poiDetails") }
            }
        }
    }
}
