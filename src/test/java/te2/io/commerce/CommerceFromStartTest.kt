package te2.io.commerce

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.model.UserProfile
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.te2.defaults.BaseApplication
import io.te2.defaults.BaseNavigationActivity
import io.te2.refapp.NavigationActivity
import io.te2.refapp.RefApplication
import io.te2.refapp.home.HomeNavigationTileConfig
import io.te2.refapp.home.HomeVenueViewModel
import io.te2.refapp.remote_config.RemoteConfigRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.foodandbeverage.adapter.CreateOrderRecyclerViewAdapter
import te2.io.commerce.foodandbeverage.fragment.CustomizeItemFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevBillingInfoFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevCartOrderFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevCheckinOrderCompleteFragment
import te2.io.commerce.fragment.ChooseMenuFragment
import te2.io.commerce.fragment.DiningFragment
import te2.io.commerce.fragment.StoreFragment
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryPluginView
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryViewModel
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.viewmodel.FoodAndBevDiscountsViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

/**
 * Program B's commerce from the program's start (RefApplication on the stand-in server, the venue REF_PARK): food
 * ordering paid with BrainTree is switched on in Remote Config before the program starts; the home's Tickets tile opens
 * the store, whose food card leads through the menu chooser to the ordering screen of a place's menu, where an order is
 * priced, paid with the payment source chosen on the billing form, placed and checked in; back on the home, the dining
 * tile lists the park's dining places; a signed-in account's entry lists the order in its order history and opens it.
 * One start: the program's objects live for the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class CommerceFromStartTest {

    @Test
    fun theHomeOpensTheStoreThroughAPlacesMenuToAPlacedOrderTheDiningListAndTheAccountsOrderHistory() {
        networkUp()
        // the app's own Remote Config fetch brings the switches, and its commerce module is set up with them at the
        // next token, before the home hands the park to it: BrainTree's client token is fetched for the park
        await("the switches") { RemoteConfigRepository.isBrainTreeEnabled().takeIf { it } }
        call { BaseApplication.getInstance().fetchToken() }
        val intent = BaseNavigationActivity.startVenueHomeIntent(RuntimeEnvironment.getApplication(), "REF_PARK", true)
        Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val tickets = await("the tickets tile") {
                listOf(R.id.nav_tile_one, R.id.nav_tile_two, R.id.nav_tile_three)
                    .mapNotNull { activity.findViewById<View>(it) }.firstOrNull { texts(it).contains("Tickets") }
            }
            await("BrainTree's client token") { BrainTreeRepository.token.takeIf { it.startsWith("client-token-REF_PARK-") } }

            tickets.performClick()
            await("the store") { activity.supportFragmentManager.findFragmentById(R.id.container) as? StoreFragment }
            val list = activity.findViewById<RecyclerView>(R.id.lvCommerce)
            await("the store list with its food card") { list.takeIf { (it.adapter?.itemCount ?: 0) == 3 } }
            val rows = rows(list)
            assertEquals(listOf("Apparel", "Gifts"),
                rows.take(2).map { it.findViewById<TextView>(R.id.commerce_list_textview).text.toString() })
            assertEquals(activity.getString(R.string.food_and_bev_entry_banner_description),
                rows[2].findViewById<TextView>(R.id.order_tv_description).text.toString())
            // the Gifts row's product needs a signed-in user: a guest's tap opens sign-in
            rows[1].findViewById<View>(R.id.commerce_list_textview).performClick()
            await("sign-in") { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == SignInActivity::class.java.name } }

            rows[2].findViewById<View>(R.id.food_and_bev_order_dining_list_layout).performClick()
            await("the menu chooser") { activity.supportFragmentManager.findFragmentById(R.id.container) as? ChooseMenuFragment }
            val places = activity.findViewById<RecyclerView>(R.id.choose_menu_rv)
            await("the places that take orders") { places.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            val place = rows(places)[0]
            assertEquals("Harbor Cafe", place.findViewById<TextView>(R.id.poi_menu_title_text_view).text.toString())
            // the chooser takes no tap in its first half second
            Thread.sleep(600)
            place.findViewById<View>(R.id.choose_menu_item_layout).performClick()
            val started = await("the ordering screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(FoodAndBevActivity::class.java.name, started.component!!.className)

            var orderId = ""
            Robolectric.buildActivity(FoodAndBevActivity::class.java, started).setup().use { ordering ->
                val screen = ordering.get()
                // the ordering screen opens on the menu's first category page
                val page = await("the menu's first page") {
                    screen.findViewById<RecyclerView>(R.id.create_order_rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
                }
                assertEquals(listOf("Burger", "Garden Salad"), rows(page).mapNotNull {
                    it.findViewById<TextView>(R.id.create_order_list_item_title_tv)?.text?.toString()
                }.filter { it.isNotEmpty() })
                // the page's first row is its category's heading
                assertEquals(listOf("Mains"), texts(rows(page)[0]))

                // the jobs of the ordering screen, by taps, in the order a customer meets them; the user has let the app
                // use the device's location, which adding to the order asks for
                shadowOf(screen.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                shadowOf(screen.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
                shadowOf(screen.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                aCustomizedItemAndAnotherGoIntoTheCartWhichShowsThemPricedWithTheOptions(screen, page)
                removingALineAndChangingAQuantityInTheCartUpdateTheOrder(screen)
                badDiscountCodeShowsTheCodesErrorAndAGoodOneIsOffered(screen.application)
                orderId = orderIsPlacedOnlyWhenPaidThenCheckedIn(screen)
            }

            // back on the home, the dining tile lists the park's dining places
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            shadowOf(Looper.getMainLooper()).idle()
            ViewModelProviders.of(activity).get(HomeVenueViewModel::class.java)
                .navTileClicked(HomeNavigationTileConfig.Factory.Resort.createDiningHomeNavigationTileConfig("REF_PARK"))
            await("the dining list") { activity.supportFragmentManager.findFragmentById(R.id.container) as? DiningFragment }
            val dining = activity.findViewById<RecyclerView>(R.id.poi_list_recycler_view)
            await("the dining places") { dining.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            assertEquals(listOf("Harbor Cafe"), rows(dining).map { it.findViewById<TextView>(R.id.poi_title_text_view).text.toString() })

            theSignedInAccountListsTheOrderAndOpensIt(activity, orderId)
            // signed in, the same tap in the store opens the product's link
            activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_commerce
            val store = await("the store again") { activity.findViewById<RecyclerView>(R.id.lvCommerce)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
            rows(store)[1].findViewById<View>(R.id.commerce_list_textview).performClick()
            val link = await("the product's link") { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("https://shop.example/mug?login_required=true", link.dataString)
        }
    }

    private fun aCustomizedItemAndAnotherGoIntoTheCartWhichShowsThemPricedWithTheOptions(screen: FoodAndBevActivity, page: RecyclerView) {
        // the Burger's row, tapped, shows its options row, whose customize link opens the customize screen; there the
        // coleslaw side is picked and the burger added to the order
        tap(page, "Burger")
        await("the Burger's options") { optionsOf(page, "Burger") }
            .findViewById<View>(R.id.create_order_list_item_customize_description_tv).performClick()
        val customize = await("the customize screen") { (shown(screen) as? CustomizeItemFragment)?.view }
        // the side, of which the menu asks at least one, reads as required
        assertTrue(rows(customize.findViewById(R.id.customize_order_rv)).flatMap { texts(it) }
            .contains(screen.getString(R.string.create_order_list_item_required, "1")))
        rows(customize.findViewById(R.id.customize_order_rv))
            .first { it.findViewById<TextView>(R.id.create_order_list_item_option_title_tv)?.text?.toString() == "Coleslaw" }
            .findViewById<View>(R.id.create_order_item_option_radio_button).performClick()
        customize.findViewById<View>(R.id.apply_to_order_button).performClick()
        await("the burger in the cart") { Cart.getItemCount().takeIf { it == 1 && shown(screen) !is CustomizeItemFragment } }
        // a salad, added from its options row on the menu
        tap(page, "Garden Salad")
        await("the salad's options") { optionsOf(page, "Garden Salad") }.findViewById<View>(R.id.food_and_bev_checkout_button).performClick()
        await("the salad in the cart") { Cart.getItemCount().takeIf { it == 2 } }

        // the menu's continue prices the order and opens the cart: the burger with its coleslaw, and the total with tax
        screen.findViewById<Button>(R.id.buttonContinue).performClick()
        val burger = await("the cart's lines") { cartLine(screen, "Burger")?.takeIf { cartLine(screen, "Garden Salad") != null } }
        assertTrue(texts(burger).containsAll(listOf("\$13.00", "Coleslaw", "\$0.50")))
        assertEquals("\$23.76", cartTotal(screen))
        // a row that the list hands on to another line shows that line's own options: the burger's, bound to the salad
        val cart = (shown(screen) as FoodAndBevCartOrderFragment).requireView().findViewById<RecyclerView>(R.id.order_detail_recycler_view)
        @Suppress("UNCHECKED_CAST")
        val adapter = cart.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val lines = rows(cart).map { texts(it) }
        val row = adapter.createViewHolder(cart, adapter.getItemViewType(lines.indexOfFirst { "Burger" in it }))
        adapter.bindViewHolder(row, lines.indexOfFirst { "Burger" in it })
        adapter.bindViewHolder(row, lines.indexOfFirst { "Garden Salad" in it })
        assertTrue(shownTexts(row.itemView).contains("Garden Salad") && !shownTexts(row.itemView).contains("Coleslaw"))
    }

    private fun removingALineAndChangingAQuantityInTheCartUpdateTheOrder(screen: FoodAndBevActivity) {
        cartLine(screen, "Garden Salad")!!.own(R.id.order_item_remove_tv).performClick()
        await("the order without the salad") { cartTotal(screen).takeIf { it == "\$14.04" && cartLine(screen, "Garden Salad") == null } }
        // the burger's edit opens its customize screen, where two are asked for
        cartLine(screen, "Burger")!!.own(R.id.order_item_edit_tv).performClick()
        val edit = await("the burger's customize screen") { (shown(screen) as? CustomizeItemFragment)?.view }
        rows(edit.findViewById(R.id.customize_order_rv))[0].findViewById<View>(R.id.create_order_list_item_customize_root_cl)
            .findViewById<View>(R.id.create_order_list_item_option_plus_tv).performClick()
        edit.findViewById<View>(R.id.apply_to_order_button).performClick()
        // two burgers with coleslaw: 2 x (12.50 + 0.50), with 8% tax; the cart keeps each one as a line of its own
        await("the order with two burgers") { cartTotal(screen).takeIf { it == "\$28.08" } }
        val burgers = await("the burgers' lines") { cartLines(screen).filter { texts(it).contains("Burger") }.takeIf { it.size == 2 } }
        assertTrue(burgers.all { texts(it).contains("Coleslaw") })
    }

    /** Taps the row of a list that shows [text] as on the screen: scrolled to and laid out, so that the row knows its place. */
    private fun tap(list: RecyclerView, text: String) {
        val position = rows(list).indexOfFirst { texts(it).contains(text) }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The options row (quantity, customize link, add button) that a tapped product of a menu page shows under it. */
    private fun optionsOf(page: RecyclerView, title: String): View? {
        val all = rows(page)
        val i = all.indexOfFirst { it.findViewById<TextView>(R.id.create_order_list_item_title_tv)?.text?.toString() == title }
        return all.getOrNull(i + 1)?.takeIf { i >= 0 && page.adapter!!.getItemViewType(i + 1) == CreateOrderRecyclerViewAdapter.VIEW_TYPE_REQUIRED_MODIFIERS }
            ?.findViewById(R.id.create_order_list_item_customize_root_cl)
    }

    private fun cartLines(screen: FoodAndBevActivity): List<View> =
        (shown(screen) as? FoodAndBevCartOrderFragment)?.view?.findViewById<RecyclerView>(R.id.order_detail_recycler_view)?.let { rows(it) }.orEmpty()

    private fun cartLine(screen: FoodAndBevActivity, name: String): View? = cartLines(screen).firstOrNull { texts(it).contains(name) }

    /** A view of a cart line's own layout (the option rows added into the line repeat its ids). */
    private fun View.own(id: Int): View = (this as android.view.ViewGroup).let { line ->
        (0 until line.childCount).map { line.getChildAt(it) }.first { it.id == id }
    }

    private fun cartTotal(screen: FoodAndBevActivity): String? =
        (shown(screen) as? FoodAndBevCartOrderFragment)?.view?.findViewById<TextView>(R.id.textViewCartAmount)?.text?.toString()

    private fun badDiscountCodeShowsTheCodesErrorAndAGoodOneIsOffered(app: Application) {
        // the codes are looked up for the cart's priced order
        val discounts = FoodAndBevDiscountsViewModel(app)

        discounts.getBeldaVexDiscounts("NOPE")
        val failure = await("the code's error") { discounts.findBeldaVexFailureLiveData.value }
        assertEquals(app.getString(R.string.food_and_bev_passes_invalid_error), failure.peekContent())

        discounts.getBeldaVexDiscounts("PASS10")
        val offered = await("the code's discount") { discounts.passDiscountsLiveData.value }
        assertEquals("Passholder 10%", offered.peekContent()[0].apiOrderDiscount?.displayName)
    }

    private fun orderIsPlacedOnlyWhenPaidThenCheckedIn(screen: FoodAndBevActivity): String {
        // the ordering screen's own view model, whose placed order the screen follows
        val viewModel = ViewModelProviders.of(screen).get(FoodAndBeverageViewModel::class.java)
        // the cart's checkout opens the billing form
        await("the cart") { shown(screen) as? FoodAndBevCartOrderFragment }
            .requireView().findViewById<Button>(R.id.food_and_bev_checkout_button).performClick()
        val billing = await("the billing form") { shown(screen) as? FoodAndBevBillingInfoFragment }.requireView()
        val orderId = Cart.getOrderId()
        billing.findViewById<EditText>(R.id.food_and_bev_last_name_edit_text).setText("Guest")
        billing.findViewById<EditText>(R.id.food_and_bev_email_edit_text).setText("guest@example.com")

        // no payment source chosen: the order is not submitted
        billing.findViewById<Button>(R.id.food_and_bev_submit_order_button).performClick()
        await("the refusal") { viewModel.submitOrderFailure.value }

        // choosing a payment source opens BrainTree's payment form with the client token that the start fetched
        billing.findViewById<View>(R.id.add_card_tv).performClick()
        val form = shadowOf(screen).nextStartedActivityForResult
        assertEquals(DropInActivity::class.java.name, form.intent.component!!.className)
        assertEquals(BrainTreeRepository.token, form.intent.getStringExtra(DropInRequest.EXTRA_CHECKOUT_REQUEST_TOKEN))
        // the form takes no payment by itself: the test's own call hands back a card
        shadowOf(screen).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT,
            DropInResult(CardNonce("nonce-visa", "1111"))))
        await("the chosen card") {
            billing.findViewById<TextView>(R.id.add_card_tv).takeIf { it.text.toString() == "Card ...1111" }
        }
        billing.findViewById<Button>(R.id.food_and_bev_submit_order_button).performClick()

        // at a theme park the placed order waits on the check-in screen; checking in readies it for pick-up
        val checkin = await("the check-in screen") { shown(screen) as? FoodAndBevCheckinOrderCompleteFragment }.requireView()
        assertTrue(Cart.isEmpty())
        assertEquals("1001", checkin.findViewById<TextView>(R.id.order_number_text_view).text.toString())
        checkin.findViewById<Button>(R.id.next_steps_check_in_cta_button).performClick()
        await("the order ready for pick-up") {
            checkin.findViewById<Button>(R.id.next_steps_check_in_cta_button).takeIf { it.visibility == View.GONE }
        }
        assertEquals(screen.getString(R.string.food_and_bev_order_order_complete_retrieve_food, "Harbor Cafe"),
            checkin.findViewById<TextView>(R.id.next_steps_first_text_view).text.toString())

        return orderId
    }

    private fun theSignedInAccountListsTheOrderAndOpensIt(activity: NavigationActivity, orderId: String) {
        // a new account signs in; its account entry refreshes the order history, whose section lists the checked-in order
        // with its number; the order opens the ordering screen's check-in status, as from the history
        val controller = UserModule.getInstance().userModuleController
        call { controller.createAccountAsync(UserProfile(firstName = "Dee", lastName = "Diner", email = "dee@example.com"), "Secret1!") }
        val signIn = controller.getSignInObservable("dee@example.com", "Secret1!").test()
        await("the sign-in") { signIn.takeIf { it.valueCount() == 1 || it.errorCount() > 0 } }.assertNoErrors()
        activity.bottomNavigationView!!.selectedItemId = R.id.action_nav_user
        val checkedIn = await("the account's order history") { historyRow(activity) }
        assertEquals("1001", checkedIn.findViewById<TextView>(R.id.item_order_number_or_price).text.toString())
        // the sign-in's refetch of the history has come in
        await("the signed-in user's history") { CommerceRepository.orderHistoryListLiveData.value?.takeIf { it.isNotEmpty() } }
        checkedIn.findViewById<View>(R.id.order_history_item).performClick()
        val started = await("the order's status") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == FoodAndBevActivity::class.java.name }
        }
        assertEquals(orderId, started.getStringExtra(FoodAndBevActivity.FOOD_AND_BEV_ORDER_HISTORY_ORDER_ID))
        Robolectric.buildActivity(FoodAndBevActivity::class.java, started).setup().use { status ->
            val checkin = await("the check-in screen") { (shown(status.get()) as? FoodAndBevCheckinOrderCompleteFragment)?.view }
            await("the order's number") { checkin.findViewById<TextView>(R.id.order_number_text_view).takeIf { it.text.toString() == "1001" } }
        }

        // ten minutes past its pick-up time the order counts as completed (the history as it reads later); it opens its
        // details, which list its items
        val json = URL(server!!.baseUrl() + "v2/orders/history").readText()
            .replace(Regex("\"estimatedPrepTime\":\"[^\"]*\""), "\"estimatedPrepTime\":\"2026-01-01T12:00:00Z\"")
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val orders = moshi.adapter<List<ApiCreateOrderResponse>>(Types.newParameterizedType(List::class.java, ApiCreateOrderResponse::class.java))
        // sent with no currency and no date, the completed order lists its plain total
        CommerceRepository.setOrderHistoryData(orders.fromJson(json.replace(Regex("\"(currency|lastUpdated)\":\"[^\"]*\""), "\"\$1\":null")))
        await("the plain total") { historyRow(activity)?.findViewById<TextView>(R.id.item_order_number_or_price)?.takeIf { it.text.toString() == "28.08" } }
        CommerceRepository.setOrderHistoryData(orders.fromJson(json))
        val completed = await("the completed order") {
            historyRow(activity)?.takeIf {
                it.findViewById<TextView>(R.id.item_order_status_tv).text.toString() == activity.getString(R.string.order_history_food_order)
            }
        }
        completed.findViewById<View>(R.id.order_history_item).performClick()
        val details = await("the order's details") { activity.supportFragmentManager.findFragmentByTag("OrderHistoryDetailFragment")?.view }
        val items = await("its items") {
            details.findViewById<RecyclerView>(R.id.order_detail_recycler_view).takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertTrue(rows(items).flatMap { texts(it) }.contains("Burger"))
        // an order that the history does not hold opens empty details
        ViewModelProviders.of(activity).get(OrderHistoryViewModel::class.java).getOrderHistoryDetailFromOrderId("no-such-order")
        await("the empty details") { items.takeIf { list -> rows(list).flatMap { texts(it) }.none { it == "Burger" } } }
    }

    /** The first order that the account's order history section lists, once it shows its list. */
    private fun historyRow(activity: NavigationActivity): View? =
        find(activity.window.decorView) { it is OrderHistoryPluginView }
            ?.findViewById<RecyclerView>(R.id.order_history_recycler_view)?.takeIf { it.visibility == View.VISIBLE }
            ?.let { rows(it).firstOrNull() }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * The device's network is up and validated (the POI menu worker's CONNECTED constraint asks for it), and the app
     * runs in its own process, as Android starts it.
     */
    private fun networkUp() {
        val app = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(app.packageName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // as Android does, the system's last connectivity broadcast reaches each receiver that registers for it
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun shown(screen: FoodAndBevActivity) = screen.supportFragmentManager.findFragmentById(R.id.food_bev_fragment_container)

    /** Runs a suspending call off the main thread while the main thread keeps delivering, as in the app. */
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        await("the call") { result.takeIf { it.isCompleted } }
        return runBlocking { result.await() }
    }

    private fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the views that are not hidden. */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> texts(view)
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer(8787)
            // before the program starts, the Remote Config console switches food ordering, paid with BrainTree, on for
            // the brand's start venue and the park
            for (venue in listOf("REF", "REF_PARK")) {
                val connection = URL(server!!.baseUrl() + "remote-config/PROD_" + venue).openConnection() as HttpURLConnection
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.outputStream.use { it.write("""{"ShowFoodAndBev": true, "BrainTree": true}""".toByteArray()) }
                assertEquals(200, connection.responseCode)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
