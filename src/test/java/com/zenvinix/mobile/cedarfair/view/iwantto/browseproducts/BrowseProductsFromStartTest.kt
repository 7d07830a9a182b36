package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts

import androidx.lifecycle.ViewModelProvider
import app.home.BuyTicketsAndPasses
import app.navigation.CfTopBarRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.ProductCategoryRoute
import stubs.server.StandInServer

/**
 * Program A from its start: the home's "buy tickets and passes" opens browse products on park admission, which lists
 * that group's product categories from the stand-in's content in their order; a category opens its product list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class BrowseProductsFromStartTest {

    @Test
    fun theCategoriesShowAndACategoryOpensItsProducts() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                ViewModelProvider(activity)[HomeViewModel::class.java].actionHandler(BuyTicketsAndPasses.INSTANCE)
                awaitRoute(navController, CfTopBarRoute.key)
                val names = setOf("Tickets", "Season Passes", "Dining Plans")
                val categories = activity.awaitText("Season Passes")
                // Filtering the screen's texts down to the three known names keeps their order on
                // screen. This checks that Tickets comes before Season Passes and that Dining
                // Plans does not show.
                assertEquals(categories.toString(), listOf("Tickets", "Season Passes"), categories.filter { it in names })

                activity.click("Season Passes")
                awaitRoute(navController, ProductCategoryRoute.key)
                val products = activity.awaitText("Gold Pass")
                // The filter keeps the heading, any text containing "Ticket", and Gold Pass. The
                // expected list therefore means no ticket product shows in this category, and the
                // heading comes before the pass.
                assertEquals(listOf("Season Passes", "Gold Pass"), products.filter { it == "Season Passes" || "Ticket" in it || it == "Gold Pass" })
            }
        }
    }
}
