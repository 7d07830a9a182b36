/*
 * Drives the app from launch, against a StandInServer on a fixed port, through the fast lane
 * product list, the single-use fast lane page and the review order. It checks the cart by reading
 * the same server over HTTP. The second test builds OfferRepository by hand from the app's own
 * component. Its venue-status client points at a port nothing listens on, and the test checks that
 * offers still resolve. Both tests choose the park before anything starts, and `use` closes the
 * server when each test ends, even after a failed assertion.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl

import androidx.room.Room
import app.analytics.events.PlatformEventListener
import app.continuation2.RenviDexRepository
import app.datastore.SuflRepository
import app.di.AppComponent
import app.navigation.FastLaneScreen
import app.network2.DependencyPairProvider
import app.park.ParkDataStore
import app.repository.flow.TicketRepository
import app.venue3.OfferRepository
import app.venue3.WaitTimesRepository
import cache.CacheExpiryRepository
import cache.OfferQuery
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location.LocationListener
import org.robolectric.RuntimeEnvironment
import app.navigation.ReviewOrderRoute
import app.navigation.SingleUseFastLane
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tapText
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.net.URL

/**
 * Program A from its start: the fast lane's products route lists the park's single-use fast lanes that the stand-in's
 * commerce search gives for the park's day; a tap opens that fast lane by its fimsId, whose Add to Cart puts the chosen
 * quantity into the stand-in's cart and Buy now one more, then opens the review order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SuflListFromStartTest {

    @Test
    fun theFastLanesShowAndOneOpensByItsFimsIdAndGoesIntoTheCart() {
        // The port is fixed because the running app and the inCart lambda below both reach the
        // server at it.
        StandInServer(8787).use {
            // This must run before startWithNavHost, so the park is already set when the app's
            // screens first read it.
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate(FastLaneScreen.key)
                awaitRoute(navController, FastLaneScreen.key)
                // awaitText returns the screen's texts once the given text appears. The assertion
                // prints all of them on failure.
                val texts = activity.awaitText("Fast Lane: Steel Coaster")
                assertTrue(texts.toString(), "Single Use Fast Lane" in texts)

                activity.click("Fast Lane: Steel Coaster")
                awaitRoute(navController, SingleUseFastLane.INSTANCE.key)
                // The nav argument must equal the product key that the cart lookup below matches
                // on.
                assertEquals("ride-coaster", navController.currentBackStackEntry?.arguments?.getString("fimsId"))

                // Each call makes a fresh request for the active cart and takes the first quantity
                // after the ride-coaster key, using the lazy `.*?`. It yields null while that
                // product is absent, so polling it is harmless before the add lands.
                val inCart = { Regex("\"productKey\":\"ride-coaster\".*?\"quantity\":(\\d+)").find(URL("http://127.0.0.1:8787/v2/carts/active?storeCode=cp").readText())?.groupValues?.get(1) }
                activity.awaitText("Add to Cart")
                // The cart later holds 2, so one tap on "+" raises the quantity from 1 to 2 before
                // Add to Cart sends it.
                activity.tapText("+")
                activity.tapText("Add to Cart")
                // The add reaches the server asynchronously, so this polls until the server's cart
                // reads 2, not just until the UI changes.
                awaitMain { inCart() == "2" }
                // The confirmation line must begin with the product name and a space and must not
                // contain "null", which would show an unfilled field in the message.
                assertTrue(activity.awaitText("has been added to Cart").toString(), activity.texts().any { it.startsWith("Fast Lane: Steel Coaster ") && "null" !in it })
                activity.tapText("Buy now")
                awaitRoute(navController, ReviewOrderRoute.INSTANCE.key)
                // Buy now adds one more, so the cart goes from 2 to 3 by the time the review order
                // route is shown.
                assertEquals("3", inCart())
            }
        }
    }

    @Test
    fun theFastLanesOffersComeWhenTheVenueStatusesCannotBeLoaded() = runBlocking {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            val app = RuntimeEnvironment.getApplication()
            // The real generated graph supplies the api config, park service and user manager, so
            // only the venue-status client differs from the app's.
            val component = (app as CedarFairApplication).generatedComponent() as AppComponent
            // the venue statuses' back end cannot be reached: nothing listens on port 1
            val unreachable = DependencyPairProvider(HttpClient(CIO) { defaultRequest { url("http://127.0.0.1:1/") } }, ParkDataStore(app))
            // An in-memory database starts empty, so no cached venue or ticket data can hide the
            // failing back end.
            val database = Room.inMemoryDatabaseBuilder(app, CedarFairDatabase::class.java).build()
            // as the app's graph builds the fast lane's offers (SuflViewModel)
            val offers = OfferRepository(
                AppComponent.createApiConfig(component), component.getParkService(), component.getUserManager(),
                RenviDexRepository(database, unreachable, CacheExpiryRepository(app)), ParkDataStore(app),
                TicketRepository(unreachable, database, Dispatchers.Unconfined, PlatformEventListener { _, _ -> }, SuflRepository(app), ParkDataStore(app)),
                LocationListener(), Dispatchers.Unconfined, WaitTimesRepository(unreachable),
            )
            // first() takes the first emission, so the offer must already be present there and not
            // only after later retries. The 30 s timeout turns a hang into a failure.
            val first = withTimeout(30_000) { offers.resolveOffers(OfferQuery.EXPIRES, false, false).first() }
            assertEquals(listOf("Fast Lane: Steel Coaster"), first.map { it.venueRoot.name })
        }
    }
}
