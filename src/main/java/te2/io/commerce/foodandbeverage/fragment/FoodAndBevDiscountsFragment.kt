/*
 * Lets the user pick a saved pass or type a quick code, looks up the discounts for it, then lists
 * those discounts so the user can select them and apply them to the order. onViewCreated wires the
 * views and adapters, and onActivityCreated gets the activity-scoped view model and subscribes the
 * observers. Those observers hide the loading overlay, switch between the pass-selection and
 * available-discounts layouts, or show error dialogs as results arrive. The chosen pass is kept in
 * the view model's beldaVexSelected, and the pass list, radio button and code field each set or
 * clear it, so only one source is active. Checking or unchecking a discount changes Cart at once
 * through adapter callbacks; the apply button then attaches line items and asks the view model to
 * update the order.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge
import te2.io.commerce.Cart
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.adapter.AvailableDiscountAdapter
import te2.io.commerce.foodandbeverage.adapter.DiscountSeasonPassesAdapter
import te2.io.commerce.foodandbeverage.analytics.FoodAndBeverageAnalytics
import te2.io.commerce.foodandbeverage.model.OrderDiscountWrapper
import te2.io.commerce.foodandbeverage.model.OrderSuccessStatus
import te2.io.commerce.foodandbeverage.rest.ApiDiscount
import te2.io.commerce.viewmodel.FoodAndBevDiscountsViewModel

class FoodAndBevDiscountsFragment : Fragment() {
    /**
     * Assigned in onActivityCreated. Listeners created in onViewCreated read it only when they
     * fire, which is after that assignment.
     */
    private lateinit var discountsFragmentViewModel: FoodAndBevDiscountsViewModel
    /**
     * Nullable because it is created only in onViewCreated; callers use safe calls.
     */
    private var adapter: DiscountSeasonPassesAdapter? = null
    /**
     * Created in onActivityCreated, so a tap on the help icon before then does nothing because of
     * the safe call.
     */
    private var foodAndBevQuickCodeTooltipFragment: FoodAndBevQuickCodeTooltipFragment? = null
    /**
     * lateinit: applyDiscount and handleBackPressed read it, so both need onViewCreated to have
     * run first.
     */
    private lateinit var availableDiscountAdapter: AvailableDiscountAdapter

    companion object {
        fun newInstance(): FoodAndBevDiscountsFragment {
            return FoodAndBevDiscountsFragment()
        }

        /**
         * Fragment-manager tag under which the quick code tooltip is shown.
         */
        const val TAG_BOTTOM = "FoodAndBevQuickCodeTooltipFragment"
        const val TAG = "FoodAndBevDiscountsFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.food_and_bev_discounts_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pass row callback: unchecks the quick code radio and clears focus from the code field,
        // which hides the keyboard through the focus listener. It then stores the picked pass in
        // the view model and reports the selection.
        adapter = DiscountSeasonPassesAdapter(view.context) {
            requireView().findViewById<RadioButton>(R.id.quick_code_pass_radio_button).isChecked = false
            requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).clearFocus()
            discountsFragmentViewModel.beldaVexSelected = it
            discountsFragmentViewModel.seasonPassholderDiscountAppliedSelected()
        }

        requireView().findViewById<RecyclerView>(R.id.discounts_recycler_view)?.apply {
            adapter = this@FoodAndBevDiscountsFragment.adapter
        }

        // A LinearLayoutManager that refuses vertical scrolling, so this list never scrolls by
        // itself.
        requireView().findViewById<RecyclerView>(R.id.discounts_recycler_view)?.apply {
            layoutManager = object : LinearLayoutManager(this@FoodAndBevDiscountsFragment.context) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        requireView().findViewById<Button>(R.id.food_and_bev_find_discounts_button).setOnClickListener {
            // A selected pass wins: its barcode is used, or an empty string if that barcode is
            // null. Otherwise the typed code is used. An empty result fails isValidFormatQuickCode
            // and shows the field error.
            val input = if (discountsFragmentViewModel.beldaVexSelected != null) {
                discountsFragmentViewModel.beldaVexSelected?.barcode ?: ""
            } else {
                if (requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).text.toString().isNotEmpty())
                    requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).text.toString()
                else ""
            }
            findPassDiscounts(input)
        }

        // The keyboard Done action searches with the typed text only and ignores any selected
        // pass. Returning false leaves the default editor-action handling in place.
        requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findPassDiscounts(requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).text.toString())
            }
            false
        }

        // Focusing the field switches to quick-code mode by clearing the selected pass, checking
        // the radio and clearing the list selection. Losing focus hides the keyboard.
        requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).setOnFocusChangeListener { editText, hasFocus ->
            if (hasFocus) {
                discountsFragmentViewModel.beldaVexSelected = null
                requireView().findViewById<RadioButton>(R.id.quick_code_pass_radio_button).isChecked = true
                requireView().findViewById<RadioButton>(R.id.quick_code_pass_radio_button).isSelected = true
                adapter?.clearItemSelection()
            } else {
                hideSoftKeyboard()
            }
        }
        (view.findViewById<ImageView>(R.id.discounts_season_pass_code_help))?.apply {
            setOnClickListener {
                // Shows the tooltip under TAG_BOTTOM in the activity's fragment manager.
                foodAndBevQuickCodeTooltipFragment?.show(activity?.supportFragmentManager!!, TAG_BOTTOM)
            }
        }

        // Clears the pass selection, then requests focus. That focus triggers the focus listener,
        // which also checks the radio.
        requireView().findViewById<RadioButton>(R.id.quick_code_pass_radio_button).setOnClickListener {
            adapter?.clearItemSelection()
            discountsFragmentViewModel.beldaVexSelected = null
            requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).requestFocus()
        }

        // Three callbacks. Selecting adds a discount to Cart, using the discount id and type (or
        // empty strings when they are missing) and an empty line-item list. Deselecting removes it
        // by cartuuidDiscount. The third asks the view model whether a discount type needs a
        // line-item choice.
        availableDiscountAdapter = AvailableDiscountAdapter(view.context, {
            Cart.addDiscount(ApiDiscount(it.apiOrderDiscount?.id ?: "", it.cartuuidDiscount, it.apiOrderDiscount?.type
                    ?: "", mutableListOf()))
        }, {
            Cart.removeDiscount(it.cartuuidDiscount)
        }, {
            discountsFragmentViewModel.requiresLineItemSelection(it)
        })

        requireView().findViewById<RecyclerView>(R.id.available_discounts_recycler_view)?.apply {
            adapter = availableDiscountAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.available_discounts_recycler_view)?.apply {
            layoutManager = object : LinearLayoutManager(this@FoodAndBevDiscountsFragment.context) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        // Walks every available discount. For each selected one whose type needs a line item, it
        // notes whether a required choice is missing and writes the chosen line item to Cart. Cart
        // gets these writes even when a choice is missing. Example: two selected discounts, one
        // with options [a, b] and no choice made; the other's line items are still written, but
        // the alert is shown instead of applying.
        requireView().findViewById<Button>(R.id.food_and_bev_apply_discounts_button).setOnClickListener {
            val adapter = (requireView().findViewById<RecyclerView>(R.id.available_discounts_recycler_view)?.adapter as AvailableDiscountAdapter)
            // Stays true only while every selected discount with line item options has one chosen
            var lineItemsRequired = true
            for (discountSelected in adapter.availableDiscounts) {
                if (discountSelected.isSelected && discountsFragmentViewModel.requiresLineItemSelection(discountSelected.apiOrderDiscount?.type)) {
                    // The last check is true when selectedLineItem is null or empty. A discount
                    // whose lineItemOptions is null or empty never blocks applying.
                    if (discountSelected.apiOrderDiscount?.lineItemOptions != null && discountSelected.apiOrderDiscount!!.lineItemOptions!!.isNotEmpty() && (discountSelected.selectedLineItem == null || discountSelected.selectedLineItem?.isEmpty() != false)) {
                        lineItemsRequired = false
                    }

                    // The line item found for the discount id gets either an empty list or a
                    // one-element list holding the single chosen line item.
                    Cart.addDiscountLineItems(Cart.findLineItemIdFromDiscountId(discountSelected.apiOrderDiscount?.id), if (discountSelected.selectedLineItem.isNullOrEmpty()) mutableListOf() else listOf(discountSelected.selectedLineItem!!))
                }
            }
            // Passing the line-item check is not enough: applyDiscount also requires at least one
            // selected discount.
            if (lineItemsRequired) {
                applyDiscount()
            } else {
                displayAlertMessage(R.string.food_and_bev_discount_apply_not_selected_line_item)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this view model instance is shared with anything else that
        // requests it from the same activity.
        discountsFragmentViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBevDiscountsViewModel::class.java)
        discountsFragmentViewModel.seasonPassesLiveData.observe(this, beldaVexObserver)
        discountsFragmentViewModel.findBeldaVexFailureLiveData.observe(this, findBeldaVexFailureObserver)
        discountsFragmentViewModel.updateOrderStatus.observe(this, updateOrderStatusObserver)
        discountsFragmentViewModel.applyDiscountApiErrorLiveData.observe(this, applyDiscountApiErrorObserver)
        discountsFragmentViewModel.foundPassDiscountsLiveData.observe(this, foundPassDiscountsObserver)
        discountsFragmentViewModel.passDiscountsLiveData.observe(this, passDiscountsLiveDataObserver)
        // Called after the observers are registered, so the loaded passes reach beldaVexObserver.
        discountsFragmentViewModel.getSeasonPassesLiveData()
        foodAndBevQuickCodeTooltipFragment = FoodAndBevQuickCodeTooltipFragment()
        discountsFragmentViewModel.analyticsFindDiscountScreenShowed()
        // With dining plans disabled, both headings get their dining-disabled wording.
        // beldaVexObserver may overwrite the description again later.
        if(!discountsFragmentViewModel.isFoodAndBeverageDiningPlansEnabled) {
            requireView().findViewById<TextView>(R.id.discounts_select_a_pass).text = getString(R.string.food_and_bev_discount_select_a_pass_dining_disable)
            requireView().findViewById<TextView>(R.id.passes_add_a_pass_description).text = getString(R.string.food_and_bev_discount_add_new_pass_description_dining_disable)
        }
    }

    /**
     * A non-empty list fills the pass adapter, shows the passes group and sets the description to
     * match the dining-plans flag. The FBFindDiscountList analytics item is sent only when the
     * flag is off. A null or empty list hides the group and shows the add-a-pass wording instead.
     */
    private val beldaVexObserver = Observer<List<BeldaVexBridge>> {
        if (!it.isNullOrEmpty()) {
            adapter?.setData(it)
            requireView().findViewById<Group>(R.id.passes_group).visibility = View.VISIBLE
            if(discountsFragmentViewModel.isFoodAndBeverageDiningPlansEnabled) {
                requireView().findViewById<TextView>(R.id.passes_add_a_pass_description).text = getString(R.string.food_and_bev_discount_add_new_pass_or_select_description)
            } else {
                requireView().findViewById<TextView>(R.id.passes_add_a_pass_description).text = getString(R.string.food_and_bev_discount_add_new_pass_or_select_description_dining_disable)
                FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(
                        requireActivity(),
                        FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.FBFindDiscountList)
            }
        } else {
            requireView().findViewById<Group>(R.id.passes_group).visibility = View.GONE
            if(discountsFragmentViewModel.isFoodAndBeverageDiningPlansEnabled) {
                requireView().findViewById<TextView>(R.id.passes_add_a_pass_description).text = getString(R.string.food_and_bev_discount_add_new_pass_description)
            } else {
                requireView().findViewById<TextView>(R.id.passes_add_a_pass_description).text = getString(R.string.food_and_bev_discount_add_new_pass_description_dining_disable)
            }
        }
    }

    /**
     * Pass lookup failure: hides the loading overlay, reports the message through the view model
     * and shows it in a dialog.
     */
    private val findBeldaVexFailureObserver = EventObserver<String> { error ->
        requireView().findViewById<Group>(R.id.loading_container).visibility = View.GONE
        discountsFragmentViewModel.reportSeasonPassholderDiscountErrorMessages(error)
        errorDialog(error)
    }


    /**
     * Order update result. Success leaves the screen through comebackFromDiscounts; failure
     * reports and shows a fixed apply-failure message.
     */
    private val updateOrderStatusObserver = EventObserver<OrderSuccessStatus> {
        requireView().findViewById<Group>(R.id.loading_container).visibility = View.GONE
        if (it.isSuccessful) {
            discountsFragmentViewModel.comebackFromDiscounts()
        } else {
            val errorMessage = getString(R.string.food_and_bev_discount_apply_failure)
            discountsFragmentViewModel.reportSeasonPassholderDiscountErrorMessages(errorMessage)
            errorDialog(errorMessage)
        }
    }

    /**
     * The payload is Unit; any API error during applying shows the same generic message.
     */
    private val applyDiscountApiErrorObserver = EventObserver<Unit> {
        requireView().findViewById<Group>(R.id.loading_container).visibility = View.GONE
        val errorMessage = getString(R.string.food_and_bev_discount_apply_api_error)
        errorDialog(errorMessage)
    }


    /**
     * Lookup succeeded: hides the loading overlay and the pass-selection layout, animated within
     * apply_a_pass_layout. The Boolean value itself is not read.
     */
    private val foundPassDiscountsObserver = EventObserver<Boolean> {
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.apply_a_pass_layout))
        requireView().findViewById<Group>(R.id.loading_container).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.season_pass_layout).visibility = View.GONE
    }

    /**
     * Reveals the available-discounts layout, shows the searched quick code in its description,
     * fills the adapter and sends the screen analytics. It does not touch the loading overlay;
     * foundPassDiscountsObserver does.
     */
    private val passDiscountsLiveDataObserver = EventObserver<List<OrderDiscountWrapper>> {
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.apply_a_pass_layout))
        requireView().findViewById<ConstraintLayout>(R.id.available_discounts_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.your_discount_or_dining_plan_description).text = getString(R.string.food_and_bev_discount_season_pass_code, discountsFragmentViewModel.quickCodeSearched)
        availableDiscountAdapter.setData(it)
        discountsFragmentViewModel.analyticsApplyDiscountScreenShowed()
        FoodAndBeverageAnalytics.sendFoodAndBeverageAnalyticsItem(
                requireActivity(),
                FoodAndBeverageAnalytics.FoodAndBeverageAnalyticsItem.FBSelectDiscount)
    }

    /**
     * Plain message dialog with a single OK button that closes it.
     */
    private fun errorDialog(errorMessage: String) {
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(errorMessage)
            setNegativeButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                dialog.cancel()
            }
            create().show()
        }
    }

    /**
     * Before validating, it always hides the keyboard, clears focus and any earlier field error.
     * The find-discounts analytics event is sent whether or not the code is valid.
     */
    private fun findPassDiscounts(barcode: String) {
        hideSoftKeyboard()
        requireView().findViewById<TextInputEditText>(R.id.discounts_season_pass_code_edit_text).clearFocus()
        requireView().findViewById<TextInputLayout>(R.id.discounts_season_pass_code_layout)?.isErrorEnabled = false
        // Only a well-formed code shows the loading overlay and starts the lookup. Its result
        // arrives through the failure or found-discounts observers.
        if (isValidFormatQuickCode(barcode)) {
            requireView().findViewById<Group>(R.id.loading_container).visibility = View.VISIBLE
            discountsFragmentViewModel.getBeldaVexDiscounts(barcode)

        } else {
            requireView().findViewById<TextInputLayout>(R.id.discounts_season_pass_code_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.discounts_season_pass_code_layout)?.error = getString(R.string.food_and_bev_quick_code_not_valid)
        }
        discountsFragmentViewModel.analyticsFindDiscountsButtonTapped()
    }

    /**
     * The pattern is read from a string resource on each call, and Regex.matches needs the whole
     * string to match. An empty code is rejected even if the pattern would accept it.
     */
    private fun isValidFormatQuickCode(quickCode: String): Boolean {
        val pattern = getString(R.string.food_and_bev_quick_code_regex)

        val regex = Regex(pattern)

        return quickCode.isNotEmpty() && regex.matches(quickCode)
    }

    /**
     * The loading overlay shown here stays up until updateOrderStatusObserver or
     * applyDiscountApiErrorObserver hides it.
     */
    private fun applyDiscount() {
        if (availableDiscountAdapter.areDiscountsSelected()) {
            requireView().findViewById<Group>(R.id.loading_container).visibility = View.VISIBLE
            discountsFragmentViewModel.updateOrderWithDiscount()
        } else {
            displayAlertMessage(R.string.food_and_bev_discount_apply_not_selected)
        }
    }

    /**
     * Takes a string resource id, unlike errorDialog, which takes text.
     */
    private fun displayAlertMessage(alertMessage: Int) {
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(alertMessage)
            setNegativeButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    /**
     * Hides the soft keyboard for this fragment's window, using the view's window token and no
     * flags.
     */
    private fun hideSoftKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Returns true when it consumes the back press: if any discount is selected, it asks for
     * confirmation. Yes leaves through comebackFromDiscounts and No only closes the dialog. With
     * nothing selected it returns false so the caller handles back itself.
     */
    fun handleBackPressed(): Boolean {
        if (availableDiscountAdapter.areDiscountsSelected()) {
            val noButton = resources.getString(R.string.food_and_bev_cancel_changes_no)
            AlertDialog.Builder(activity)
                    .setTitle(R.string.food_and_bev_cancel_changes)
                    .setMessage(R.string.food_and_bev_discount_cancel_changes)
                    .setPositiveButton(R.string.food_and_bev_cancel_changes_yes) { d, i ->
                        discountsFragmentViewModel.comebackFromDiscounts()
                        d.dismiss()
                    }
                    .setNegativeButton(Html.fromHtml("<b>" + noButton + "</b>")) { d, i ->
                        d?.dismiss()
                    }
                    .show()
            return true
        } else {
            return false
        }
    }
}
