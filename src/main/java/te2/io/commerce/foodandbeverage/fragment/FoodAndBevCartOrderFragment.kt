/*
 * Shows the food and beverage cart as a list of order items and discounts, and lets the user edit
 * or remove items, remove discounts, apply pass discounts and continue to billing. Three
 * activity-scoped view models are fetched in onActivityCreated, and the fragment observes their
 * live data. Cart reloads are requested from the cart view model, and their results reach the
 * adapter through cartOrderItemsObserver. Actions that change the cart show a loading overlay,
 * which the result observers hide after refreshing the total from Cart.getApiSum(). The adapter is
 * built in onViewCreated, which runs before onActivityCreated, so it exists when the first list
 * arrives.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.livedata.EventObserver
import java.util.Locale
import kotlinx.android.synthetic.main.order_history_detail_fragment.*
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.orderhistory.OrderDetailAdapter
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistoryListItem
import te2.io.commerce.viewmodel.FoodAndBevCartViewModel
import te2.io.commerce.viewmodel.FoodAndBevDiscountsViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class FoodAndBevCartOrderFragment : Fragment() {

    /**
     * Nullable, and the observers reach it only through safe calls, so a list delivered while it
     * is null is dropped.
     */
    private var orderDetailAdapter: OrderDetailAdapter? = null
    private lateinit var foodAndBevViewModel: FoodAndBeverageViewModel
    private lateinit var cartViewModel: FoodAndBevCartViewModel
    private lateinit var discountsViewModel: FoodAndBevDiscountsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.order_history_detail_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so the same instances and their state are shared with other
        // fragments of that activity.
        foodAndBevViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)
        discountsViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBevDiscountsViewModel::class.java)
        cartViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBevCartViewModel::class.java)

        cartViewModel.cartOrderItemsLiveData.observe(this, cartOrderItemsObserver)
        cartViewModel.isCartSuccesfulyUpdatedLiveData.observe(this, isCartSuccesfulyUpdatedObserver)
        // Starts the first load; the items arrive later through cartOrderItemsObserver.
        cartViewModel.getCartItemsList()

        // Removing first leaves the shared observer registered once with this fragment; the same
        // instance is also registered on foodAndBevViewModel below.
        discountsViewModel.updateOrderStatus.removeObserver(updateOrderStatusObserver)
        discountsViewModel.updateOrderStatus.observe(this, updateOrderStatusObserver)

        foodAndBevViewModel.apply {
            updateOrderStatusLiveData.removeObserver(updateOrderStatusObserver)
            updateOrderStatusLiveData.observe(this@FoodAndBevCartOrderFragment, updateOrderStatusObserver)
            itemAddedToCartLiveData.observe(this@FoodAndBevCartOrderFragment, itemAddedToCartObserver)
        }

        cartViewModel.analyticsCartScreenShowed()
        textViewCartAmount.text = CommerceRepository.formatCurrency(Cart.getApiSum(), CommerceRepository.CART_CURRENCY, Locale.getDefault())

    }


    /**
     * The added item's Int payload is ignored; a full refresh of order and cart is requested
     * instead.
     */
    private val itemAddedToCartObserver = EventObserver<Int> {
        loading_container.visibility = View.VISIBLE
        cartViewModel.updateOrderAndCart()
    }

    private val cartOrderItemsObserver = EventObserver<List<OrderHistoryListItem>> {
        orderDetailAdapter?.run {
            setData(it, cartViewModel.isThemePark, true, foodAndBevViewModel.isFoodAndBeverageShowSalesTax, foodAndBevViewModel.isFoodAndBeverageShowSubtotal)
        }
    }

    /**
     * On success the list is reloaded at once. On failure it is reloaded only after the dialog is
     * dismissed. In both cases the total and overlay update immediately.
     */
    private val isCartSuccesfulyUpdatedObserver = EventObserver<Boolean> {
        if (it) {
            cartViewModel.getCartItemsList()
        } else {
            // Throws if the fragment is not attached to an activity when the result arrives.
            AlertDialog.Builder(activity!!)
                    .setMessage(R.string.message_problem_removing_item)
                    .setPositiveButton(R.string.dismiss) { _, _ -> }
                    .show()
                    .setOnDismissListener { cartViewModel.getCartItemsList() }
        }
        textViewCartAmount.text = CommerceRepository.formatCurrency(Cart.getApiSum(), CommerceRepository.CART_CURRENCY, Locale.getDefault())
        loading_container.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        food_and_bev_checkout_button.setOnClickListener {
            foodAndBevViewModel.continueToBillingTapped()
            CommerceAnalytics.reportFoodAndBevTappedCheckout()
        }
        // The lambdas handle, in order: the pass discount tap, discount removal, item edit, item
        // removal, and the check whether a discount needs line-item selection.
        orderDetailAdapter = OrderDetailAdapter(
                view.context,
                {
                    foodAndBevViewModel.continueToApplyDiscount()
                    foodAndBevViewModel.seasonPassholderDiscountTapped()
                    cartViewModel.analyticsApplyAPassDiscountsTapped()
                },
                {
                    // The overlay stays up until updateOrderStatusObserver or
                    // isCartSuccesfulyUpdatedObserver hides it.
                    loading_container.visibility = View.VISIBLE
                    cartViewModel.removeDiscount(it)
                },
                {
                    cartViewModel.editItemFromCart(it)
                    CommerceAnalytics.reportFoodAndBevEditOrderFromCart()
                },
                {
                    loading_container.visibility = View.VISIBLE
                    // Empties the list before removal, so it stays empty until the reload after
                    // the update result fills it again.
                    orderDetailAdapter?.clearData()
                    cartViewModel.removeItemFromCart(it)
                    CommerceAnalytics.reportFoodAndBevRemoveOrderFromCart()
                },
                { s -> discountsViewModel.requiresLineItemSelection(s) }
        )
        order_detail_recycler_view?.adapter = orderDetailAdapter
        order_detail_recycler_view?.layoutManager = LinearLayoutManager(view.context)
    }

    /**
     * Uses peekContent rather than EventObserver, so the status is applied on every delivery, even
     * if the event was already handled elsewhere.
     */
    private val updateOrderStatusObserver = object : Observer<Event<OrderSuccessStatus>> {
        override fun onChanged(event: Event<OrderSuccessStatus>) {
            val orderSuccessStatus = event.peekContent()
            // The list is reloaded only on success, but discount data, total and overlay are
            // updated either way.
            if (orderSuccessStatus.isSuccessful) {
                cartViewModel.getCartItemsList()
                orderSuccessStatus.discountsApplied?.forEach {
                    // A discount without a display name is reported with an empty name.
                    cartViewModel.analyticsDiscountAppliedSuccessfully(it.displayName ?: "")
                }
            }
            orderDetailAdapter?.setDiscountsData(orderSuccessStatus)
            textViewCartAmount.text = CommerceRepository.formatCurrency(Cart.getApiSum(), CommerceRepository.CART_CURRENCY, Locale.getDefault())
            loading_container.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = FoodAndBevCartOrderFragment()

        const val TAG = "FoodAndBevCartOrderFragment"
    }
}
