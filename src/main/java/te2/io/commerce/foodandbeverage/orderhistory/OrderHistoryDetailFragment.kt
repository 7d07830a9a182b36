/*
 * Shows the line items of one past order in a read-only list. newInstance puts the order id into
 * the fragment's arguments, and onCreate reads it back. onActivityCreated passes the id to the
 * activity-scoped OrderHistoryViewModel and subscribes to that model's items. The framework runs
 * onViewCreated before onActivityCreated, so the checkout layout is already hidden and the adapter
 * already built by the time items arrive. Both fragments get the view model from requireActivity,
 * so within one activity this screen and OrderHistoryFragment share the same instance.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.livedata.EventObserver
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics

internal class OrderHistoryDetailFragment : Fragment() {

        companion object {

            const val TAG = "OrderHistoryDetailFragment"

            private const val KEY_ORDER_ID = "KEY_ORDER_ID"

            /**
             * Fails fast when the fragment was created without newInstance: a null bundle, a
             * missing KEY_ORDER_ID or a null value under it all end in IllegalArgumentException.
             */
            private fun getOrderIdOrThrow(bundle: Bundle?): String {
                return bundle?.getString(KEY_ORDER_ID)
                        ?: throw IllegalArgumentException("Must use OrderHistoryDetailFragment.newInstance" +
                                "Method")
            }

            /**
             * The framework keeps arguments across fragment recreation, so the id survives it,
             * which a constructor parameter would not.
             */
            @JvmStatic
            fun newInstance(orderId: String): OrderHistoryDetailFragment {
                val bundle = Bundle()
                bundle.putString(KEY_ORDER_ID, orderId)
                val fragment = OrderHistoryDetailFragment()
                fragment.arguments = bundle
                return fragment
            }

        }

        private lateinit var orderHistoryViewModel: OrderHistoryViewModel
        private lateinit var orderId: String

        /**
         * Kept as a field so this exact instance can be removed and added again in
         * onActivityCreated. Each item list goes to the adapter with isItemModifiable set to
         * false. The theme park, sales tax and subtotal flags are read from the view model each
         * time a list is delivered. If the adapter is still null, the update is dropped.
         */
        private val orderHistoryItemsObserver = EventObserver<List<OrderHistoryListItem>> { items ->
            orderDetailAdapter?.setData(items, isThemePark = orderHistoryViewModel
                    .isThemePark, isItemModifiable = false, isFoodAndBeverageShowSalesTax = orderHistoryViewModel.isFoodAndBeverageShowSalesTax,
                    isFoodAndBeverageShowSubtotal = orderHistoryViewModel.isFoodAndBeverageShowSubtotal)
        }

        private var orderDetailAdapter: OrderDetailAdapter? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val bundle: Bundle? = arguments
            // This runs before any view is inflated, so a bad argument bundle fails before the
            // layout exists.
            orderId = getOrderIdOrThrow(bundle)
        }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.order_history_detail_fragment, container, false)
        }

    override fun onResume() {
        super.onResume()
        activity?.invalidateOptionsMenu()
    }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(activity!!, FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.FBOrderHistoryDetails)
            // Scoping to requireActivity returns the same view model object that the order list
            // screen uses in this activity.
            orderHistoryViewModel = ViewModelProviders.of(requireActivity()).get(OrderHistoryViewModel::class.java)
            orderHistoryViewModel.getOrderHistoryDetailFromOrderId(orderId)
            // Removing first means this observer is registered at most once when onActivityCreated
            // runs again for the same fragment.
            orderHistoryViewModel.orderHistoryItemsLiveData.removeObserver(orderHistoryItemsObserver)
            orderHistoryViewModel.orderHistoryItemsLiveData.observe(this, orderHistoryItemsObserver)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The checkout section is hidden because this screen only displays an existing order.
            requireView().findViewById<ConstraintLayout>(R.id.food_and_bev_checkout_layout).visibility = View.GONE

            // Every callback does nothing, and the last one returns false for any string, which
            // fits the read-only items the observer sets.
            orderDetailAdapter = OrderDetailAdapter(view.context, { /*Empty Extra Click Listener*/ }, { /*Empty Promo Keypad*/}, { /*Empty CheckBox*/}, { /*QuestionIconCallBack*/ }, { string -> false })
            requireView().findViewById<RecyclerView>(R.id.order_detail_recycler_view)?.adapter = orderDetailAdapter
            requireView().findViewById<RecyclerView>(R.id.order_detail_recycler_view)?.layoutManager = LinearLayoutManager(view.context)
        }

    }
