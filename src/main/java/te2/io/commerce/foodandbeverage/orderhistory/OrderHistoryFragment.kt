/*
 * Lists past orders under sticky group headers and sends row taps to
 * OrderHistoryViewModel.orderHistoryClicked. onViewCreated builds the adapter, shows the loading
 * view and hides the list. onActivityCreated runs after it and subscribes to orderHistoryLiveData
 * on the activity-scoped view model. A non-null list swaps the loading view for the list and hands
 * the data to the adapter. The observer field is removed before it is added, so it holds at most
 * one registration.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics

internal class OrderHistoryFragment : Fragment() {

    companion object {

        const val TAG = "OrderHistoryFragment"

        /**
         * Takes no arguments, unlike the detail fragment's newInstance.
         */
        fun newInstance() = OrderHistoryFragment()

    }

    private lateinit var orderHistoryViewModel: OrderHistoryViewModel
    private var adapter: OrderHistoryAdapter? = null

    /**
     * A null list leaves the loading view up and the list hidden until the order history has loaded.
     */
    private val orderHistoryObserver = object : Observer<List<OrderHistory>?> {
        // Every non-null list hides the loading view and shows the list again, so repeated
        // emissions leave the same visibility. isThemePark is read from the view model on each
        // call.
        override fun onChanged(orderHistory: List<OrderHistory>?) {
            if (orderHistory != null) {
                requireView().findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.order_history_spoke_recycler_view).visibility = View.VISIBLE
                adapter?.setData(orderHistory, isThemePark = orderHistoryViewModel.isThemePark)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_history_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(activity!!, FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.FBOrderHistory)
        orderHistoryViewModel = ViewModelProviders.of(requireActivity()).get(OrderHistoryViewModel::class.java)
        orderHistoryViewModel.orderHistoryLiveData.removeObserver(orderHistoryObserver)
        orderHistoryViewModel.orderHistoryLiveData.observe(this@OrderHistoryFragment, orderHistoryObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambda reads orderHistoryViewModel only when a row is tapped, and
        // onActivityCreated has assigned it by then.
        adapter = OrderHistoryAdapter(view.context) { orderHistoryViewModel.orderHistoryClicked(it) }
        // The adapter was assigned on the line above, so the non-null assertion holds. The
        // decoration needs the adapter to draw its headers.
        val stickyHeader = StickyHeaderDecoration(adapter!!)
        requireView().findViewById<RecyclerView>(R.id.order_history_spoke_recycler_view)?.addItemDecoration(stickyHeader, 0)
        requireView().findViewById<RecyclerView>(R.id.order_history_spoke_recycler_view)?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.order_history_spoke_recycler_view)?.layoutManager = LinearLayoutManager(view.context)

        // This is the starting state until the observer receives a non-null list: the loading view
        // is shown and the list is hidden.
        requireView().findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.order_history_spoke_recycler_view).visibility = View.GONE
    }


    /**
     * Returns false in every case.
     */
    fun handleBackPressed(context: Context): Boolean {

        return false
    }

}
