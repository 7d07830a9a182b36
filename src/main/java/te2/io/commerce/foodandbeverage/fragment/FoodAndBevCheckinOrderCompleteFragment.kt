/*
 * Shows the screen after an order is placed, where the user can check the order in and then see
 * pickup steps. On activity creation the fragment reads its arguments, gets activity-scoped view
 * models and observes their LiveData. Order details come from an order-history lookup when opened
 * from history, or otherwise from values the view model loads from preferences. Each observer may
 * rebind the check-in button with its own order id. Pressing it shows a loading overlay, which the
 * check-in result or the 422 error hides; a successful result switches the layout to the
 * ready-for-pickup state.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.livedata.EventObserver
import kotlinx.android.synthetic.main.food_and_bev_checkin_order_complete.*
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistory
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryViewModel
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class FoodAndBevCheckinOrderCompleteFragment : Fragment() {
    private lateinit var activityHere: FragmentActivity
    private var isComingFromOrderHistory: Boolean = false
    private lateinit var orderHistoryViewModel: OrderHistoryViewModel
    private lateinit var foodAndBevViewModel: FoodAndBeverageViewModel
    private lateinit var orderId: String
    private var isOrderReadyForPickup: Boolean = false
    /**
     * Menu POI id used by the directions button; while empty, the button uses the repository's
     * selected menu id. It is set by poiMenuIdObserver outside order history, or by
     * orderHistoryItemObserver.
     */
    var poiMenuIdOrder = ""
    /**
     * Location name, set only from an order-history item; while empty, updateFragmentView uses the
     * repository's selected menu name.
     */
    var poiNameLocation = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments fails here; newInstance always supplies them.
        val arguments = arguments ?: throw IllegalArgumentException("OrderId must not be null")
        orderId = arguments.getString(ORDER_ID, "") ?: throw IllegalArgumentException("OrderId must not be null")
        isOrderReadyForPickup = arguments.getBoolean(ORDER_READY_FOR_PICK_UP, false)
        isComingFromOrderHistory = arguments.getBoolean(IS_COMING_FROM_ORDER_HISTORY, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.food_and_bev_checkin_order_complete, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUi runs before foodAndBevViewModel is assigned below; this works because the view
        // model is only read inside click listeners, which cannot fire before this method returns.
        setupUi(CommerceRepository.getPoiNameMenuSelected(), orderId)

        // Default check-in with no explicit id; orderIdOrExternalIdObserver or
        // orderHistoryItemObserver may replace this listener with one that passes an id.
        next_steps_check_in_cta_button.setOnClickListener {
            loading_container.visibility = View.VISIBLE
            foodAndBevViewModel.checkinOrder()
        }

        // Kept for the directions click listener, which needs an activity to launch from.
        activityHere = activity!!
        foodAndBevViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)
        orderHistoryViewModel = ViewModelProviders.of(requireActivity()).get(OrderHistoryViewModel::class.java)

        // The observers are attached before the load calls below, so results of those calls reach
        // them.
        foodAndBevViewModel.orderIdOrExternalIdLiveData.observe(this, orderIdOrExternalIdObserver)
        orderHistoryViewModel.orderHistoryItemLiveData.observe(this, orderHistoryItemObserver)

        // From history, details come from the order-history lookup; otherwise the stored order id
        // and number feed orderIdOrExternalIdObserver.
        if(isComingFromOrderHistory){
            orderHistoryViewModel.getOrderHistoryFromOrderId(orderId)
        }else {
            foodAndBevViewModel.getOrderIdFromPreferences()
            foodAndBevViewModel.getOrderNumberFromPreferences()
        }
        foodAndBevViewModel.checkinResponseLiveData.observe(this, checkinResponseObserver)
        foodAndBevViewModel.foodAndBevErrorCode422.observe(this, foodAndBevErrorCode422Observer)
        foodAndBevViewModel.poiMenuIdOrderedLiveData.observe(this, poiMenuIdObserver)
        foodAndBevViewModel.getPoiIdSelectedMenuOrdered()
        foodAndBevViewModel.poiMenuNameOrderedLiveData.observe(this, poiMenuNameObserver)
        foodAndBevViewModel.getPoiDisplayNameMenuOrdered()
        foodAndBevViewModel.checkinResponseEstimatedTimeInMinutesLiveData.observe(this, minutesTillReadyObserver)
        // Opened already ready: go straight to the checked-in layout; otherwise report the pending
        // screen for theme parks, or the order-complete screen elsewhere.
        if (isOrderReadyForPickup) {
            updateFragmentView()
        } else {
            if(foodAndBevViewModel.isThemePark){
                foodAndBevViewModel.reportOrderPendingScreenDisplayed()
            }else{
                foodAndBevViewModel.orderCompleteScreenDisplayed()
            }
        }
    }

    /**
     * Sets the next-steps text and shown order number, then rebinds directions. The poiMenuIdOrder
     * check runs at click time, so a later update of that field still applies.
     */
    fun setupUi(location: String, orderId: String) {
        setNextStepsText(location)
        order_number_text_view.text = orderId
        next_steps_get_directions.setOnClickListener {
            if (poiMenuIdOrder.isNotEmpty()) {
                foodAndBevViewModel.launchWalkingManActivity(activityHere, poiMenuIdOrder)
            } else {
                foodAndBevViewModel.launchWalkingManActivity(activityHere, CommerceRepository.getPoiIdMenuSelected())
            }
        }
    }

    /**
     * Outside order history, both values are cleared so a stale order's location is not reused when
     * the fragment is shown again; observers fill them again. In order history they are kept, since
     * the history result is applied only once.
     */
    override fun onStop() {
        super.onStop()
        if (!isComingFromOrderHistory) {
            poiNameLocation = ""
            poiMenuIdOrder = ""
        }
    }

    /**
     * A null response counts as a failed check-in: the state stays pending and an error dialog
     * appears. A non-null response marks the order ready, switches the layout and shows the
     * response's external order id as the number.
     */
    private val checkinResponseObserver = Observer<ApiSubmitAndCheckinResponse?> { response ->
        loading_container.visibility = View.GONE
        if (response != null) {
            foodAndBevViewModel.getPoiDisplayNameMenuOrdered()
            isOrderReadyForPickup = true
            updateFragmentView()
            order_number_text_view.text = response.externalOrderId

        } else {
            isOrderReadyForPickup = false
            AlertDialog.Builder(activity!!)
                    .setMessage("Error check-in your order")
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .show()
        }
    }

    /**
     * Shows the 422 message and hides the loader; isOrderReadyForPickup is left as it was.
     */
    private val foodAndBevErrorCode422Observer = EventObserver<Unit>{
        AlertDialog.Builder(activity!!)
                .setMessage(R.string.message_problem_error_code_422_at_check_in)
                .setPositiveButton(R.string.ok_button) { _, _-> }
                .show()
        loading_container.visibility = View.GONE
    }

    /**
     * Ready orders show the ready-in text with the minutes. Pending orders get the primary text
     * color, zero width and the pending instructions; updateFragmentView undoes the color and
     * width.
     */
    private val minutesTillReadyObserver = Observer<Long?> { minutesTillReady ->
        if (isOrderReadyForPickup) {
            order_complete_check_in_tv.text = getString(R.string.food_and_bev_order_order_complete_ready_in, minutesTillReady)
        } else {
            val colorTextPrimary = TypedValue()
            activity?.theme?.resolveAttribute(R.attr.textPrimary, colorTextPrimary, true)
            order_complete_check_in_tv.setTextColor(colorTextPrimary.data)
            order_complete_check_in_tv.layoutParams.width = 0
            //width has to be set again to layout params (after setting it to 0) to affect the change
            order_complete_check_in_tv.layoutParams = order_complete_check_in_tv.layoutParams
            order_complete_check_in_tv.text = resources.getString(R.string.food_and_bev_order_pending_instructions)
        }
    }

    /**
     * Only a non-empty id is taken, and only outside order history, where the history item
     * supplies the id instead.
     */
    private val poiMenuIdObserver = Observer<String> { poiMenuId ->
        if(poiMenuId.isNotEmpty() && !isComingFromOrderHistory){
            poiMenuIdOrder = poiMenuId
        }
    }

    /**
     * Outside order history only; there the history item's location name is applied.
     */
    private val poiMenuNameObserver = Observer<String> { locationName ->
        if(!isComingFromOrderHistory)
            setNextStepsText(locationName)
    }

    /**
     * The pair holds (unique order id, external order id). The fragment's orderId may match either
     * one. For example, argument "A1" with pair ("u9", "A1") shows "A1" as the number and checks
     * in with "u9".
     */
    private val orderIdOrExternalIdObserver = Observer<Pair<String?,String?>>{ orderIdOrExternalId ->
        val (uniqueOrderId, externalOrderId) = orderIdOrExternalId
        if(!isComingFromOrderHistory && uniqueOrderId != null && uniqueOrderId.isNotEmpty() && (this.orderId == uniqueOrderId || this.orderId == externalOrderId) ){
            setupUi(CommerceRepository.getPoiNameMenuSelected(), externalOrderId ?: this.orderId)
            next_steps_check_in_cta_button.setOnClickListener {
                loading_container.visibility = View.VISIBLE
                foodAndBevViewModel.checkinOrder(uniqueOrderId)
            }
        }else{
            // On a mismatch, an empty unique id, or when opened from history, the order is looked
            // up in history by the argument id instead.
            orderHistoryViewModel.getOrderHistoryFromOrderId(orderId)
        }
    }

    /**
     * Only items with a non-empty order number update the screen. The number is shown to the user,
     * while check-in uses the item's orderId.
     */
    private val orderHistoryItemObserver = Observer<Event<OrderHistory?>> { event ->
        event.contentIfNotHandled?.let {orderHistoryItem ->
            if (!orderHistoryItem.orderNumber.isNullOrEmpty()) {
                // The location name is resolved from the item's POI id, and the same POI id
                // becomes the directions target.
                poiNameLocation = CommerceModule.getPoiName(orderHistoryItem.poiId)
                setupUi(poiNameLocation, orderHistoryItem.orderNumber)
                poiMenuIdOrder = orderHistoryItem.poiId
                next_steps_check_in_cta_button.setOnClickListener {
                    loading_container.visibility = View.VISIBLE
                    foodAndBevViewModel.checkinOrder(orderHistoryItem.orderId)
                }
                setNextStepsText(poiNameLocation)
                // Passes the item's prep time to the view model.
                foodAndBevViewModel.getPrepTimeFromEstimatedPrepTime(orderHistoryItem.prepTime)
            }
        }
    }

    /**
     * Switches to the checked-in layout: check icon, secondary color, wrapped width, pickup and
     * enjoy steps, with the check-in button and disclaimer hidden. It runs both on entry when
     * ready and after each successful check-in, so success and analytics are reported each time.
     */
    private fun updateFragmentView() {
        foodAndBevViewModel.reportOrderCheckInScreenDisplayed()
        checked_image_view.setImageResource(R.drawable.ic_check_circle_black_24dp)

        val colorSecondary = TypedValue()
        activity?.theme?.resolveAttribute(R.attr.colorSecondary, colorSecondary, true)
        order_complete_check_in_tv.setTextColor(colorSecondary.data)

        order_complete_check_in_tv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        order_complete_check_in_tv.layoutParams = order_complete_check_in_tv.layoutParams

        order_complete_check_in_iv.visibility = View.VISIBLE

        next_steps_first_icon.setImageResource(R.drawable.ic_store_mall_directory_black_24dp)

        // The history location is preferred; otherwise the repository's selected menu name is
        // used.
        if (poiNameLocation.isNotEmpty()) {
            next_steps_first_text_view.text = getString(R.string.food_and_bev_order_order_complete_retrieve_food, poiNameLocation)
        } else {
            next_steps_first_text_view.text = getString(R.string.food_and_bev_order_order_complete_retrieve_food, CommerceRepository.getPoiNameMenuSelected())
        }

        next_steps_second_icon.setImageResource(R.drawable.ic_fastfood_48)
        next_steps_second_text_view.text = getString(R.string.food_and_bev_order_order_complete_enjoy)
        next_steps_check_in_cta_button.visibility = View.GONE
        next_steps_disclaimer_label.visibility = View.GONE

        // report that the order is now checked in
        foodAndBevViewModel.reportCheckinOrderSuccess()
        FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(activity!!, FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.FBOrderComplete)
    }

    /**
     * An empty name leaves the text unchanged. The wording depends on isOrderReadyForPickup at the
     * moment of the call.
     */
    fun setNextStepsText(locationName: String) {
        if (locationName.isNotEmpty()) {
            if (isOrderReadyForPickup) {
                next_steps_first_text_view.text = resources.getString(R.string.food_and_bev_order_order_complete_retrieve_food, locationName)
            } else {
                next_steps_first_text_view.text = resources.getString(R.string.food_and_bev_order_next_steps_head_to, locationName)
            }
        }
    }

    companion object {
        const val TAG = "FoodAndBevCheckinOrderCompleteFragment"

        /**
         * Argument keys, written by newInstance and read in onCreate.
         */
        const val ORDER_ID = "FoodAndBevCheckinOrderID"
        const val ORDER_READY_FOR_PICK_UP = "ORDER_READY_FOR_PICK_UP"
        const val IS_COMING_FROM_ORDER_HISTORY = "IS_COMING_FROM_ORDER_HISTORY"

        /**
         * Creates a new instance of [FoodAndBevCheckinOrderCompleteFragment]
         * @param orderID id of the order
         * @param orderReadyForPickUp whether the order is ready for pick up
         * @param foodAndBevComingFromOrderHistory whether it is opened from the order history
         * @return A new instance of fragment [FoodAndBevCheckinOrderCompleteFragment]
         */
        fun newInstance(orderID: String, orderReadyForPickUp: Boolean, foodAndBevComingFromOrderHistory: Boolean) =
                FoodAndBevCheckinOrderCompleteFragment().apply {
                    arguments = Bundle().apply {
                        putString(ORDER_ID, orderID)
                        putBoolean(ORDER_READY_FOR_PICK_UP, orderReadyForPickUp)
                        putBoolean(IS_COMING_FROM_ORDER_HISTORY, foodAndBevComingFromOrderHistory)
                    }
                }
    }

}
