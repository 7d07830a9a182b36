/*
 * Starts MainActivity under Robolectric with the full application and asks its ViewModelProvider
 * for view models, checking that the activity's factory builds each one. The cart test runs the
 * StandInServer on 8787 and chooses a park first; refreshCart then loads the cart from that
 * server. The other test only checks that each requested class comes back as exactly that class,
 * with no server running.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.checkout.screens.shoppingcart.ShoppingCartViewModel
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.view.aboutthisapp.AboutThisAppViewModel
import com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel
import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import com.zenvinix.mobile.cedarfair.view.search.map.SearchMapViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.valvilix.ValviLixViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the main activity's view-model factory builds the cart through the view-model component, on the app's back end,
 * and the other view models whose providers the component holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ViewModelFactoryTest {

    @Test
    fun theActivitysFactoryBuildsTheShoppingCartAndItLoadsTheCart() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            // The park is chosen before the activity is built, as the helper's name requires.
            chooseParkBeforeStart()
            // create, start and visible take the activity through its lifecycle; use closes the
            // controller after the block.
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val model = ViewModelProvider(controller.get())[ShoppingCartViewModel::class.java]
                // refreshCart suspends; runBlocking waits for it, so state holds the loaded cart.
                runBlocking { model.refreshCart() }
                // Items are compared as code-to-quantity pairs in cart order; !! fails the test if
                // no cart was loaded.
                assertEquals(listOf("single-day-ticket" to 2, "parking" to 1), model.state.value.cart!!.items.map { it.code to it.quantity })
            }
        }
    }

    @Test
    fun theActivitysFactoryBuildsTheOtherListedViewModelsFromTheComponent() {
        // No server is started here: only construction is checked, not loading.
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val provider = ViewModelProvider(controller.get())
            listOf(
                AboutThisAppViewModel::class.java, CfBottomBarViewModel::class.java, ValviLixViewModel::class.java, IWantToViewModel::class.java,
                MoreViewModel::class.java, ProductListViewModel::class.java, SearchMapViewModel::class.java,
            ).forEach { assertEquals(it, provider[it].javaClass) }
        }
    }
}
