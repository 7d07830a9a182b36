/*
 * Shows a screen for customizing one menu item before adding it to an order or updating it in the
 * cart. The product ID and a from-cart flag come from the arguments. onActivityCreated binds two
 * activity-scoped view models, observes their live data and requests the product data, and each
 * observer pushes what arrives into the CustomizeItemAdapter built in onViewCreated. Adapter
 * callbacks send user edits back to FoodAndBeverageViewModel, and the fourth callback recomputes
 * whether each required modifier group is satisfied. The apply button checks that state and the
 * multiple-orders flag, and the order itself is applied only when menuClosedCustomizeItemLiveData
 * delivers an empty string.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renvodex.te2.core.livedata.EventObserver
import kotlinx.android.synthetic.main.customize_item_fragment.*
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.AppBarLayoutBehavior
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity
import te2.io.commerce.foodandbeverage.adapter.CustomizeItemAdapter
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.CustomizeSection
import te2.io.commerce.foodandbeverage.rest.ApiMenuLinks
import te2.io.commerce.viewmodel.FoodAndBevCartViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class CustomizeItemFragment : Fragment() {

    /**
     * Chooses between the add and update button labels, and decides whether the item being edited
     * is removed from the cart before it is applied.
     */
    private var isComingFromCart: Boolean = false
    private lateinit var productId: String
    private lateinit var foodAndBeverageViewModel: FoodAndBeverageViewModel
    private lateinit var cartViewModel: FoodAndBevCartViewModel
    private var adapter: CustomizeItemAdapter? = null
    private var customizeItems: List<CustomizeSection>? = null
    /**
     * Stays false until isMultipleOrdersSupportedLiveData delivers a value, so a tap on the apply
     * button before then shows the outstanding-order dialog.
     */
    private var isMultipleOrdersSupported: Boolean = false;
    /**
     * Set only by createOrderProductSelectedObserver; the required-modifier callback and
     * isRequiredModifiersSelectionFulfilled read it, so they throw if they run before product data
     * has arrived.
     */
    private lateinit var productToModify: CreateOrderProductData

        private val customizeItemOrderObserver = EventObserver<List<CustomizeSection>> { modifiedItems ->
        customizeItems = modifiedItems
        // An empty list is stored but not pushed, so the adapter keeps whatever rows it already
        // shows.
        if (customizeItems != null && customizeItems!!.isNotEmpty())
            adapter?.setData(this.customizeItems)
    }

        private val specialRequestObserver = Observer<String?> { specialRequest ->
            specialRequest?.let {
                adapter?.setSpecialRequestData(it)
            }
    }

    private val nutritionInfoObserver = Observer<ApiMenuLinks?> { nutritionLink ->
        nutritionLink?.let {
            adapter?.setLink(nutritionLink)
        }
    }

    private val createOrderProductSelectedObserver = Observer<CreateOrderProductData> {
        productToModify = it
        adapter?.setDescriptionData(it)
        // With no image URL, the app bar collapses at once without animation and gets
        // AppBarLayoutBehavior. Assigning layoutParams back to the view makes the layout apply the
        // new behavior.
        if(it.imageUrl != ""){
            context?.let{ context ->
                Glide.with(context).load(it.imageUrl).placeholder(R.drawable.img_placeholder_poi_marker).into(menuItemImage)
                }
        }
        else {
            app_bar_layout.setExpanded(false, false)
            (app_bar_layout.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayoutBehavior()
            app_bar_layout.layoutParams = (app_bar_layout.layoutParams as CoordinatorLayout.LayoutParams)
        }


    }

    private val menuClosedCustomizeItemObserver = EventObserver<String> {

        // Only an empty payload applies the item; any other payload does nothing here.
        if(it.isEmpty()) {
            if(isComingFromCart){
                // When editing from the cart, the item being edited is removed before the
                // customized product is applied.
                cartViewModel.removeItemToEdit()
            }
            foodAndBeverageViewModel.customizeApplyToOrderTapped(productId, isComingFromCart)
            CommerceAnalytics.reportFoodAndBevAddToOrderFromDetail()
        }

    }

    private val isMultipleOrdersSupportedObserver = Observer<Boolean>{
        isMultipleOrdersSupported = it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Bundle.getString with a default returns that default when the key is missing, so a
            // missing ID becomes an empty string. Missing arguments altogether throw through the
            // elvis branch.
            productId = getString(PRODUCT_ID, "") ?: throw IllegalArgumentException("ProductId must not be null")
            isComingFromCart = getBoolean(IS_COMING_FROM_CART, false)
        } ?: throw IllegalArgumentException("ProductId must not be null")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.customize_item_fragment, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter =
                CustomizeItemAdapter(
                        view.context,
                        {possibleCustomizedOption -> foodAndBeverageViewModel.modifyPossibleCustomizedItemToOrder(possibleCustomizedOption) },
                        {modifiedSpecialRequest -> foodAndBeverageViewModel.modifySpecialRequestToOrder(modifiedSpecialRequest) },
                        { nutritionLink -> foodAndBeverageViewModel.openNutritionLink(nutritionLink) },
                        { optionModifier ->
                            productToModify.requiredModifiers.forEach { modifier ->
                                val isOptionModifierContained = modifier.optionData.any { optionData -> optionData == optionModifier }
                                if (isOptionModifierContained) {
                                    val selectedOptions = modifier.optionData.count { option -> option.isChecked }
                                    modifier.isRequiredFulfilled = selectedOptions == modifier.requiredModifiers
                                }
                            }
                            // The whole list is redrawn because any group's fulfilled state may
                            // have changed.
                            adapter?.notifyDataSetChanged()
                        }

                )
        customize_order_rv.adapter = adapter
        customize_order_rv.layoutManager = LinearLayoutManager(context)
        apply_to_order_button.text = if (isComingFromCart) getString(R.string.food_and_bev_order_customize_cart_update_order) else getString(R.string.food_and_bev_add_to_order)
        apply_to_order_button.setOnClickListener{
            hideSoftKeyboard()
            // Nothing else happens when the view model reports that the location-services banner
            // handled the tap.
            if (!foodAndBeverageViewModel.onLocationServicesVerifiactionBannerClicked()) {
                if(!isMultipleOrdersSupported){
                    showErrors(view, false);
                    return@setOnClickListener
                }
                // The helper returns true when a group is still unfulfilled, so this branch runs
                // only when every required group is satisfied. It then asks for the menu-hours
                // check instead of applying the order directly.
                if(!isRequiredModifiersSelectionFulfilled()){
                    foodAndBeverageViewModel.checkIsMenuHoursOpenFromCustomizeItem();
                    return@setOnClickListener
                }
                showErrors(view, true);
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to the activity, so their state is shared with the
        // activity's other fragments. Observers use viewLifecycleOwner, so they stop receiving
        // updates when this fragment's view is destroyed.
        foodAndBeverageViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)
        cartViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBevCartViewModel::class.java)
        cartViewModel.nutritionFactsLiveData.observe(viewLifecycleOwner, nutritionInfoObserver)
        foodAndBeverageViewModel.modifiedCustomItemsInOrderLiveData.observe(viewLifecycleOwner, customizeItemOrderObserver)
        foodAndBeverageViewModel.createOrderProductSelectedLiveData.observe(viewLifecycleOwner, createOrderProductSelectedObserver)
        foodAndBeverageViewModel.specialRequestLiveData.observe(viewLifecycleOwner, specialRequestObserver)
        // The pair's first value is the dialog title and the second is the message. The literal
        // "OK" replaces the default dismiss label.
        foodAndBeverageViewModel.noItemsAddedToOrderLiveData.observe(viewLifecycleOwner, EventObserver<Pair<String, String>> { formattedErrorMessage ->
            showEmptyItemError(
                formattedErrorMessage.first,
                formattedErrorMessage.second,
                "OK"
            )
        } )
        foodAndBeverageViewModel.menuClosedCustomizeItemLiveData.observe(viewLifecycleOwner, menuClosedCustomizeItemObserver)
        // Observers for product data, special requests and items are attached before this request,
        // so its results reach the adapter.
        foodAndBeverageViewModel.getCustomItemsProductData(productId, isComingFromCart)
        foodAndBeverageViewModel.isMultipleOrdersSupportedLiveData.observe(viewLifecycleOwner, isMultipleOrdersSupportedObserver)
        foodAndBeverageViewModel.isMultipleOrdersSupported();
        foodAndBeverageViewModel.hideActivityToolbar()
        // These calls use context!! and activity!!, so they require the fragment to be attached to
        // a FoodAndBevActivity.
        val upArrow = ContextCompat.getDrawable(context!!, R.drawable.ic_close_24)
        val textColor = ContextCompat.getColor(context!!, R.color.colorWhite)
        val transparentColor = ContextCompat.getColor(context!!, R.color.colorTransparent)
        // SRC_ATOP tints the close icon's visible pixels white and keeps its transparency.
        upArrow?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        (activity!! as FoodAndBevActivity).setSupportActionBar(customize_toolbar)
        (activity as FoodAndBevActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(upArrow)
        }
        collapsing_toolbar.title = getString(R.string.food_and_bev_customize_item_title)
        collapsing_toolbar.setCollapsedTitleTextColor(textColor)
        // A transparent expanded title means the title shows only once the toolbar collapses.
        collapsing_toolbar.setExpandedTitleTextColor( ColorStateList.valueOf(transparentColor))
    }

    /**
     * Returns true when it consumed the back press by showing the discard dialog, and false so the
     * caller performs the normal back action when nothing was modified.
     */
    fun handleBackPressed(): Boolean {
        if(foodAndBeverageViewModel.isCustomizedItemListModified()){
            val negativeButton = resources.getString(R.string.food_and_bev_cancel_changes_no)
            AlertDialog.Builder(activity)
                    .setTitle(R.string.food_and_bev_cancel_changes)
                    .setMessage(R.string.food_and_bev_cancel_changes_message)
                    .setPositiveButton(R.string.food_and_bev_cancel_changes_yes) { dialog, which ->
                        foodAndBeverageViewModel.discardChanges()
                        // Confirming only discards the view model's changes and closes the dialog;
                        // it does not leave this screen.
                        dialog.dismiss()
                    }
                    .setNegativeButton(Html.fromHtml("<b>$negativeButton</b>")) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            return true
        }
        return false
    }

    /**
     * The defaults apply only when an argument is omitted. The live-data handler passes all three.
     */
    private fun showEmptyItemError(errorTitleMessage: String = getString(R.string.message_problem_empty_cart_title) ,
                                   errorMessage: String = getString(R.string.message_problem_empty_cart),
                                   buttonText: String = getString(R.string.dismiss)){
        AlertDialog.Builder(activity)
                .setTitle(errorTitleMessage)
                .setMessage(errorMessage)
                .setPositiveButton(buttonText) {dialog, which ->
                    dialog.dismiss()
                }
                .show()
    }

    companion object {
        const val IS_COMING_FROM_CART = "isComingFromCart"
        /**
         * This argument key holds the same string as TAG. It differs from IS_COMING_FROM_CART, so
         * the two arguments never collide.
         */
        const val PRODUCT_ID = "CustomizeItemFragment"
        const val TAG = "CustomizeItemFragment"

        @JvmStatic
        fun newInstance(productId: String, isComingFromCart: Boolean) =
                CustomizeItemFragment().apply {
                    // These keys are the ones onCreate reads back; a fragment created without this
                    // method throws in onCreate.
                    arguments = Bundle().apply {
                        putString(PRODUCT_ID, productId)
                        putBoolean(IS_COMING_FROM_CART, isComingFromCart)
                    }
                }
    }

    private fun hideSoftKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The fragment's own view supplies the window token, and flag 0 requests no special hide
        // behavior.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun showErrors(view: View, requiredModifiersError: Boolean){
            var message =""
            var buttonText = ""
            // true shows the required-modifier message with an OK button. false shows the
            // outstanding-order message with a dismiss button and also reports an analytics event
            // under a separate string resource.
            if (requiredModifiersError){
                message = getString(R.string.error_message_required_modifiers)
                buttonText = getString(R.string.ok_button)
            }
            else {
                message = getString(R.string.error_message_oustanding_order)
                buttonText = getString(R.string.dismiss)
                CommerceAnalytics.reportSeasonPassholderDiscountErrorMessages(getString(R.string.error_message_pending_order))
            }
            // The positive button has an empty handler; the dialog's standard button behavior
            // closes it.
            val dialogBuilderPendingOrder = androidx.appcompat.app.AlertDialog.Builder(view.context)
                .setMessage(message)
                .setPositiveButton(buttonText){  _, _ ->
                }
                .show()
    }

    // True when at least one required modifier is still not fulfilled
    private fun isRequiredModifiersSelectionFulfilled(): Boolean {
        val optionDataGroupByIsCheckedList = productToModify.requiredModifiers
        // An empty required-modifier list returns false, so such products go straight to the
        // menu-hours check.
        return optionDataGroupByIsCheckedList.any { !it.isRequiredFulfilled }
    }
}
