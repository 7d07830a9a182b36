/*
 * Runs the billing step of a food and beverage checkout: it collects last name, email and, outside
 * theme parks, a room number and a tower, checks them, and submits the order through
 * FoodAndBeverageViewModel. Layout and listeners are set up in onViewCreated, while
 * onActivityCreated gets the activity-scoped view models, starts the LiveData observers and picks
 * the payment path. Stripe is used when enabled and the cart sum is above zero, Braintree is used
 * when enabled under the same condition, and otherwise the order is submitted with the room
 * fields. Submit turns the button off and shows a spinner, and the failure observers turn both
 * back through showErrorMessage.
 */
package te2.io.commerce.foodandbeverage.fragment

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.text.Editable

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.te2.core.common.SimpleTextWatcher
import com.renvodex.te2.core.fragment.BottomInfoFragment
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.util.getThemeColorFromAttrId

import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import te2.io.braintree.BrainTreeViewModel
import te2.io.commerce.Cart
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.R
import te2.io.commerce.fragment.PaymentSourceBottomSheetDialogFragment
import te2.io.commerce.payment.PaymentSourceViewModel
import te2.io.commerce.payment.PaymentSourceViewModel.SelectedPaymentSource
import te2.io.commerce.stripe.StripeViewModel
import te2.io.commerce.viewmodel.FoodAndBeverageViewModel

class FoodAndBevBillingInfoFragment : Fragment() {

    private lateinit var foodAndBevViewModel: FoodAndBeverageViewModel
    private lateinit var paymentSourceViewModel: PaymentSourceViewModel
    private var stripeViewModel: StripeViewModel? = null
    private var brainTreeViewModel: BrainTreeViewModel? = null
    private var bottomInfoFragment: BottomInfoFragment? = null

    /**
     * Picks the failure text from the card row. A visible edit_card_tv means a card was chosen, so
     * the generic processing message is shown. Otherwise a theme park gets the add-a-card prompt
     * and every other venue gets the generic message.
     */
    private val submitOrderFailureObserver = EventObserver<Unit> {
        val isPay = requireView().findViewById<TextView>(R.id.edit_card_tv).isVisible
        val errorMessage = if (isPay) {
            getString(R.string.message_problem_processing_order)
        } else {
            if (foodAndBevViewModel.isThemePark) {
                getString(R.string.food_and_bev_add_a_card_error_message)
            } else {
                getString(R.string.message_problem_processing_order)
            }
        }

        showErrorMessage(errorMessage, getString(R.string.ok))
    }

    /**
     * Separate handler for the view model's 422 event, with its own message and button label; it
     * also re-enables submit through showErrorMessage.
     */
    private val foodAndBevErrorCode422Observer = EventObserver<Unit> {
        showErrorMessage(getString(R.string.message_problem_error_code_422), getString(R.string.ok_button))
    }

    /**
     * Starts the Stripe flow that matches the choice. stripeViewModel is only set on the Stripe
     * path, so in every other setup the null-safe call does nothing.
     */
    private val paymentSelectionObserver = EventObserver<SelectedPaymentSource> {
        when (it) {
            SelectedPaymentSource.GOOGLE_PAY -> stripeViewModel?.startPaymentSourceSelectionForResultGooglePay()
            SelectedPaymentSource.CREDIT_CARD -> stripeViewModel?.startPaymentSourceSelectionForResult()
        }
    }

    /**
     * Fills the tower spinner from the zone list stored under the current CommerceModule.venueId.
     * A null map is ignored. A missing or empty list hides both the spinner and its label, so
     * isTowerNameOnError, which first checks that the spinner is visible, never reports an error.
     */
    private val orderingZonesObserver = Observer<Map<String, List<String>?>> {
        it?.let { orderingZoneMap ->
            val orderingZones = orderingZoneMap[CommerceModule.venueId]
            if (!orderingZones.isNullOrEmpty()) {
                requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).isVisible = true
                requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).isVisible = true

                // The select-one placeholder goes at index 0 ahead of the real zones, for example
                // [placeholder, "North", "South"]. A Spinner selects index 0 first, so the
                // placeholder is what the user sees until they choose a zone.
                val buildingList: MutableList<String?> = ArrayList()
                buildingList.add(getString(R.string.food_and_bev_billing_tower_name_select_one))
                buildingList.addAll(orderingZones)

                // Half alpha marks the label as idle; isTowerNameOnError raises it to 1 on error
                // and sets it back to 0.5 when a real zone is picked.
                requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).alpha = 0.5f
                requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).adapter = ArrayAdapter(
                    requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).context,
                    android.R.layout.simple_spinner_dropdown_item,
                    buildingList
                )
            } else {
                requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).isVisible = false
                requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).isVisible = false
            }
        }
    }

    /**
     * Drives the card row from the card string published by Stripe or Braintree. Null or empty
     * shows the add-card state in the textColorNav colour with edit hidden. Any other text shows
     * that text in textPrimary, dims the card icon and shows edit, which
     * submitOrderFailureObserver reads as "a card is set".
     */
    private val cardPaymentStringObserver = Observer<String?> {
        if (it.isNullOrEmpty()) {
            val themeOldColorRes = TypedValue()
            // resolveAttribute with resolveRefs true follows theme references, so data holds the
            // final colour value given to setTextColor and setColorFilter.
            activity?.theme?.resolveAttribute(R.attr.textColorNav, themeOldColorRes, true)
            val color = themeOldColorRes.data

            requireView().findViewById<TextView>(R.id.add_card_tv).setTextColor(color)
            requireView().findViewById<ImageView>(R.id.credit_card_iv).setColorFilter(color)
            requireView().findViewById<TextView>(R.id.edit_card_tv).isVisible = false
            requireView().findViewById<TextView>(R.id.add_card_tv).text = resources.getString(R.string.food_and_bev_billing_add_card)
        } else {
            requireView().findViewById<TextView>(R.id.edit_card_tv).isVisible = true

            val themeOldColorRes = TypedValue()
            activity?.theme?.resolveAttribute(R.attr.textPrimary, themeOldColorRes, true)
            val color = themeOldColorRes.data

            requireView().findViewById<TextView>(R.id.add_card_tv).setTextColor(color)
            requireView().findViewById<ImageView>(R.id.credit_card_iv).setColorFilter(color)
            requireView().findViewById<ImageView>(R.id.credit_card_iv).alpha = 0.5f
            requireView().findViewById<TextView>(R.id.add_card_tv).text = it
        }
    }

    companion object {
        const val TAG = "FoodAndBevBillingInfoFr"
        /**
         * Used with matches(), so the whole input must be one or more ASCII digits: "1204" passes,
         * while "12A" and "12 04" fail.
         */
        const val ROOM_NUMBER_PATTERN = "[0-9]+"

        @JvmStatic
        fun newInstance() = FoodAndBevBillingInfoFragment()
    }

    /**
     * Builds the help sheet once per fragment instance from its title and description strings; the
     * room-number help icon shows it again on each tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomInfoTitle = getString(R.string.food_and_bev_billing_room_number_info_title)
        val bottomInfoDescription = getString(R.string.food_and_bev_billing_room_number_info_description)
        bottomInfoFragment = BottomInfoFragment.newInstance(bottomInfoTitle, bottomInfoDescription)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.food_and_bev_billing_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts out on. A valid submit turns it off, and only showErrorMessage turns
        // it back on.
        requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isEnabled = true
        requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isClickable = true
        // This listener reads foodAndBevViewModel, which is assigned later in onActivityCreated.
        // It works because the listener only runs on a tap, after that assignment.
        requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).setOnClickListener {
            // billingFormIsValid runs every field check, so all invalid fields show their errors
            // together before anything is sent.
            if (billingFormIsValid()) {
                requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isEnabled = false
                requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isClickable = false
                requireView().findViewById<Group>(R.id.loading_container).isVisible = true

                val roomNumberText = requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text).text.toString()
                val emailText = requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text).text.toString()
                val lastNameText = requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text).text.toString()
                // With no adapter or no selection, selectedItem is null and an empty string is
                // sent. If the placeholder is still selected, validation has already stopped the
                // submit unless the venue is a theme park.
                val towerName = requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).selectedItem?.toString()
                    ?: ""

                // Stripe is checked before Braintree. Both card paths send only email and last
                // name, and only the room-charge branch passes the room number and tower.
                when {
                    foodAndBevViewModel.isStripeEnabled -> foodAndBevViewModel.billingSubmitOrderPaymentProcessor(emailText, lastNameText)
                    foodAndBevViewModel.isBrainTreeEnabled -> foodAndBevViewModel.billingSubmitOrderPaymentProcessor(
                        emailText,
                        lastNameText
                    )
                    else -> foodAndBevViewModel.billingSubmitOrderTapped(
                        roomNumberText,
                        emailText,
                        lastNameText,
                        towerName
                    )
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.food_and_bev_room_number_help).setOnClickListener {
            bottomInfoFragment?.show(
                requireActivity().supportFragmentManager,
                "BottomInfoFragment"
            )
            CommerceAnalytics.reportBillingInfoRoomNumberHelpTapped()
        }

        // On touch-down, focus is cleared from the three text fields and the keyboard is hidden so
        // the dropdown isn't covered. Returning false leaves the touch to the Spinner, which still
        // opens normally.
        requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name)
            .setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text).clearFocus()
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text).clearFocus()
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text).clearFocus()

                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                return@setOnTouchListener false
            }

        // Selecting the placeholder is skipped, including the automatic selection of index 0 when
        // the adapter is set, so no error appears before the user acts. A real zone reaches
        // isTowerNameOnError, which then resets the error styling.
        requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent?.getItemAtPosition(position) != null &&
                    parent.getItemAtPosition(position).toString() != getString(
                        R.string.food_and_bev_billing_tower_name_select_one
                    )
                ) {
                    isTowerNameOnError(parent.getItemAtPosition(position).toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Runs after onViewCreated, so the view exists here. Every view model comes from the activity,
     * so other fragments of the same activity share them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        foodAndBevViewModel = ViewModelProviders.of(requireActivity()).get(FoodAndBeverageViewModel::class.java)
        foodAndBevViewModel.init(requireActivity() as AppCompatActivity)

        // Theme parks hide the room number, tower and help fields. billingFormIsValid ignores the
        // room and tower results in that case, and ordering zones are only observed for other
        // venues.
        if (foodAndBevViewModel.isThemePark) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout).isVisible = false
            requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).isVisible = false
            requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).isVisible = false
            requireView().findViewById<ImageView>(R.id.food_and_bev_room_number_help).isVisible = false
            requireView().findViewById<TextView>(R.id.food_and_bev_payment_description).isVisible = false
            requireView().findViewById<Group>(R.id.group).isVisible = true
        } else {
            foodAndBevViewModel.venueCommerceOrderingZonesLiveData.observe(this, orderingZonesObserver)
        }

        // Formats the cart's API sum once when the screen opens, in the cart currency and the
        // device locale; later cart changes are not reflected here.
        requireView().findViewById<TextView>(R.id.textViewCartAmount).text = CommerceRepository.formatCurrency(
            Cart.getApiSum(),
            CommerceRepository.CART_CURRENCY,
            Locale.getDefault()
        )

        foodAndBevViewModel.getUserInfoLiveData().observe(
            this,
            Observer {
                // Prefills the fields only when the user has both a last name and an email. A user
                // missing either one leaves both fields as they are.
                it?.let { user ->
                    if (!user.lastName.isNullOrEmpty() &&
                        !user.email.isNullOrEmpty()
                    ) {
                        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text).setText(user.lastName)
                        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text).setText(user.email)
                    }
                }
            }
        )

        foodAndBevViewModel.billingInfoScreenDisplayed()

        // The observers are bound to this fragment's lifecycle, so they stop when the fragment is
        // destroyed.
        foodAndBevViewModel.submitOrderFailure.observe(this, submitOrderFailureObserver)
        foodAndBevViewModel.foodAndBevErrorCode422.observe(this, foodAndBevErrorCode422Observer)

        observeInputTextErrors()

        // The card row is only wired when there is a positive amount to charge. With a zero total,
        // neither Stripe nor Braintree is set up even if enabled, and the final else decides
        // whether the payment group is shown.
        if (foodAndBevViewModel.isStripeEnabled &&
            Cart.getApiSum() > 0.0
        ) {
            stripeViewModel = ViewModelProviders.of(requireActivity()).get(StripeViewModel::class.java)
            stripeViewModel?.init(requireActivity() as AppCompatActivity)

            stripeViewModel?.cardPickerStringLiveData?.observe(this, cardPaymentStringObserver)
            stripeViewModel?.apply {
                // charge amount is passed in hundredths of the cart currency
                chargeAmount = Math.round(Cart.getApiSum() * 100)
            }

            // One handler is shared by the add text, edit text and card icon. With Google Pay
            // enabled it opens the payment-source sheet, whose choice comes back through
            // paymentSelectionObserver; otherwise it goes straight to card selection.
            val onCardClick: (View) -> Unit = { _: View ->
                if (stripeViewModel?.isGooglePayEnabled == true) {
                    PaymentSourceBottomSheetDialogFragment.newInstance().show(
                        requireActivity().supportFragmentManager,
                        "PaymentSourceBottomS"
                    )
                } else {
                    stripeViewModel?.startPaymentSourceSelectionForResult()
                }
            }

            requireView().findViewById<TextView>(R.id.add_card_tv).setOnClickListener(onCardClick)
            requireView().findViewById<TextView>(R.id.edit_card_tv).setOnClickListener(onCardClick)
            requireView().findViewById<ImageView>(R.id.credit_card_iv).setOnClickListener(onCardClick)

            requireView().findViewById<Group>(R.id.payment_group).isVisible = true
        } else if (foodAndBevViewModel.isBrainTreeEnabled &&
            Cart.getApiSum() > 0.0
        ) {
            brainTreeViewModel = ViewModelProviders.of(requireActivity()).get(BrainTreeViewModel::class.java)
            brainTreeViewModel?.cardStringLiveData?.observe(this, cardPaymentStringObserver)

            // Braintree gets the same amount in hundredths, computed again from Cart on each tap
            // rather than stored like Stripe's chargeAmount.
            val onCardClick: (View) -> Unit = { _: View ->
                brainTreeViewModel?.showBrainTreeDropInUi(
                    requireActivity() as AppCompatActivity,
                    Math.round(Cart.getApiSum() * 100)
                )
            }

            requireView().findViewById<TextView>(R.id.add_card_tv).setOnClickListener(onCardClick)
            requireView().findViewById<TextView>(R.id.edit_card_tv).setOnClickListener(onCardClick)
            requireView().findViewById<ImageView>(R.id.credit_card_iv).setOnClickListener(onCardClick)

            requireView().findViewById<Group>(R.id.payment_group).isVisible = true
        } else {
            // No card processor here, so payment_group is shown for every venue except a theme
            // park.
            requireView().findViewById<Group>(R.id.payment_group).isVisible = !foodAndBevViewModel.isThemePark
        }

        // Observed on every path, but the observer only acts through stripeViewModel, so choices
        // are dropped when Stripe was not set up.
        paymentSourceViewModel = ViewModelProviders.of(requireActivity()).get(PaymentSourceViewModel::class.java)
        paymentSourceViewModel.paymentSelectionLiveData.observe(this, paymentSelectionObserver)

        foodAndBevViewModel.analyticsCheckoutScreenDisplayed()
    }

    /**
     * Adds two checks to each text field. The text watcher re-checks on every edit and is the only
     * thing that clears an error. The focus listener only adds errors when the field is left, so a
     * field the user never types in still gets flagged.
     */
    private fun observeInputTextErrors() {
        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text)?.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    isLastNameEditTextOnError(s)
                }
            }
        )

        // On focus loss, an empty last name shows the empty-field error; a non-empty one leaves
        // any existing error in place.
        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text)
            ?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus &&
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text)?.text.toString().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_last_name_layout)?.isErrorEnabled = true
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_last_name_layout)
                        ?.error = getString(R.string.food_and_bev_billing_last_name_empty)
                }
            }

        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text)?.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    isRoomNumberEditTextOnError(s)
                }
            }
        )

        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text)
            ?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus &&
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text)?.text.toString().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)?.isErrorEnabled = true
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)
                        ?.error = getString(R.string.food_and_bev_billing_room_number_empty)
                }
            }

        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text)?.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    isEmailEditTextOnError(s)
                }
            }
        )

        // Leaving the email field checks both cases: empty gives the empty message, and non-empty
        // text that fails Patterns.EMAIL_ADDRESS gives the format message. Valid text changes
        // nothing here.
        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text)
            ?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus &&
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text)?.text.toString().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)?.isErrorEnabled = true
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)
                        ?.error = getString(R.string.food_and_bev_billing_email_empty)
                } else if (!hasFocus &&
                    requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text)?.text.toString().isNotEmpty() &&
                    !Patterns.EMAIL_ADDRESS.matcher(
                        requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text)?.text.toString()
                    ).matches()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)?.isErrorEnabled = true
                    requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)
                        ?.error = getString(R.string.food_and_bev_billing_email_error)
                }
            }
    }

    /**
     * Returns true when the field is empty and shows the empty message; any other text turns the
     * layout's error off. The Editable is turned into a string, so null counts the same as empty.
     */
    private fun isLastNameEditTextOnError(s: Editable?): Boolean {
        return if (s.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_last_name_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_last_name_layout)
                ?.error = getString(R.string.food_and_bev_billing_last_name_empty)
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_last_name_layout)?.isErrorEnabled = false
            false
        }
    }

    /**
     * Three outcomes: empty gives the empty message, anything not fully matching
     * ROOM_NUMBER_PATTERN gives the format message, and all digits clears the error. Since empty
     * is handled first, the second test comes down to "does not match".
     */
    private fun isRoomNumberEditTextOnError(s: Editable?): Boolean {
        return if (s.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)
                ?.error = getString(R.string.food_and_bev_billing_room_number_empty)
            true
        } else if (!(s.toString().isEmpty() || Pattern.compile(ROOM_NUMBER_PATTERN).matcher(s.toString()).matches())) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)
                ?.error = getString(R.string.food_and_bev_billing_room_number_error)
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_room_number_layout)?.isErrorEnabled = false
            false
        }
    }

    private fun isEmailEditTextOnError(s: Editable?): Boolean {
        return if (s.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)
                ?.error = getString(R.string.food_and_bev_billing_email_empty)
            true
        } else if (!(s.toString().isEmpty() || Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches())) {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)?.isErrorEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)
                ?.error = getString(R.string.food_and_bev_billing_email_error)
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.food_and_bev_email_layout)?.isErrorEnabled = false
            false
        }
    }

    /**
     * An error only when the spinner is visible and the placeholder is the value passed in. A
     * hidden spinner, a real zone or the string "null" from a missing selection all take the reset
     * branch and return false.
     */
    private fun isTowerNameOnError(selectedItem: String?): Boolean {
        return if (requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name)?.isVisible == true &&
            selectedItem == getString(R.string.food_and_bev_billing_tower_name_select_one)
        ) {
            // Error styling tints the label and the spinner background with colorError, raises the
            // label to full alpha and swaps in the error text. The reset branch puts back
            // textPrimary, half alpha, the normal label and a textColorLight tint.
            activity?.let { activity ->
                val colorError = activity.getThemeColorFromAttrId(R.attr.colorError)
                requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).setTextColor(colorError)
                requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).background.setTint(colorError)
            }
            requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).alpha = 1f
            requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).text = getString(R.string.food_and_bev_billing_tower_name_error)
            true
        } else {
            activity?.let { activity ->
                val colorText = activity.getThemeColorFromAttrId(R.attr.textPrimary)
                requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).setTextColor(colorText)
            }
            requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).alpha = 0.5f
            requireView().findViewById<TextView>(R.id.food_and_bev_tv_tower_name).text = getString(R.string.food_and_bev_billing_tower_name)
            activity?.let { activity ->
                val colorTextLight = activity.getThemeColorFromAttrId(R.attr.textColorLight)
                requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name).background.setTint(colorTextLight)
            }
            false
        }
    }

    /**
     * Each check is kept in its own val so all four run and show their errors at once instead of
     * stopping at the first failure. For a theme park, the room and tower checks still run and set
     * error state on hidden views, but the isThemePark test makes their results pass.
     */
    private fun billingFormIsValid(): Boolean {
        val lastNameOk = !isLastNameEditTextOnError(
            requireView().findViewById<TextInputEditText>(R.id.food_and_bev_last_name_edit_text).text
        )
        val roomNumberOk = !isRoomNumberEditTextOnError(
            requireView().findViewById<TextInputEditText>(R.id.food_and_bev_room_number_edit_text).text
        ) || foodAndBevViewModel.isThemePark
        // A null selection becomes the string "null", which is not the placeholder, so it counts
        // as valid.
        val towerNameOk = !isTowerNameOnError(
            requireView().findViewById<Spinner>(R.id.food_and_bev_spinner_tower_name)?.selectedItem.toString()
        ) ||
            foodAndBevViewModel.isThemePark
        val emailOk = !isEmailEditTextOnError(
            requireView().findViewById<TextInputEditText>(R.id.food_and_bev_email_edit_text).text
        )

        return lastNameOk && roomNumberOk && emailOk && towerNameOk
    }

    /**
     * Shows a one-button dialog whose listener does nothing beyond the default dismiss. It then
     * turns the submit button back on and hides loading_container, undoing what a valid submit
     * did, so the user can try again.
     */
    private fun showErrorMessage(errorMessage: String, positiveButtonString: String) {
        AlertDialog.Builder(requireActivity())
            .setMessage(errorMessage)
            .setPositiveButton(positiveButtonString) { _, _ -> }
            .show()
        requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isEnabled = true
        requireView().findViewById<Button>(R.id.food_and_bev_submit_order_button).isClickable = true
        requireView().findViewById<Group>(R.id.loading_container).isVisible = false
    }
}
