package te2.io.commerce

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.cache.AuthTokenCache
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import te2.io.braintree.BrainTreeModule
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryItem
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryViewModel
import te2.io.commerce.viewmodel.FoodAndBevCartViewModel
import te2.io.commerce.viewmodel.FoodAndBevDiscountsViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

/**
 * The ordering jobs of program B against the commerce stand-in server: a store's menu, customizing an item into the
 * cart, quantities and removal, discount codes, paying and placing the order, and the order history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodAndBevOrderingTest {

    private lateinit var server: StandInServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = StandInServer(0)
        app = RuntimeEnvironment.getApplication()
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        val baseUrl = server.baseUrl()
        // the device already holds an access token, as after the app's first token request
        AuthTokenCache(app).storeAccessToken("token-1")
        val authManager = AuthManager(app, baseUrl)
        val baseConfig = BaseModuleConfig(app, CacheConfiguration(true, false), baseUrl = baseUrl,
            username = "app", password = "secret", venueId = "venue-1")
        // as the app's module manager does at start
        CoreModule.init(app, baseConfig)
        CommerceModule.init(app, CommerceModuleConfig(baseConfig, authManager, "token",
            isBrainTreeEnabled = true, isFoodAndBeverageEnabled = true, venuePhoneNumberMap = emptyMap(),
            venueDeliveryTimeMap = emptyMap(), venueDeliveryDescriptionMap = emptyMap()))
        BrainTreeModule.init(true, authManager, baseUrl, false, app)
        CommerceRepository.onVenueChanged("venue-1")
        Cart.clear()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun openMenu(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val poiMenu = ApiPoiMenu("place-1", null, "Burger Stand", null, null,
            listOf(ApiMenuSchedule("menu-lunch", null, null, null, "Lunch", null, null, null)), null, null)
        assertTrue(call { CommerceModule.startFoodAndBevActivityInMenu(activity, "venue-1", poiMenu) })
        settle { !CommerceRepository.createOrderCategoryListLiveData.value.isNullOrEmpty() }
        return activity
    }

    private fun product(id: String): CreateOrderProductData =
        CommerceRepository.findCreateOrderProductData(id).value!!

    /** Runs a suspending call off the main thread while the main thread keeps delivering, as in the app. */
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        settle { result.isCompleted }
        assertTrue("the call did not finish", result.isCompleted)
        return runBlocking { result.await() }
    }

    /** Waits for the view model's coroutines and delivers what they posted to the main thread. */
    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * The jobs run in one test, in the order a customer meets them: the program's commerce objects are process-wide
     * singletons that attach their observers once, so each job starts from the cart being cleared.
     */
    @Test
    fun orderingJobsFromAStoresMenuToTheOrderHistory() {
        storeMenuOpensTheOrderingScreenWithItsCategories()
        Cart.clear()
        customizedItemGoesIntoTheCartAndTheOrderIsPricedWithItsOptions()
        Cart.clear()
        changingQuantityAndRemovingAnItemUpdateTheOrder()
        Cart.clear()
        badDiscountCodeShowsTheCodesErrorAndAGoodOneIsOffered()
        Cart.clear()
        orderIsPlacedOnlyWithAPaymentSourceAndThenShowsInTheHistory()
        Cart.clear()
    }

    private fun storeMenuOpensTheOrderingScreenWithItsCategories() {
        val activity = openMenu()

        val categories = CommerceRepository.createOrderCategoryListLiveData.value!!
        assertEquals(listOf("Mains", "Drinks"), categories.map { it.label })
        assertEquals("$12.50", categories[0].createOrderProductDataList.first { it.id == "prod-burger" }.displayPrice)
        // the ordering screen opens on the menu's first category page
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FoodAndBevActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(FoodAndBevActivity::class.java, started).setup().get()
        var page: RecyclerView? = null
        settle { page = screen.findViewById<RecyclerView>(R.id.create_order_rv); (page?.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = page!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val titles = (0 until adapter.itemCount).mapNotNull {
            val holder = adapter.createViewHolder(page!!, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }
            holder.itemView.findViewById<TextView>(R.id.create_order_list_item_title_tv)?.text?.toString()
        }.filter { it.isNotEmpty() }
        assertEquals(listOf("Burger", "Garden Salad"), titles)
    }

    private fun customizedItemGoesIntoTheCartAndTheOrderIsPricedWithItsOptions() {
        openMenu()
        val viewModel = FoodAndBeverageViewModel(app)
        val burger = product("prod-burger")
        val slaw = burger.requiredModifiers[0].optionData.first { it.id == "mod-slaw" }.copy(isChecked = true)
        val customized = burger.copy(isSelected = true, currentCount = 2,
            requiredModifiers = listOf(burger.requiredModifiers[0].copy(optionData = listOf(slaw))))

        assertTrue(viewModel.addProductToCart(customized, false))
        assertEquals(2, Cart.getItemCount())

        val order = call { CommerceRepository.createOrder(Cart.createOrderData(null, CommerceModule.venueId)) }!!
        // two burgers with coleslaw: 2 x (12.50 + 0.50)
        assertEquals(26.0, order.orderSubtotal!!, 0.001)
        assertEquals(listOf(mapOf("modifierId" to "mod-slaw")), order.products!![0].modifiers)
    }

    private fun changingQuantityAndRemovingAnItemUpdateTheOrder() {
        openMenu()
        val viewModel = FoodAndBeverageViewModel(app)
        val salad = product("prod-salad").copy(isSelected = true, currentCount = 1)
        assertTrue(viewModel.addProductToCart(salad, false))
        assertTrue(viewModel.addProductToCart(product("prod-lemonade").copy(isSelected = true, currentCount = 3), false))
        // the menu allows at most 10 of an item
        assertFalse(viewModel.addProductToCart(salad.copy(currentCount = 10), false))
        val order = call { CommerceRepository.createOrder(Cart.createOrderData(null, CommerceModule.venueId)) }!!
        Cart.setOrderId(order.orderId)
        assertEquals(21.0, order.orderSubtotal!!, 0.001)

        val cartViewModel = FoodAndBevCartViewModel(app)
        cartViewModel.getCartItemsList()
        settle { cartViewModel.cartOrderItemsLiveData.value != null }
        val lemonade = cartViewModel.cartOrderItemsLiveData.value!!.peekContent()
            .filterIsInstance<OrderHistoryItem>().first { it.itemId == "prod-lemonade" }
        cartViewModel.removeItemFromCart(lemonade)
        settle { Cart.getOrderResponse()?.orderSubtotal == 17.0 }

        assertEquals(17.0, Cart.getOrderResponse()!!.orderSubtotal!!, 0.001)
        assertEquals(3, Cart.getItemCount())
    }

    private fun badDiscountCodeShowsTheCodesErrorAndAGoodOneIsOffered() {
        openMenu()
        FoodAndBeverageViewModel(app).addProductToCart(product("prod-salad").copy(isSelected = true), false)
        val order = call { CommerceRepository.createOrder(Cart.createOrderData(null, CommerceModule.venueId)) }!!
        Cart.setOrderId(order.orderId)
        val discounts = FoodAndBevDiscountsViewModel(app)

        discounts.getBeldaVexDiscounts("NOPE")
        settle { discounts.findBeldaVexFailureLiveData.value != null }
        assertEquals(app.getString(R.string.food_and_bev_passes_invalid_error),
            discounts.findBeldaVexFailureLiveData.value!!.peekContent())

        discounts.getBeldaVexDiscounts("PASS10")
        settle { discounts.passDiscountsLiveData.value != null }
        assertEquals("Passholder 10%", discounts.passDiscountsLiveData.value!!.peekContent()[0].apiOrderDiscount?.displayName)
    }

    private fun orderIsPlacedOnlyWithAPaymentSourceAndThenShowsInTheHistory() {
        openMenu()
        val viewModel = FoodAndBeverageViewModel(app)
        viewModel.addProductToCart(product("prod-burger").copy(isSelected = true), false)
        val order = call { CommerceRepository.createOrder(Cart.createOrderData(null, CommerceModule.venueId)) }!!
        Cart.setOrderId(order.orderId)
        Cart.setApiSum(order.orderTotal!!)

        // no payment source chosen: the order is not submitted
        viewModel.billingSubmitOrderPaymentProcessor("guest@example.com", "Guest")
        settle { viewModel.submitOrderFailure.value != null }
        assertNotNull(viewModel.submitOrderFailure.value)

        // the payment form hands back a card
        BrainTreeRepository.onActivityResult(Activity.RESULT_OK, Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT,
            DropInResult(CardNonce("nonce-visa", "1111"))))
        assertEquals("Card ...1111", BrainTreeRepository.getSelectedCardPaymentCardInfoLiveData().value!!.getDisplayString())
        viewModel.billingSubmitOrderPaymentProcessor("guest@example.com", "Guest")
        settle { viewModel.billingSubmitOrderSuccessLiveData.value != null }

        assertEquals("1001", viewModel.billingSubmitOrderSuccessLiveData.value!!.peekContent())
        assertTrue(Cart.isEmpty())
        val history = call { CommerceRepository.client.getOrderHistory() }.body()!!
        assertEquals(listOf(order.orderId), history.map { it.orderId })
        assertEquals("SUBMITTED", history[0].orderStatus)

        // one order's details, as the history screen opens them
        CommerceRepository.setOrderHistoryData(history)
        val orderHistory = OrderHistoryViewModel(app)
        orderHistory.getOrderHistoryDetailFromOrderId(order.orderId)
        settle { orderHistory.orderHistoryItemsLiveData.value != null }
        val details = orderHistory.orderHistoryItemsLiveData.value!!.peekContent()
        assertEquals(listOf("Burger"), details.filterIsInstance<OrderHistoryItem>().map { it.itemName })
    }
}
