package app.engine

import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start, signed in: the home shows the user's favourite ride that the back end keeps, and the added
 * pass's ticket and perks; a tap on the ride opens its details.
 */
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
            // and a season pass with perks added to the wallet
            val pass = URL("http://127.0.0.1:8787/wallet/barcode?storeCode=cp").openConnection() as HttpURLConnection
            pass.requestMethod = "POST"
            pass.doOutput = true
            pass.outputStream.use { it.write("""{"barcode":"700100200"}""".toByteArray()) }
            assertTrue(pass.responseCode == 200)
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                val texts = activity.awaitText("Top Coaster")
                assertTrue(texts.toString(), "Your favorites" in texts && "Top Coaster" in texts)
                // the pass's ticket, its holder and the holder's valid perk
                awaitMain(60) { listOf("Gold Pass Admission", "Pat Guest", "Free Regular Drink").all { it in activity.texts() } }
                activity.click("Top Coaster")
                awaitMain { navController.currentDestination?.route.orEmpty().startsWith("poiDetails") }
            }
        }
    }
}
