/*
 * Drives the food-and-beverage ordering screen: a tabbed pager of menu categories, a running cart
 * count, and a continue button that either warns about an empty cart or shows a loading overlay
 * and asks the shared view model to create the order. The view model is taken from the host
 * activity, and its live data feeds this fragment: category lists go to the pager adapter, while
 * one-shot events report order success or failure, a 422 error, items added, an empty order and an
 * ephemeral key error. onViewCreated builds the adapter before onActivityCreated subscribes, and
 * the category observer needs that order.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renvodex.te2.core.livedata.EventObserver
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.adapter.MenuCategoriesPagerAdapter
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory
import te2.io.commerce.util.AddToCartNotificationSnackBar
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class CreateOrderFragment : Fragment(R.layout.fragment_create_order) {

    private lateinit var foodAndBeverageViewModel: FoodAndBeverageViewModel
    private lateinit var viewPager: ViewPager
    private lateinit var menuCategoriesPagerAdapter: MenuCategoriesPagerAdapter
    
    /**
     * Last category list received, kept on the fragment instance so it can be pushed into a
     * freshly built adapter when the view is recreated.
     */
    private var categoryList: List<CreateOrderCategory>? = null

    companion object {
        @JvmStatic
        fun newInstance(): CreateOrderFragment {
            return CreateOrderFragment()
        }
    }

    /**
     * On success control passes to the view model's continueToCartTapped and the overlay is left
     * as is; only the failure branch alerts the user and hides the loading overlay.
     */
    private val orderCreatedObserver = EventObserver<Boolean>{ orderCreated ->
        if (orderCreated) {
            foodAndBeverageViewModel.continueToCartTapped()
        } else {
            AlertDialog.Builder(activity!!)
                .setMessage(R.string.message_problem_processing_order)
                .setPositiveButton(R.string.dismiss) { _, _ -> }
                .show()
            requireView().findViewById<LinearLayout>(R.id.loading_container).visibility = View.GONE
        }
    }

    /**
     * Hides the same loading overlay the continue button showed, after showing the 422 message.
     */
    private val foodAndBevErrorCode422Observer = EventObserver<Unit> {
        AlertDialog.Builder(activity!!)
                .setMessage(R.string.message_problem_error_code_422)
                .setPositiveButton(R.string.ok_button) { _: DialogInterface, _: Int -> }
                .show()
        requireView().findViewById<LinearLayout>(R.id.loading_container).visibility = View.GONE
    }

    /**
     * The snackbar appears for any count of 1 or more, but the label uses the singular resource
     * only for exactly 1, so 0 and 2 both take the plural one.
     */
    private val itemAddedToCartObserver = EventObserver<Int>{ cartValue ->
        if (cartValue >= 1) {
            AddToCartNotificationSnackBar.showAddToCartNotification(requireView().findViewById<CoordinatorLayout>(R.id.snack_bar_anchor_view).context,
                    requireView().findViewById<CoordinatorLayout>(R.id.snack_bar_anchor_view))
        }
        if (cartValue == 1) {
            requireView().findViewById<TextView>(R.id.textViewCartAmount).text = resources.getString(R.string.create_order_item_count, cartValue)
        }
        else {
            requireView().findViewById<TextView>(R.id.textViewCartAmount).text = resources.getString(R.string.create_order_items_count, cartValue)
        }
    }

    /**
     * A plain Observer rather than an EventObserver, so it gets every emission, including the
     * current value when observation starts; null is cached and forwarded unchanged.
     */
    private val createOrderListObserver =  object : Observer<List<CreateOrderCategory>?> {
        override fun onChanged(categories: List<CreateOrderCategory>?) {
            this@CreateOrderFragment.categoryList = categories
            menuCategoriesPagerAdapter.setData(categories)
        }
    }

    private val ephemeralKeyErrorEventObserver = EventObserver<Unit> {
        // If the view is already gone the event is dropped without showing anything.
        view?.run {
            findViewById<LinearLayout?>(R.id.loading_container)?.visibility = View.GONE
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(R.string.error_message_ephemeral_key)
                .setPositiveButton(R.string.dismiss) { _, _ -> }
                .show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        foodAndBeverageViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)
        // Replays the cached list into the adapter that onViewCreated just created, before live
        // data observation starts.
        categoryList?.let { createOrderListObserver.onChanged(it) }
        foodAndBeverageViewModel.createOrderCategoryListLiveData.observe(this, createOrderListObserver)
        foodAndBeverageViewModel.foodAndBevOrderCreated.observe(this, orderCreatedObserver)
        foodAndBeverageViewModel.foodAndBevErrorCode422.observe(this, foodAndBevErrorCode422Observer)
        foodAndBeverageViewModel.itemAddedToCartLiveData.observe(this, itemAddedToCartObserver)
        // Title and message come from the view model event; the button text is a fixed literal
        // instead of a resource.
        foodAndBeverageViewModel.noItemsAddedToOrderLiveData.observe(this, EventObserver<Pair<String, String>>{ (title, message) -> showEmptyItemError(title, message, "OK") })
        foodAndBeverageViewModel.ephemeralKeyErrorLiveData.observe(this, ephemeralKeyErrorEventObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.buttonContinue).setOnClickListener {
            // The cart is checked directly rather than through the view model, and the analytics
            // call below runs in both branches.
            if (Cart.isEmpty()) {
                showEmptyItemError()
            } else {
                requireView().findViewById<LinearLayout>(R.id.loading_container).visibility = View.VISIBLE
                foodAndBeverageViewModel.createFoodAndBevOrder()
            }
            CommerceAnalytics.reportFoodAndBevTappedViewOrder()
        }
        // Sets the initial label from the cart with the same singular-for-one rule as
        // itemAddedToCartObserver.
        requireView().findViewById<TextView>(R.id.textViewCartAmount).text = resources.getString(if (Cart.getItemCount() == 1) R.string.create_order_item_count else R.string.create_order_items_count, Cart.getItemCount())
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager nests the page fragments under this fragment.
        menuCategoriesPagerAdapter = MenuCategoriesPagerAdapter(childFragmentManager)
        viewPager = view.findViewById(R.id.viewPagerCategories)
        viewPager.adapter = menuCategoriesPagerAdapter

        view.findViewById<TabLayout>(R.id.tab_layout).apply {
            setupWithViewPager(viewPager)
            // Shows the label of the selected tab in bold
            addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                // Assumes the tab view is a LinearLayout and restyles its first TextView child;
                // the null family here resets the label to the default typeface.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.view as LinearLayout).children.firstOrNull { it is TextView  }?.let{
                        (it as TextView).setTypeface(null, Typeface.NORMAL)
                    }
                }

                // Keeps the label's current typeface family and only adds bold.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.view as LinearLayout).children.firstOrNull { it is TextView  }?.let{
                        (it as TextView).setTypeface(it.typeface, Typeface.BOLD)
                    }
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, not just on first display.
        foodAndBeverageViewModel.checkforLocationServicesVerification()
    }

    /**
     * Defaults give the empty-cart dialog used by the continue button; the empty-order observer
     * passes its own title, message and button text.
     */
    private fun showEmptyItemError(errorTitleMessage: String = getString(R.string.message_problem_empty_cart_title), errorMessage:String = getString(R.string.message_problem_empty_cart), buttonText: String = getString(R.string.dismiss)) {
        AlertDialog.Builder(activity!!)
                .setTitle(errorTitleMessage)
                .setMessage(errorMessage)
                .setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
