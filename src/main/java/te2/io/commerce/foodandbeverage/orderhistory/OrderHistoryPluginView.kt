/*
 * Hosts the order-history preview list and wires it to a view model scoped to the activity. Each
 * attach to a window fetches the view model, builds a fresh adapter whose callbacks forward taps
 * to the view model, shows the loading view and subscribes to topTwoOrderHistoryLiveData;
 * detaching unsubscribes. The first non-null list replaces the loading view with the list and
 * hands the data to the adapter.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import te2.io.commerce.R

class OrderHistoryPluginView : ConstraintLayout {
    lateinit var orderHistoryPluginViewModel: OrderHistoryPluginViewModel
    lateinit var adapter: OrderHistoryPluginAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        context?.let {
            // The context must be a FragmentActivity or the cast throws. Scoping the view model to
            // the activity shares one instance with everything else in that activity.
            orderHistoryPluginViewModel =
                ViewModelProviders.of(it as FragmentActivity).get(OrderHistoryPluginViewModel::class.java)

            initView()

            // Removing first means the observer is added anew. LiveData delivers its latest value
            // to a newly added observer at once, so the fresh adapter from initView gets the
            // current data.
            orderHistoryPluginViewModel.topTwoOrderHistoryLiveData.removeObserver(topTwoOrderHistoryObserver)
            orderHistoryPluginViewModel.topTwoOrderHistoryLiveData.observeForever(topTwoOrderHistoryObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // observeForever has no lifecycle owner, so without this removal the detached view would
        // keep receiving updates.
        orderHistoryPluginViewModel.topTwoOrderHistoryLiveData.removeObserver(topTwoOrderHistoryObserver)
    }

    private fun initView() {
        val orderHistoryRecyclerViewManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

//        FYIL: - setup adapter
        adapter = OrderHistoryPluginAdapter(context, {
            orderHistoryPluginViewModel.orderHistoryClicked(it)
        }, {
            orderHistoryPluginViewModel.seeAllOrderHistoryClicked()
        })

//        FYIL: - setup recycler view
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.order_history_recycler_view)
        recyclerView.layoutManager = orderHistoryRecyclerViewManager
        recyclerView.adapter = adapter
        // The list stays hidden behind the loading view until the observer gets a list.
        recyclerView.visibility = View.GONE

//        FYIL: - setup loading view
        findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
    }

    private val topTwoOrderHistoryObserver = Observer<List<OrderHistory>?> {
        // A null list leaves the loading view showing until the order history has loaded.
        if (it != null) {
            findViewById<FrameLayout>(R.id.loading_view).visibility = View.GONE
            findViewById<RecyclerView>(R.id.order_history_recycler_view).visibility = View.VISIBLE

            // The theme-park flag is read from the view model again on each update.
            adapter.setData(it, orderHistoryPluginViewModel.isThemePark)
        }
    }
}
