package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.home.BuyTicketsAndPasses
import app.navigation.CfTopBarRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tapText
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import destinations.ProductDetailsDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ProductCategoryRoute
import stubs.server.StandInServer

/**
 * Program A from its start: a product of a category's list opens its details (the stand-in content's description,
 * price and features); its buy opens the park's passes page (remote config's default, served by the stand-in; the code adds nothing to
 * the cart), and a related
 * category opens that category's product list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ProductDetailsFromStartTest {

    @Test
    fun aProductOpensItsDetailsWhoseBuyOpensThePassesAddress() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                ViewModelProvider(activity)[HomeViewModel::class.java].actionHandler(BuyTicketsAndPasses.INSTANCE)
                awaitRoute(navController, CfTopBarRoute.key)
                activity.awaitText("Tickets")
                activity.click("Tickets")
                awaitRoute(navController, ProductCategoryRoute.key)
                activity.awaitText("Single Day Ticket")
                activity.tapText("Single Day Ticket, Any one day")
                awaitRoute(navController, ProductDetailsDestination.key)
                val details = activity.awaitText("One visit on a day of your choice.")
                // containsAll ignores order. It checks that the name, subtitle, price, a bulleted
                // feature and the related section heading are all on screen.
                assertTrue(details.containsAll(listOf("Single Day Ticket", "Any one day", "$49.99", "• One visit", "You may also like")))

                activity.tapText("Buy now")
                var opened: Intent? = null
                // Robolectric's nextStartedActivity removes the intent it returns, and a second
                // read gives null. The loop therefore keeps the first non-null intent in opened,
                // so the assertions below can read it.
                awaitMain { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { opened = it } != null }
                assertEquals(Intent.ACTION_VIEW, opened!!.action)
                assertEquals("http://127.0.0.1:8787/pages/passes.html", opened!!.dataString)
                assertEquals(200, (URL(opened!!.dataString).openConnection() as HttpURLConnection).responseCode)

                // The nav host is still on the details, since the buy went to another activity;
                // Season Passes is clicked among its related categories.
                activity.click("Season Passes")
                awaitRoute(navController, ProductCategoryRoute.key)
                // The argument holds the category's id, not its on-screen label.
                assertEquals("season-passes", navController.currentBackStackEntry?.arguments?.getString("product_category"))
                assertTrue("Gold Pass" in activity.awaitText("Gold Pass"))
            }
        }
    }
}
