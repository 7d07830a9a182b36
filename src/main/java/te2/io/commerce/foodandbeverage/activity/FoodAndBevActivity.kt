/*
 * Hosts the food-and-beverage ordering flow: one toolbar and one fragment container that swaps
 * between the menu, item customization, cart, discounts, billing and order-complete screens.
 * Intent extras read in onCreate decide whether the flow opens on an order-complete or
 * pending-order screen or waits for the view model to report an order ready for pickup. After
 * that, navigation is driven by LiveData events from three activity-scoped view models, each
 * handled by an observer property that swaps fragments and sets the toolbar title and up icon.
 * Back presses, including the toolbar's up button, go through onBackPressed, which sets the
 * toolbar for the screen left underneath before the default pop.
 */
package te2.io.commerce.foodandbeverage.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.customtab.displayChromeCustomTab
import com.renvodex.te2.core.fragment.BottomInfoFragment
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.livedata.EventObserver
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem
import te2.io.commerce.foodandbeverage.fragment.CreateOrderFragment
import te2.io.commerce.foodandbeverage.fragment.CustomizeItemFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevBillingInfoFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevCartOrderFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevCheckinOrderCompleteFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevDiscountsFragment
import te2.io.commerce.foodandbeverage.fragment.FoodAndBevOrderCompleteFragment
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse
import te2.io.commerce.stripe.StripeRepository
import te2.io.commerce.util.ContentUtil
import te2.io.commerce.viewmodel.FoodAndBevCartViewModel
import te2.io.commerce.viewmodel.FoodAndBevDiscountsViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class FoodAndBevActivity : AppCompatActivity() {

    /**
     * Kept so a later false value from the empty-menu event can dismiss the dialog that an earlier
     * true value showed; null until that first true event.
     */
    internal var errorDialog: AlertDialog? = null

    companion object {

        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
         * start location tracking.
         */
        private const val PERMISSIONS_REQUEST_FINE_LOCATION = 1001
        /**
         * Request code for the system location-settings screen opened from the enable-location
         * dialog.
         */
        private const val ENABLE_LOCATION_SERVICES = 2002

        const val FOOD_AND_BEV_ORDER_BANNER_IS_PENDING = "FOOD_AND_BEV_ORDER_BANNER_IS_PENDING"
        /**
         * Private, so only startActivityFromBanner sets this extra, and it is always set to true
         * there.
         */
        private const val FOOD_AND_BEV_ORDER_BANNER_HOME_CLICKED = "FOOD_AND_BEV_ORDER_BANNER_HOME_CLICKED"
        const val FOOD_AND_BEV_ORDER_HISTORY_ORDER_ID = "FOOD_AND_BEV_ORDER_HISTORY_ORDER_ID"
        const val FOOD_AND_BEV_COMING_FROM_ORDER_HISTORY = "FOOD_AND_BEV_COMING_FROM_ORDER_HISTORY"

        /**
         * Each reader falls back to false or null when the extra is absent, so a plain launch with
         * no extras opens the normal menu flow.
         */
        private fun isOrderPendingFromIntent(intent: Intent): Boolean {
            return intent.getBooleanExtra(FOOD_AND_BEV_ORDER_BANNER_IS_PENDING, false)
        }

        fun isFoodAndBevClickFromHomeBanner(intent: Intent): Boolean {
            return intent.getBooleanExtra(FOOD_AND_BEV_ORDER_BANNER_HOME_CLICKED, false)
        }

        fun isFoodAndBevComingFromOrderHistory(intent: Intent): Boolean {
            return intent.getBooleanExtra(FOOD_AND_BEV_COMING_FROM_ORDER_HISTORY, false)
        }

        fun getOrderId(intent: Intent): String? {
            return intent.getStringExtra(FOOD_AND_BEV_ORDER_HISTORY_ORDER_ID)
        }

        /**
         * Starts the FoodAndBevActivity as opened from the home banner.
         */
        @JvmStatic
        fun startActivityFromBanner(context: Context, isPending: Boolean) {
            // Example: isPending = true gives an intent with both the pending and home-clicked
            // flags true, so onCreate marks the view model as showing both a pending order and a
            // completed order.
            val intent = Intent(context, FoodAndBevActivity::class.java).apply {
                putExtra(FOOD_AND_BEV_ORDER_BANNER_IS_PENDING, isPending)
                putExtra(FOOD_AND_BEV_ORDER_BANNER_HOME_CLICKED, true)
            }
            context.startActivity(intent)
        }
    }

    /**
     * All three view models come from ViewModelProviders.of(this), so they are scoped to this
     * activity and survive configuration changes.
     */
    private var foodAndBevViewModel: FoodAndBeverageViewModel? = null
    private var foodAndBevDiscountsViewModel: FoodAndBevDiscountsViewModel? = null
    private var cartViewModel: FoodAndBevCartViewModel? = null
    /**
     * Each payment repository stays null unless CommerceModule enables its provider, and
     * onActivityResult then drops that provider's results.
     */
    private var brainTreeRepository: BrainTreeRepository? = null
    private var stripeRepository: StripeRepository? = null

    /**
     * References to the most recently created fragment of each kind, reassigned on every show call
     * and used right away in the transaction that adds it.
     */
    private var foodAndBevCheckinOrderCompleteFragment: FoodAndBevCheckinOrderCompleteFragment? = null
    private var foodAndBevOrderCompleteFragment: FoodAndBevOrderCompleteFragment? = null
    private var foodAndBevBillingInfoFragment: FoodAndBevBillingInfoFragment? = null
    private var foodAndBevCartOrderFragment: FoodAndBevCartOrderFragment? = null
    private var foodAndBevCustomizeItemFragment: CustomizeItemFragment? = null
    private var foodAndBevDiscountsFragment: FoodAndBevDiscountsFragment? = null

    /**
     * Read from the intent once in onCreate; it chooses the pending-versus-complete title and is
     * the reverse of isOrderReadyForPickUp when an order id was passed.
     */
    private var isOrderPending = false
    private var isComingFromHomeBannerClicked = false
    /**
     * Set in onStart from an order id in the intent, or by the pickup observer from the view
     * model, and read by showOrderCompleteFragment for the title and fragment arguments.
     */
    private var isOrderReadyForPickUp = false

    /**
     * Whether the customize item screen was opened from the cart
     */
    private var isComingFromCart = false

    /**
     * Set by the apply-to-order event just before it calls onBackPressed, so the customize
     * screen's own back handling is skipped; cleared again in that branch.
     */
    private var isFromApplyToOrder = false

    /**
     * Comes straight from the intent extra and controls order-history analytics and whether
     * isOrderReadyForPickUp is requested from the view model.
     */
    private var isFoodAndBevComingFromOrderHistory = false
    /**
     * Derived in onStart from a non-empty orderId; while true the pickup observer ignores every
     * update, so the order screen shown from onStart is not replaced.
     */
    private var isComingFromOrderHistory = false
    /**
     * Empty string when the intent has no order id; onCreate and onStart both treat empty as "no
     * order to show".
     */
    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_beverage)
        // brainTreeRepository gets the BrainTree object itself, while Stripe needs an instance
        // built with this context.
        if (CommerceModule.isStripeEnabled()) {
            stripeRepository = StripeRepository.getInstance(this)
        }
        if (CommerceModule.isBrainTreeEnabled()) {
            brainTreeRepository = BrainTreeRepository
        }
        isOrderPending = isOrderPendingFromIntent(intent)
        isComingFromHomeBannerClicked = isFoodAndBevClickFromHomeBanner(intent)
        isFoodAndBevComingFromOrderHistory = isFoodAndBevComingFromOrderHistory(intent)
        orderId = getOrderId(intent) ?: ""
        // The observer properties used below are initialized when the activity is constructed,
        // before onCreate runs, so they are non-null even though they are declared later in the
        // class.
        foodAndBevViewModel = ViewModelProviders.of(this).get(FoodAndBeverageViewModel::class.java).apply {
            isShowingOrderPending = isOrderPending
            // True when opened from the home banner or with a non-empty order id, whatever the
            // pending flag says.
            isShowingOrderComplete = isComingFromHomeBannerClicked || orderId.isNotEmpty()
            billingSubmitOrderSuccessLiveData.observe(this@FoodAndBevActivity, submitOrderObserver)
            continueToBillingTapped.observe(this@FoodAndBevActivity, continueToBillingObserver)
            continueToCartTapped.observe(this@FoodAndBevActivity, continueToCartObserver)
            continueToApplyDiscount.observe(this@FoodAndBevActivity, continueToApplyDiscountObserver)
            customizeItemTapped.observe(this@FoodAndBevActivity, customizeItemObserver)
            customizeApplyToOrderTapped.observe(this@FoodAndBevActivity, applyToOrderObserver)
            discardChanges.observe(this@FoodAndBevActivity, discardChangesObserver)
            checkinResponseLiveData.observe(this@FoodAndBevActivity, checkinResponseObserver)
            shouldDisplayEmptyMenuError.observe(this@FoodAndBevActivity, displayEmptyMenuErrorObserver)
            foodAndBevOrderIdReadyForPickUp.observe(this@FoodAndBevActivity, foodAndBerOrderIdReadyForPickUpObserver)
            // Skipped for launches from order history; for those, onStart shows the order screen
            // directly from the intent's order id.
            if (!isFoodAndBevComingFromOrderHistory) {
                isOrderReadyForPickUp()
            }
            locationPersmissionsClickedLiveData.observe(this@FoodAndBevActivity, locationPersmissionsClickedObserver)
            locationServicesOffClickedLiveData.observe(this@FoodAndBevActivity, locationServicesOffClickedObserver)
            locationServicesOutOfVenueLiveData.observe(this@FoodAndBevActivity, locationServicesOutOfVenueObserver)
            menuClosedLiveData.observe(this@FoodAndBevActivity, menuClosedObserver)
            menuClosedCustomizeItemLiveData.observe(this@FoodAndBevActivity, menuClosedCustomizeItemObserver)
            hideFandBActivityToolbarLiveData.observe(this@FoodAndBevActivity, hideFandBActivityToolbarObserver)
            openNutritionLinkLivaData.observe(this@FoodAndBevActivity, openNutritionLinkObserver)
        }

        foodAndBevDiscountsViewModel = ViewModelProviders.of(this).get(FoodAndBevDiscountsViewModel::class.java).apply {
            comeBackFromDiscountsLiveData.observe(this@FoodAndBevActivity, comingBackFromDiscountsChangesObserver)
        }

        cartViewModel = ViewModelProviders.of(this).get(FoodAndBevCartViewModel::class.java).apply {
            cartGotEmptyLiveData.observe(this@FoodAndBevActivity, cartGotEmptyObserver)
            editItemInCartLiveData.observe(this@FoodAndBevActivity, editItemInCartObserver)
        }

        // The title is set before setSupportActionBar attaches the toolbar; the menu screen shows
        // the selected POI name.
        findViewById<Toolbar>(R.id.food_bev_toolbar).apply {
            title = CommerceRepository.getPoiNameMenuSelected()
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.food_bev_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.PoiMenu)

    }

    /**
     * Runs on every start, not only the first, so a launch with an order id re-runs
     * showOrderCompleteFragment (popping and replacing the container) each time the activity
     * returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        if (orderId.isNotEmpty()) {
            // Example: an order-history launch with pending = false marks the order ready for
            // pickup, so a theme-park or pending flow gets the order-complete title.
            isOrderReadyForPickUp = !isOrderPending
            showOrderCompleteFragment(orderId)
            isComingFromOrderHistory = true
        } else {
            isComingFromOrderHistory = false
        }
    }

    /**
     * Each branch prepares the toolbar for the screen that will show once the top fragment is
     * gone, and then super.onBackPressed() pops the back stack or, if it is empty, finishes the
     * activity.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.food_bev_fragment_container)

        when (fragment) {
            is FoodAndBevBillingInfoFragment -> {
                // Leaving billing goes back to the cart, so the toolbar gets the cart's "your
                // order" title and close icon.
                findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)

                val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }

            is FoodAndBevCartOrderFragment -> {
                // Leaving the cart goes back to the menu: POI name title and back arrow.
                findViewById<Toolbar>(R.id.food_bev_toolbar).apply {
                    title = CommerceRepository.getPoiNameMenuSelected()
                }

                val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24)
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }

            is CustomizeItemFragment -> {

                // Let the customize item screen handle back first
                if (!isFromApplyToOrder && fragment.handleBackPressed()) return

                // Leaving a customization opened from the cart resets the repository's working
                // state with resetHard; a customization opened from the menu leaves it alone.
                if (isComingFromCart) {
                    CommerceRepository.resetHard()
                }

                // The customize screen may have hidden the toolbar through
                // hideFandBActivityToolbarLiveData, so it is made visible and reattached as the
                // action bar before its title and icon are set.
                findViewById<Toolbar>(R.id.food_bev_toolbar).visibility = View.VISIBLE
                setSupportActionBar(findViewById<Toolbar>(R.id.food_bev_toolbar))
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
                isFromApplyToOrder = false

                // The icon follows the screen beneath: the cart (close icon, your-order title)
                // when editing from the cart, otherwise the menu (back arrow, POI name).
                val upArrow = if (isComingFromCart) {
                    findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)
                    ContextCompat.getDrawable(this, R.drawable.ic_close_24)
                } else {
                    findViewById<Toolbar>(R.id.food_bev_toolbar).apply {
                        title = CommerceRepository.getPoiNameMenuSelected()
                    }
                    ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24)
                }
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }

            is FoodAndBevDiscountsFragment -> {
                // When the discounts screen consumes the press itself, nothing here runs and no
                // pop happens.
                if (fragment.handleBackPressed()) return

                findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)

                val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)

            }

            is FoodAndBevOrderCompleteFragment -> {
                // Order-complete screens are placed without a back-stack entry, so back closes the
                // activity here and super.onBackPressed() still runs afterwards.
                finish()
            }
            is FoodAndBevCheckinOrderCompleteFragment -> {
                finish()
            }

        }
        super.onBackPressed()
    }

    /**
     * Example of the title choice: a theme park with the order not ready gives the pending title;
     * a non-theme-park order that is not pending always gives the complete title. Order-history
     * analytics fire only when the intent came from order history.
     */
    private fun showOrderCompleteFragment(orderId: String) {
        if (foodAndBevViewModel?.isThemePark == true || isOrderPending) {
            if (isOrderReadyForPickUp) {
                findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_order_complete_title)
                if (isFoodAndBevComingFromOrderHistory) {
                    CommerceAnalytics.reportOrderHistoryOrderCheckedinViewed()
                }
            } else {
                findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_order_pending_title_toolbar)
                if (isFoodAndBevComingFromOrderHistory) {
                    CommerceAnalytics.reportOrderHistoryPendingOrderViewed()
                }
            }
        } else {
            findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_order_complete_title)
            if (isFoodAndBevComingFromOrderHistory) {
                CommerceAnalytics.reportOrderHistoryOrderCheckedinViewed()
            }
        }
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        // popBackStack only schedules the pop, which runs before the replace committed below since
        // both are queued on the same manager; the replace has no back-stack entry, so back from
        // the result screen goes through the finish() branches of onBackPressed.
        supportFragmentManager.popBackStack()
        val transaction = supportFragmentManager.beginTransaction()
        if (foodAndBevViewModel?.isThemePark == true) {
            // Theme parks get the check-in variant, which also receives readiness and
            // order-history flags; other venues get the plain complete screen with only the order
            // id.
            foodAndBevCheckinOrderCompleteFragment = FoodAndBevCheckinOrderCompleteFragment.newInstance(
                orderId,
                isOrderReadyForPickUp,
                isFoodAndBevComingFromOrderHistory
            )
            transaction.replace(R.id.food_bev_fragment_container, foodAndBevCheckinOrderCompleteFragment!!)
            transaction.commit()

            sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBOrderPending)

        } else {
            foodAndBevOrderCompleteFragment = FoodAndBevOrderCompleteFragment.newInstance(orderId)
            transaction.replace(R.id.food_bev_fragment_container, foodAndBevOrderCompleteFragment!!)
            transaction.commit()

            sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBOrderComplete)
        }
    }

    private fun sendFoodAndBeverageAnalyticsItem(item: FoodAndBeverageAnalyticsItem) {
        FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(this, item)
    }

    /**
     * An empty order id from a billing submit is ignored, and the current screen stays.
     */
    private val submitOrderObserver = EventObserver<String> { orderId ->
        if (orderId.isNotEmpty()) {
            showOrderCompleteFragment(orderId)
        }
    }

    /**
     * The cart flag is set before the empty-id check, so an empty id still marks the next
     * customization as coming from the cart.
     */
    private val editItemInCartObserver = EventObserver<String> {
        isComingFromCart = true

        if (it.isNotEmpty()) {
            showCustomizeItemFragment(it, isComingFromCart)
        }
    }

    /**
     * Only a true value hides the toolbar; onBackPressed and discardChangesObserver make it
     * visible again.
     */
    private val hideFandBActivityToolbarObserver = EventObserver<Boolean> {
        if (it) {
            findViewById<Toolbar>(R.id.food_bev_toolbar).visibility = View.GONE
        }
    }

    /**
     * An empty cart is treated like a back press from the cart, which restores the menu toolbar
     * and pops the cart.
     */
    private val cartGotEmptyObserver = EventObserver<Boolean> {
        onBackPressed()
    }

    private val continueToCartObserver = EventObserver<Unit> { showCartOrderFragment() }

    private val openNutritionLinkObserver = EventObserver<String> { showChromeCustomTab(it) }

    private val continueToBillingObserver = EventObserver<Unit> { showBillingInfoFragment() }

    private val continueToApplyDiscountObserver = EventObserver<Unit> { showApplyDiscountFragment() }

    /**
     * Opening from the menu clears the cart flag, so back from this customization restores the
     * menu toolbar and skips resetHard.
     */
    private val customizeItemObserver = EventObserver<String> {
        isComingFromCart = false

        showCustomizeItemFragment(it, isComingFromCart)
    }

    /**
     * The flag must be set before onBackPressed so the CustomizeItemFragment branch skips the
     * fragment's own back handling and closes the screen directly.
     */
    private val applyToOrderObserver = EventObserver<Unit> {

        isFromApplyToOrder = true

        if (isComingFromCart) {
            CommerceRepository.resetHard()
        }

        onBackPressed()
    }

    private val locationPersmissionsClickedObserver = EventObserver<Unit> {
        requestLocationPermission()
    }

    private val locationServicesOffClickedObserver = EventObserver<Unit> {
        showEnableLocationServicesDialog()
    }

    private val locationServicesOutOfVenueObserver = EventObserver<Unit> {
        showOutOfVenueDialog()
    }

    /**
     * A plain Observer reads the event with peekContent; only the message in first is used, the
     * product data in second is ignored, and a null or empty message shows nothing.
     */
    private val menuClosedObserver = Observer<Event<Pair<String?, CreateOrderProductData?>>> { eventClosedInfo ->
        val errorInfo = eventClosedInfo.peekContent().first

        if (!errorInfo.isNullOrEmpty()) {
            showClosedInfoFragment(errorInfo)
        }
    }

    private val menuClosedCustomizeItemObserver = Observer<Event<String?>> { event ->
        val errorInfo = event.peekContent()
        if(!errorInfo.isNullOrEmpty()) showClosedInfoFragment(errorInfo)
    }

    /**
     * Hides the keyboard through the window token of the view with id view, then restores the
     * toolbar before the customize screen is removed.
     */
    private val discardChangesObserver = EventObserver<Unit> {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<View>(R.id.view).windowToken, 0)

        findViewById<Toolbar>(R.id.food_bev_toolbar).visibility = View.VISIBLE
        setSupportActionBar(findViewById<Toolbar>(R.id.food_bev_toolbar))

        // The immediate pop is needed so findFragmentById below already sees the screen that is
        // now on top, not the one being discarded.
        supportFragmentManager.popBackStackImmediate()

        // Restore the toolbar for the screen now on top
        when (val fragment = supportFragmentManager.findFragmentById(R.id.food_bev_fragment_container)) {
            is CreateOrderFragment -> {
                findViewById<Toolbar>(R.id.food_bev_toolbar).apply {
                    title = CommerceRepository.getPoiNameMenuSelected()
                }

                val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24)
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }
            is FoodAndBevCartOrderFragment -> {
                // Discarding a customization opened over the cart also resets the repository with
                // resetHard before the cart toolbar is restored.
                CommerceRepository.resetHard()
                findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)

                val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
                upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
                supportActionBar?.setHomeAsUpIndicator(upArrow)
            }
        }
    }

    /**
     * The discounts screen is added on top of the cart, so this pop reveals the cart, whose title
     * and close icon are restored first.
     */
    private val comingBackFromDiscountsChangesObserver = EventObserver<Unit> {
        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)

        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportFragmentManager.popBackStack()
    }

    /**
     * A null response does nothing; any non-null one switches the title to order complete and
     * reattaches the toolbar.
     */
    private val checkinResponseObserver = Observer<ApiSubmitAndCheckinResponse?> { response ->
        response?.let {
            findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_order_complete_title)
            setSupportActionBar(findViewById<Toolbar>(R.id.food_bev_toolbar))
        }
    }

    private val displayEmptyMenuErrorObserver = EventObserver<Boolean> { isDisplayed ->

        if (isDisplayed) {

            // Theme parks get their own wording for the menu-loading error.
            val message = when {
                foodAndBevViewModel?.isThemePark == true -> R.string.message_problem_loading_menu_parks
                else -> R.string.message_problem_loading_menu
            }

            // Any dismissal, whether by the button or by a later false event through the else
            // branch, runs the dismiss listener and finishes the activity.
            errorDialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dismiss) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { finish() }
                .create()
            errorDialog?.show()
        } else {
            errorDialog?.dismiss()
        }
    }

    /**
     * A plain Observer, so it receives the LiveData's current value whenever it becomes active.
     * Example: ("A12", true) after a home-banner launch shows the complete screen with the order
     * ready; (null, false) or any launch not from the banner replaces the container with the menu.
     */
    private val foodAndBerOrderIdReadyForPickUpObserver = Observer<Pair<String?, Boolean?>> {

        if (!isComingFromOrderHistory) {
            // A null id becomes empty and a null flag becomes false, so missing data falls through
            // to the menu.
            val foodAndBevOrderId = it.first ?: ""
            isOrderReadyForPickUp = it.second ?: false

            if (foodAndBevOrderId.isNotEmpty() && isComingFromHomeBannerClicked) {
                showOrderCompleteFragment(foodAndBevOrderId)
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.food_bev_fragment_container, CreateOrderFragment.newInstance())
                    .commit()
            }
        }
    }

    // Fragments
    private fun showCartOrderFragment() {
        // The cart replaces the current screen with a back-stack entry, so back (through
        // onBackPressed) restores the menu.
        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_your_order_title)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        foodAndBevCartOrderFragment = FoodAndBevCartOrderFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack("FoodAndBevBillingInfoFr")
        transaction.replace(R.id.food_bev_fragment_container, foodAndBevCartOrderFragment!!)
        transaction.commit()

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBCart)
    }

    private fun showBillingInfoFragment() {
        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_checkout_title)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        foodAndBevBillingInfoFragment = FoodAndBevBillingInfoFragment.newInstance()

        // Billing replaces the cart and slides in from the right; the pop animation slides it back
        // out to the right.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack("FoodAndBevBillingInfoFr")
        transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
        transaction.replace(R.id.food_bev_fragment_container, foodAndBevBillingInfoFragment!!)
        transaction.commit()

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBBillingInfo)
    }

    /**
     * Discounts is added over the cart instead of replacing it, so the cart stays underneath and
     * reappears when this entry pops.
     */
    private fun showApplyDiscountFragment() {
        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_apply_discount_title)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        foodAndBevDiscountsFragment = FoodAndBevDiscountsFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack("FoodAndBevDiscountsFragment")
        transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
        transaction.add(R.id.food_bev_fragment_container, foodAndBevDiscountsFragment!!)
        transaction.commit()

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBFindDiscount)
    }

    /**
     * Customization is also added over the current screen with a back-stack entry, so the menu or
     * cart beneath keeps its state; the productId and cart flag are passed to the fragment.
     */
    private fun showCustomizeItemFragment(productId: String, isComingFromCart: Boolean) {
        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_customize_item_title)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        setSupportActionBar(findViewById<Toolbar>(R.id.food_bev_toolbar))

        foodAndBevCustomizeItemFragment = CustomizeItemFragment.newInstance(productId, isComingFromCart)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.addToBackStack("CustomizeItemFragment")
        transaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
        transaction.add(R.id.food_bev_fragment_container, foodAndBevCustomizeItemFragment!!)
        transaction.commit()

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBCustomizeItem)
    }

    private fun showChromeCustomTab(link: String) {
        // The link is turned into a URL by ContentUtil.createPdfUrl, and the toolbar switches to
        // the nutrition-facts title before the custom tab opens over the activity.
        val url = ContentUtil.createPdfUrl(link)

        findViewById<Toolbar>(R.id.food_bev_toolbar).setTitle(R.string.food_and_bev_nutrition_facts)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_24)
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        displayChromeCustomTab(url)

        sendFoodAndBeverageAnalyticsItem(FoodAndBeverageAnalyticsItem.FBWebView)
    }

    /**
     * Routes the toolbar's up or close icon through the same back logic as the hardware back
     * button; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are routed by request code to whichever payment repository exists; with that
        // provider disabled the repository is null and the result is dropped.
        when (requestCode) {
            3001 -> brainTreeRepository?.onActivityResult(resultCode, data)
            3003,
            3333 -> stripeRepository?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_FINE_LOCATION -> {
                // The grant array is empty when the request is interrupted, and only index 0 is
                // checked because a single permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    foodAndBevViewModel?.startTrackerModule()
                }
            }
        }
    }

    /**
     * If fine location is already granted, tracking starts at once; otherwise the result arrives
     * in onRequestPermissionsResult under PERMISSIONS_REQUEST_FINE_LOCATION.
     */
    private fun requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_FINE_LOCATION
            )
        } else {
            foodAndBevViewModel?.startTrackerModule()
        }
    }

    /**
     * Settings opens the system location-source screen with ENABLE_LOCATION_SERVICES; both buttons
     * report which choice was tapped through the view model.
     */
    private fun showEnableLocationServicesDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.food_and_bev_location_services_verification_enable_title)
            .setMessage(R.string.food_and_bev_location_services_verification_enable_description)
            .setPositiveButton(R.string.setting) { dialog, _ ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ENABLE_LOCATION_SERVICES)
                dialog.dismiss()
                foodAndBevViewModel?.reportLocationServicesNotificationSettingsTapped()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                dialog.cancel()
                foodAndBevViewModel?.reportLocationServicesNotificationCancelTapped()
            }
            .create().show()
    }

    private fun showOutOfVenueDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.food_and_bev_location_services_verification_in_venue_error)
            .setNegativeButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                dialog.cancel()
            }
            .create().show()
    }

    /**
     * The title uses the closed wording when the current order-window response has ready set to
     * true, and the closed-all-day wording otherwise, including when no response has arrived yet.
     */
    private fun showClosedInfoFragment(closedText: String) {
        val isOpenInfoFragmentTitle =
            if (foodAndBevViewModel?.apiOrderWindowsResponseLiveData?.value?.ready == true) R.string.food_and_bev_dining_closed_title
            else R.string.food_and_bev_dining_closed_all_day_title

        val isOpenInfoFragment = BottomInfoFragment.newInstance(getString(isOpenInfoFragmentTitle), closedText)

        isOpenInfoFragment.show(supportFragmentManager, "BottomInfoFragment")
    }
}
