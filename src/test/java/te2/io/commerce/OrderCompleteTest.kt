/*
 * Robolectric tests of the commerce module. Each test calls CommerceTestHost.start against its own
 * StandInServer, then runs suspending repository calls through CommerceTestHost.call, which keeps
 * the main looper idling meanwhile. Tests wait for results with settle, which gives up silently
 * after ten seconds and leaves the following assertion to report the failure. placeOrder walks the
 * whole purchase: menu, cart, order, Braintree payment, then the screen reopened from the banner.
 */
package te2.io.commerce

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentMethodToken
import com.renvodex.te2.core.model.poimenu.ApiMenuSchedule
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevOrderCompleteFragment
import te2.io.commerce.stripe.StripeCustomerSession
import te2.io.commerce.stripe.StripeRepository
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

/** A placed order's order-complete screen, opened from the home's order banner, shows the order's number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one JVM: the placed order's test starts the host first
class OrderCompleteTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * start hands that server's baseUrl to every module.
     */
    private val server = StandInServer(0)

    @After
    fun tearDown() = server.close()

    @Test
    fun aPlacedOrderShowsTheOrderCompleteScreen() {
        // The defaults leave food and beverage on and Stripe off, so the payment in placeOrder
        // goes through Braintree.
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server)
        val screen = placeOrder()

        // The fragment appears only after the main looper has run the screen's posted work; if it
        // never does, shown(screen)!! throws before the comparison.
        CommerceTestHost.settle { shown(screen) is FoodAndBevOrderCompleteFragment }
        // The expected text is built from the same format string, so only the number is checked,
        // not the wording.
        assertEquals(screen.getString(R.string.food_and_bev_order_complete_order_number, "1001"),
            shown(screen)!!.requireView().findViewById<TextView>(R.id.order_number_text_view).text.toString())
    }

    /** Two places offering the same menu id each get their own menu, fetched or read back from the cache. */
    @Test
    fun placesSharingAMenuIdGetTheirOwnMenus() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server)
        // Only place-2 gets this route, with the menu's first product renamed; place-1 keeps the
        // server's own reply for the same menu id.
        server.route("/v2/collections/menus/menu-lunch/places/poi:REF_PARK.place-2") {
            StandInServer.reply(it, 200, StandInServer.data("commerce/menu.json").replace("\"Burger\"", "\"Hot dog\""))
        }
        val first = { place: String -> CommerceTestHost.call {
            CommerceRepository.getMenuByMenuIdAndPlace("REF_PARK", place, "menu-lunch") }?.products?.get(0)?.displayName }
        // The second pair repeats the first after both menus were loaded once, so a mix-up between
        // the places, fetched or cached, shows as a wrong name in the third or fourth slot.
        assertEquals(listOf("Burger", "Hot dog", "Burger", "Hot dog"), listOf("place-1", "place-2", "place-1", "place-2").map(first))
    }

    /** Once the home banner's time is up its order is cleared once; an order saved afterwards stays. */
    @Test
    fun theBannerTimerKeepsAnOrderSavedAfterItEnds() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server)
        CommerceTestHost.call { CommerceRepository.setOrderId("order-1") }
        // With a time of zero the timer can end at once and clear the saved order.
        CommerceRepository.startHomeBannerTimer(0)
        CommerceTestHost.settle { CommerceTestHost.call { CommerceRepository.getOrderId() }.isNullOrEmpty() }
        CommerceTestHost.call { CommerceRepository.setOrderId("order-2") }
        // Leaves room for a second clearing; order-2 surviving shows the order was cleared only
        // once.
        Thread.sleep(2500)
        assertEquals("order-2", CommerceTestHost.call { CommerceRepository.getOrderId() })
    }

    /** With Stripe on, a closed ordering screen no longer follows Stripe's publishable key, which would keep the screen. */
    @Test
    fun theStripeKeyLetsGoOfAClosedOrderingScreen() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server, stripe = true)
        // Activities started from a plain launcher are only recorded by Robolectric, so the
        // ordering screen's intent can be read and built by hand.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        FoodAndBevActivity.startActivityFromBanner(launcher, false)
        Robolectric.buildActivity(FoodAndBevActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().destroy()
        // The !! throws if Stripe's key LiveData was never set up; the assertion fails if the
        // destroyed screen still observes it.
        assertFalse(StripeCustomerSession.apiPublishableKeyLiveData!!.hasObservers())
    }

    /** A Google Pay card whose Stripe source can't be made (the stand-in makes none) gives way to the card chosen before. */
    @Test
    fun theGooglePayCardWhoseSourceFailsGivesWayToTheCardChosenBefore() {
        CommerceTestHost.start(RuntimeEnvironment.getApplication(), server, stripe = true)
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        FoodAndBevActivity.startActivityFromBanner(launcher, false)
        Robolectric.buildActivity(FoodAndBevActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().use {
            val stripe = StripeRepository.getInstance(it.get())
            // An observer keeps the LiveData active while both results below arrive.
            stripe.selectedChargeCardLiveData.observeForever {}
            stripe.onActivityResult(StripeRepository.STRIPE_REQUEST_CODE_SELECT_SOURCE, Activity.RESULT_OK,
                Intent().putExtra("selected_payment", """{"id":"src-visa","card":{"last4":"4242","brand":"visa"}}"""))
            stripe.onActivityResult(StripeRepository.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, PaymentData.putInIntent(
                PaymentData(CardInfo("1111", "VISA"), PaymentMethodToken("""{"id":"tok-gpay"}""")), Intent()))
            // Waits until the selection is back on the Visa source picked first.
            CommerceTestHost.settle { stripe.selectedChargeCardLiveData.value?.id == "src-visa" }
            // The display string joins the brand and the last four digits: visa and 4242 give
            // "visa ...4242".
            assertEquals("visa ...4242", stripe.selectedChargeCardLiveData.value?.getDisplayString())
        }
    }

    /**
     * placeOrder needs CommerceTestHost.start to have run, because it uses the modules and Cart
     * that start sets up.
     */
    companion object {
        /**
         * Picks a store's menu, puts a burger in the cart and pays for it by card, then opens the ordering screen from
         * the home's order banner, as the app does once an order is placed.
         */
        fun placeOrder(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
            val poiMenu = ApiPoiMenu("place-1", null, "Burger Stand", null, null,
                listOf(ApiMenuSchedule("menu-lunch", null, null, null, "Lunch", null, null, null)), null, null)
            CommerceTestHost.call { CommerceModule.startFoodAndBevActivityInMenu(launcher, "venue-1", poiMenu) }
            // Takes the menu screen's recorded intent off the queue, so the one read at the end is
            // the banner's.
            shadowOf(launcher).nextStartedActivity
            CommerceTestHost.settle { !CommerceRepository.createOrderCategoryListLiveData.value.isNullOrEmpty() }
            val viewModel = FoodAndBeverageViewModel(app)
            // The product id must be in the loaded menu, or !! throws.
            val burger = CommerceRepository.findCreateOrderProductData("prod-burger").value!!
            viewModel.addProductToCart(burger.copy(isSelected = true), false)
            val order = CommerceTestHost.call { CommerceRepository.createOrder(Cart.createOrderData(null, CommerceModule.venueId)) }!!
            Cart.setOrderId(order.orderId)
            // Cart keeps the server's order id and total for the payment submitted below; a
            // missing total throws.
            Cart.setApiSum(order.orderTotal!!)
            // Hands over Braintree's drop-in result as if the user had picked a card, giving the
            // payment a card nonce.
            BrainTreeRepository.onActivityResult(Activity.RESULT_OK, Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT,
                DropInResult(CardNonce("nonce-visa", "1111"))))
            viewModel.billingSubmitOrderPaymentProcessor("guest@example.com", "Guest")
            CommerceTestHost.settle { viewModel.billingSubmitOrderSuccessLiveData.value != null }
            FoodAndBevActivity.startActivityFromBanner(launcher, true)
            return Robolectric.buildActivity(FoodAndBevActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        }

        /**
         * Returns null when the container holds no fragment; any activity other than
         * FoodAndBevActivity fails the cast.
         */
        fun shown(screen: Activity): Fragment? =
            (screen as FoodAndBevActivity).supportFragmentManager.findFragmentById(R.id.food_bev_fragment_container)
    }
}
