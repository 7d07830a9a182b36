/*
 * Shows the products of one menu category, picked by the id passed to newInstance, in a
 * RecyclerView, and sends the list's taps to the activity-scoped FoodAndBeverageViewModel.
 * onCreate reads the id, onCreateView builds the adapter, and onActivityCreated gets the view
 * model and subscribes the observers. The adapter's callbacks read the lateinit view model only
 * when a tap arrives, not when the adapter is built. The observers keep the adapter, the location
 * banner and two flags current, and the add-to-order callback reads those flags to choose an error
 * dialog or the menu-hours check.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.te2.core.livedata.EventObserver
import kotlin.jvm.JvmStatic
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.adapter.CreateOrderRecyclerViewAdapter
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.rest.ApiMenuContent
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

/**
 * Bundle key shared by newInstance, which writes the category id, and onCreate, which reads it
 * back.
 */
private const val ARG_PARAM_CATEGORY_ID = "categoryId"

class CreateOrderFragmentRV : Fragment() {

    private var categoryId: String? = null
    private var recyclerView: RecyclerView? = null

    /** Get access to the view model provided by the activity and use to coordinate with parent and peers. */
    private lateinit var foodAndBeverageViewModel: FoodAndBeverageViewModel

    private var productsList: List<CreateOrderCategory>? = null

    //If a user has oustanding order then dont let them add more
    private var isMultipleOrdersSupported: Boolean = false

    /**
     * Mirrors the banner state so the adapter can be told whether location services need
     * attention.
     */
    private var isLocationServicesDisabled: Boolean = false

    private var adapter: CreateOrderRecyclerViewAdapter? = null


    /**
     * Keeps only the category whose id equals categoryId and gives the adapter a one-element list;
     * if no category matches, the adapter and productsList stay as they were.
     */
    private val createOrderListObserver = Observer<List<CreateOrderCategory>> { createOrderCategoryList ->
        if (createOrderCategoryList != null) {
            val orderCategory = createOrderCategoryList.find { it.id == categoryId }
            orderCategory?.let {
                val singleItem = listOf(orderCategory)
                adapter?.setData(singleItem, foodAndBeverageViewModel.isThemePark)
                // Cached so onActivityCreated can push the last shown category into the adapter
                // that a recreated view builds.
                productsList = singleItem
            }
        }
    }

    private val isMultipleOrdersSupportedObserver = Observer<Boolean> {
        isMultipleOrdersSupported = it
    }

    /**
     * A non-empty message shows the banner and makes it clickable; a null or empty one hides it.
     */
    private val locationServicesVerificationObserver = Observer<String?> { bannerMessage ->
        if (bannerMessage.isNullOrEmpty().not()) {
            requireView().findViewById<TextView>(R.id.location_services_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.location_services_tv).text = bannerMessage
            requireView().findViewById<TextView>(R.id.location_services_tv).setOnClickListener {
                foodAndBeverageViewModel.onLocationServicesVerifiactionBannerClicked()
            }

            isLocationServicesDisabled = true
        } else {
            requireView().findViewById<TextView>(R.id.location_services_tv).visibility = View.GONE
            isLocationServicesDisabled = false
        }

        adapter?.setLocationServices(isLocationServicesDisabled)

    }

    /**
     * Receives an (error, product) pair and adds the product to the cart without the second flag
     * only when the error is null or empty and the product is present.
     */
    private val menuClosedObserver = EventObserver<Pair<String?, CreateOrderProductData?>> { (error, createOrderProductData) ->
        //add to cart and report as long as there is no error and product is not null
        if (error.isNullOrEmpty() && createOrderProductData != null) {
            foodAndBeverageViewModel.addProductToCart(createOrderProductData,false)
            CommerceAnalytics.reportFoodAndBevAddToOrderFromMenu()
        }
    }

    /**
     * Returns early when the content or its disclaimer is null; an empty disclaimer leaves the
     * current footer unchanged.
     */
    private val dynamicDisclaimerObserver =
        Observer<ApiMenuContent?> { apiMenuContent ->
            var disclaimerString: String =apiMenuContent?.priceDisclaimer ?: return@Observer
            if(disclaimerString.isNotEmpty()){
                adapter?.footer = disclaimerString
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(ARG_PARAM_CATEGORY_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_order_rv, container, false)

        recyclerView = view.findViewById(R.id.create_order_rv)
        recyclerView?.apply {
            // Four callbacks: product selected, options changed, customize tapped (by product id)
            // and add to order.
            adapter = CreateOrderRecyclerViewAdapter(context,
                { product ->
                    foodAndBeverageViewModel.createOrderProductDataSelected(product)
                },
                { product ->
                    foodAndBeverageViewModel.createOrderProductOptionsModified(product)
                },
                { product ->
                    foodAndBeverageViewModel.customizeItemTapped(product.id)
                },
                { createOrderProductData ->

                    // nothing else happens when the location services banner handled the tap
                    if(!foodAndBeverageViewModel.onLocationServicesVerifiactionBannerClicked())
                    {
                        // This flag is false until the multiple-orders LiveData emits true, so
                        // adding to an order shows the pending-order dialog until then.
                        if (isMultipleOrdersSupported.not())
                        {
                            //show pending order error
                            showErrors(view, R.string.error_message_oustanding_order, R.string.dismiss)
                            CommerceAnalytics.reportSeasonPassholderDiscountErrorMessages(getString(R.string.error_message_pending_order))

                        } else {// no outstanding order, continue checking for other errors
                            // For example, two required modifiers with one unfulfilled make all()
                            // false, so the required-modifiers dialog shows; a null or empty list
                            // goes straight to the menu-hours check.
                            val requiredModifiers = createOrderProductData.requiredModifiers
                            requiredModifiers.let {
                                if (!it.isNullOrEmpty()) {
                                    val successfullyRequiredModifiers = it.all {
                                            createOrderRequiredModifier -> createOrderRequiredModifier.isRequiredFulfilled
                                    }

                                    if (successfullyRequiredModifiers) {// check menu hours
                                        foodAndBeverageViewModel.checkIsMenuHoursOpen(createOrderProductData)
                                    } else {
                                        showErrors(view, R.string.error_message_required_modifiers, R.string.ok_button)
                                    }
                                } else {
                                    foodAndBeverageViewModel.checkIsMenuHoursOpen(createOrderProductData)
                                }
                            }
                        }
                    }
                }).also { this@CreateOrderFragmentRV.adapter = it }

            layoutManager = LinearLayoutManager(this@CreateOrderFragmentRV.context)
            itemAnimator = null //no item animations
        }

        return view
    }

    /**
     * Single-button dialog; the button only dismisses it.
     */
    private fun showErrors(view: View, errorMessageId: Int, buttonId: Int) {
        val builder = AlertDialog.Builder(view.context)
            .setMessage(errorMessageId)
            .setPositiveButton(buttonId) { _, _ -> }
        builder.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        foodAndBeverageViewModel =
            ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)

        // Replays the cached category into the adapter before observing, so a rebuilt view has
        // data at once.
        productsList?.let(createOrderListObserver::onChanged)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for each new view.
        foodAndBeverageViewModel.createOrderCategoryListLiveData.observe(viewLifecycleOwner, createOrderListObserver)
        foodAndBeverageViewModel.createOrderScreenDisplayed()

        foodAndBeverageViewModel.isMultipleOrdersSupportedLiveData
            .observe(viewLifecycleOwner, isMultipleOrdersSupportedObserver)
        foodAndBeverageViewModel.locationServicesVerificationMessageLiveData
            .observe(viewLifecycleOwner, locationServicesVerificationObserver)
        // Asks the view model for the multiple-orders value; the result arrives through the
        // observer registered just above.
        foodAndBeverageViewModel.isMultipleOrdersSupported()

        foodAndBeverageViewModel.reportItemSelectionScreenDisplayed()

        foodAndBeverageViewModel.menuClosedLiveData.observe(viewLifecycleOwner, menuClosedObserver)

        foodAndBeverageViewModel.menuDynamicContentLiveData.observe(viewLifecycleOwner, dynamicDisclaimerObserver)
    }

    companion object {
        @JvmStatic
        fun newInstance(categoriesId: String) =
            CreateOrderFragmentRV().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_CATEGORY_ID, categoriesId)
                }
            }
    }
}
