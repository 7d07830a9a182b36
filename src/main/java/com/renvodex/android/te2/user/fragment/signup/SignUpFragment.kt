/*
 * Runs the sign-up screen: it collects name, email, password, an optional phone number and date of
 * birth, checks them, and creates an account through userModuleController. onCreate reads the
 * multivenue flag from the arguments. onCreateView wires the field listeners and the submit
 * button, and starts a background check of whether preferences should follow sign-up.
 * onActivityCreated observes the view model's date string and the brand info modules; each module
 * list rebuilds the clickable terms text. Submit checks the form, phone and date, builds a
 * UserProfile and launches account creation; on success the activity finishes and the preferences
 * screen may open.
 */
package com.renvodex.android.te2.user.fragment.signup

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.fragment.BaseSupportFragment
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.te2.core.common.SimpleMessageBottomSheet
import com.renvodex.te2.core.form.FormCheckBox
import com.renvodex.te2.core.form.FormEditText
import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.util.SpannableText
import com.renvodex.te2.core.util.Views
import com.renvodex.te2.core.util.setClickableSpans
import com.renvodex.te2.core.view.Te2DatePickerDialog

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpFragment : BaseSupportFragment() {

    companion object {
        private const val ARGS_IS_MULTIVENUE = "args_is_multivenue"

        /**
         * Stores the flag in the arguments Bundle rather than a constructor parameter, so onCreate
         * can read it back after the framework recreates the fragment.
         */
        fun newInstance(isMultivenue: Boolean): SignUpFragment {
            val args = Bundle().apply {
                putBoolean(ARGS_IS_MULTIVENUE, isMultivenue)
            }
            return SignUpFragment().apply { arguments = args }
        }
    }

    /**
     * Set only in onCreate; stays false when no arguments were given. It is passed to the
     * preferences check and to launchPreferencesActivity.
     */
    private var isMultivenue = false
    /**
     * Starts false and is replaced when the coroutine in onCreateView finishes; a submit that
     * happens before then uses false.
     */
    var shouldShowUserPreferences = false
    private lateinit var binding: UserSignUpBinding
    private var dealsCheckBox: FormCheckBox? = null
    /**
     * Assigned in onCreateView before any code here dereferences it with !!.
     */
    var submitButton: Button? = null

    /**
     * Theme handed to every date picker this fragment opens.
     */
    private var mDialogTheme: Int = R.style.DialogTheme
    override fun getAnalyticsEventKey() = "signUp"

    /**
     * Scoped to this fragment, so the selected date and its validity live here and not in the
     * activity.
     */
    private val signUpViewModel: SignUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isMultivenue = it.getBoolean(ARGS_IS_MULTIVENUE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.te2_user_fragment_ref_sign_up, container, false) as ConstraintLayout
        val phoneNumberEditText = view.findViewById<TextInputEditText>(R.id.phoneTextInputEditText)
        val phoneTextInputLayout = view.findViewById<TextInputLayout>(R.id.phoneTextInputLayout)

        // Shows or clears the phone error when the user leaves the field, not only on submit.
        phoneNumberEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // A null text is treated as an empty string before validation.
                val str = (v as TextInputEditText).text ?: ""
                if (signUpViewModel.isValidPhoneNumber(str.toString())) {
                    phoneTextInputLayout.error = null
                } else {
                    phoneTextInputLayout.error = getString(R.string.te2_user_error_required_phone)
                }
            }
        }

        phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Re-checks on every edit, so the error clears as soon as the number becomes valid.
            override fun afterTextChanged(s: Editable?) {
                if (signUpViewModel.isValidPhoneNumber(s.toString())) {
                    phoneTextInputLayout.error = null
                } else {
                    phoneTextInputLayout.error = getString(R.string.te2_user_error_required_phone)
                }
            }
        })

        // When the phone is not required, both views are hidden and the submit handler also skips
        // the phone check, leaving the phone null.
        if (UserModule.getInstance().isPhoneNumberForUserRequired()) {
            phoneNumberEditText.visibility = View.VISIBLE
            phoneTextInputLayout.visibility = View.VISIBLE
        } else {
            phoneTextInputLayout.visibility = View.GONE
            phoneNumberEditText.visibility = View.GONE
        }

        val dobEditText = view.findViewById<TextInputEditText>(R.id.dobTextInputEditText)
        val dobTextInputLayout = view.findViewById<TextInputLayout>(R.id.dobTextInputLayout)

        // Hides the keyboard first so it does not sit over the picker.
        dobEditText.setOnClickListener {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this@SignUpFragment.view?.windowToken, 0)
            startDatePickerDialog(mDialogTheme)
        }
        // Gaining focus clears it at once and opens the picker, so the field never takes typed
        // input. Losing focus sets the error from the view model's stored date, not from the field
        // text.
        dobEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v?.clearFocus()
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this@SignUpFragment.view?.windowToken, 0)
                startDatePickerDialog(mDialogTheme)
            } else {
                if (signUpViewModel.isValidDateOfBirth()) {
                    dobTextInputLayout.error = null
                } else {
                    dobTextInputLayout.error = getString(R.string.te2_user_error_required_dob)
                }
            }
        }

        // The text here only changes when the date observer writes the picked value, so validity
        // is read from the view model and s is ignored.
        dobEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (signUpViewModel.isValidDateOfBirth()) {
                    dobTextInputLayout.error = null
                } else {
                    dobTextInputLayout.error = getString(R.string.te2_user_error_required_dob)
                }
            }
        })

        if (UserModule.getInstance().isDOBRequired()) {
            dobEditText.visibility = View.VISIBLE
            dobTextInputLayout.visibility = View.VISIBLE
        } else {
            dobTextInputLayout.visibility = View.GONE
            dobEditText.visibility = View.GONE
        }

        dealsCheckBox = Views.findView(view, R.id.dealsAndCouponsCheckbox)
        // The opt-in box starts with the configured email opt-in value.
        dealsCheckBox?.isChecked = userModuleController.userModuleConfig.isEmailOptIn

        // Holds the inflated view; it supplies validateFormAndShowErrors and isFormValid used on
        // submit.
        binding = UserSignUpBinding(view)

        submitButton = Views.findView(view, R.id.submitButton)
        // Validation runs in this order so the form errors, then the phone error, then the date
        // error are all shown before any early return ends the click.
        submitButton!!.setOnClickListener {
            binding.validateFormAndShowErrors()

            val phoneNumberForUser = if (UserModule.getInstance().isPhoneNumberForUserRequired()) {
                // A null result means the phone is invalid and its error is already shown; the
                // submit stops once the date of birth has been checked too.
                getValidatePhoneAndShowErrors()
            } else {
                null
            }

            val dob = if (UserModule.getInstance().isDOBRequired()) {
                // A missing or invalid date ends the click here, after the form and phone errors
                // are already on screen.
                getValidateDOBAndShowErrors() ?: return@setOnClickListener
            } else {
                null
            }

            // A null phone when one is required means the number failed validation.
            if (UserModule.getInstance().isPhoneNumberForUserRequired() && phoneNumberForUser == null) return@setOnClickListener

            // The general form check comes last, so its errors were shown along with the phone and
            // date errors.
            if (!binding.isFormValid) return@setOnClickListener

            // Text values are read from the FormEditText fields at click time. The opt-in flag
            // falls back to false if the checkbox view was not found.
            val profile = UserProfile(
                    null,
                    requireView().findViewById<FormEditText>(R.id.firstNameEditText).value,
                    requireView().findViewById<FormEditText>(R.id.lastNameEditText).value,
                    requireView().findViewById<FormEditText>(R.id.emailEditText).value,
                    null,
                    null,
                    phoneNumberForUser,
                    dob,
                    null,
                    dealsCheckBox?.isChecked ?: false,
                    null)

            // The password stays out of the profile and is passed on separately.
            // shouldShowUserPreferences is read at click time, so a click before the background
            // check ends passes false.
            onRequestSignUp(requireView().findViewById<FormEditText>(R.id.passwordEditText).value, profile, shouldShowUserPreferences)
        }

        // Asks on the IO dispatcher whether preferences should follow sign-up. Any exception
        // counts as false, which keeps the default button text and skips the preferences screen.
        lifecycleScope.launch {
            shouldShowUserPreferences = withContext(Dispatchers.IO) {
                try {
                    signUpViewModel.shouldShowUserPreferences(isMultivenue)
                } catch (e: Exception) {
                    false
                }
            }
            if (shouldShowUserPreferences) {
                // Runs back on the main thread after withContext, so the button text can be
                // changed here.
                submitButton!!.setText(R.string.te2_user_continue)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        CommonUtil.applyToolbarConfig(userLayoutProvider.getSignUpToolbarConfig(activity),
                requireActivity() as AppCompatActivity)
        UserModule.getInstance().userModuleConfigRepositoryBridge
        // First pass with no modules, so only the legal-text span can be added. Module links
        // appear when the observer in onActivityCreated supplies the list.
        setDescriptionTextAndSpanables(null)
    }

    /**
     * Builds up to three clickable spans and applies them to the terms TextView. Each span is
     * added only if its label is non-empty, and the two module links also need a module with a
     * matching id and a non-empty url.
     */
    private fun setDescriptionTextAndSpanables(infoModules: List<Module>?) {
        val termsAndConditionsText = requireView().findViewById<TextView>(R.id.termsAndConditionsText)

        val spannables = mutableListOf<SpannableText>()

        val termsShortDesc = getString(R.string.te2_user_sign_up_terms_link_text)
        val termsLongDesc = getString(R.string.sign_up_legal_text)

        // The bottom-sheet span needs both its link label and the long legal text.
        if (termsShortDesc.isNotEmpty() && termsLongDesc.isNotEmpty()) {
            spannables.add(
                    SpannableText(
                            termsShortDesc
                    ) {
                        SimpleMessageBottomSheet(
                                requireActivity(),
                                termsLongDesc,
                                true
                        )
                    }
            )
        }

        val termsConditionsText = getString(R.string.te2_user_sign_up_terms_conditions_text)
        val termsAndConditionsId = getString(R.string.te2_user_sign_up_terms_conditions_id)

        // A null module list or no matching id leaves termsModule null, so no terms link is added.
        // The first module with that id wins.
        val termsModule = infoModules?.firstOrNull { it.id == termsAndConditionsId }

        if (termsModule != null && termsConditionsText?.isNotEmpty() == true && !termsModule.url.isNullOrEmpty()) {

            spannables.add(
                    SpannableText(
                            termsConditionsText
                    ) {
                        // The tap does nothing unless the hosting activity implements
                        // InfoModulesListener.
                        requireActivity().let {
                            if (it is InfoModulesListener) {
                                it.loadInfoWebFragment(termsModule)
                            }
                        }
                    }
            )
        }

        val privacyPolicyText = getString(R.string.te2_user_sign_up_privacy_policy_text)
        val privacyPolicyId = getString(R.string.te2_user_sign_up_privacy_policy_id)

        // Same lookup as the terms module, keyed by the privacy policy id string.
        val privacyPolicyModule = infoModules?.firstOrNull { it.id == privacyPolicyId }

        if (privacyPolicyModule != null && privacyPolicyText?.isNotEmpty() == true && !privacyPolicyModule.url.isNullOrEmpty()) {

            spannables.add(
                    SpannableText(
                            privacyPolicyText
                    ) {
                        requireActivity().let {
                            if (it is InfoModulesListener) {
                                it.loadInfoWebFragment(privacyPolicyModule)
                            }
                        }
                    }
            )
        }
        // toString() drops any spans set by an earlier call. For example, the first call with null
        // and a later call with the module list each start from plain text, so spans are not
        // stacked.
        termsAndConditionsText.text = termsAndConditionsText.text.toString()
                .setClickableSpans(
                        termsAndConditionsText.context,
                        R.color.colorNav,
                        spannables
                )

        // ClickableSpan taps are only delivered with LinkMovementMethod. The transparent highlight
        // removes the colored background that would otherwise flash on a tapped link.
        termsAndConditionsText.movementMethod = LinkMovementMethod.getInstance()
        termsAndConditionsText.highlightColor = Color.TRANSPARENT
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Writing the date text fires the dob TextWatcher, which refreshes the date error. The
        // observer is tied to the view lifecycle.
        signUpViewModel.selectedDateOfBirthString.observe(viewLifecycleOwner) { dateString ->
            requireView().findViewById<TextInputEditText>(R.id.dobTextInputEditText)
                    .setText(dateString)
        }

        // Each module list the bridge emits rebuilds the terms text, so links appear or change as
        // the data arrives.
        lifecycleScope.launch {
            val appRepositoryBridge = UserModule.getInstance().getUserModuleAppRepositoryBridge()
            appRepositoryBridge.getBrandInfoListItemsLiveData().observe(viewLifecycleOwner) { infoModules: List<Module>? ->
                setDescriptionTextAndSpanables(infoModules)
            }
        }
    }

    /**
     * Returns the entered text when it is valid. It returns null both when the phone is not
     * required and when it is invalid, so callers must check the requirement themselves, as the
     * submit handler does. It also sets or clears the layout error.
     */
    fun getValidatePhoneAndShowErrors(): String? {
        if (!UserModule.getInstance().isPhoneNumberForUserRequired()) {
            return null
        }

        var formattedPhoneNumber: String? = null
        val phoneNumberEditText = requireView().findViewById<TextInputEditText>(R.id.phoneTextInputEditText)
        if (phoneNumberEditText.text != null) {
            val phoneNumber = phoneNumberEditText.text.toString()
            if (signUpViewModel.isValidPhoneNumber(phoneNumber)) {
                // The returned value is the text exactly as typed; nothing is reformatted here.
                formattedPhoneNumber = phoneNumber
                requireView().findViewById<TextInputLayout>(R.id.phoneTextInputLayout).error = null
            } else {
                requireView().findViewById<TextInputLayout>(R.id.phoneTextInputLayout).error = getString(R.string.te2_user_error_required_phone)
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.phoneTextInputLayout).error = getString(R.string.te2_user_error_required_phone)
        }
        return formattedPhoneNumber
    }

    /**
     * Validity comes from the view model's stored selection, not the field text. When valid, it
     * returns the view model's API-formatted date; otherwise it returns null and shows the
     * required error.
     */
    fun getValidateDOBAndShowErrors(): String? {

        if (!UserModule.getInstance().isDOBRequired()) {
            return null
        }

        var formattedDateOfBirth: String? = null
        val dateOfBirthEditText = requireView().findViewById<TextInputEditText>(R.id.dobTextInputEditText)
        if (dateOfBirthEditText.text != null) {
            if (signUpViewModel.isValidDateOfBirth()) {
                requireView().findViewById<TextInputLayout>(R.id.dobTextInputLayout).error = null
                formattedDateOfBirth = signUpViewModel.formattedDateOfBirthToApi()
            } else {
                requireView().findViewById<TextInputLayout>(R.id.dobTextInputLayout).error = getString(R.string.te2_user_error_required_dob)
            }
        } else {
            requireView().findViewById<TextInputLayout>(R.id.dobTextInputLayout).error = getString(R.string.te2_user_error_required_dob)
        }
        return formattedDateOfBirth
    }

    fun onRequestSignUp(password: String, profile: UserProfile, showPreferencesScreen: Boolean) {
        // Loading stays visible until the coroutine either completes sign-up or reports an error.
        // The returned Job is not kept.
        showLoading()
        onRequestSignUpAsync(password, profile, showPreferencesScreen)
    }

    private fun onRequestSignUpAsync(password: String, profile: UserProfile, showPreferencesScreen: Boolean): Job {
        // Runs on the main thread, so the UI calls in both branches are made directly. Any
        // exception from account creation hides the loading state and shows an error dialog
        // instead of completing.
        return lifecycleScope.launch(Dispatchers.Main) {
            try {
                userModuleController.createAccountAsync(profile, password)
                completeSignUp(showPreferencesScreen)
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
                showErrorDialog(e)
            }
        }
    }

    /**
     * Hides the keyboard and loading state and records the success event before finishing the
     * activity.
     */
    private fun completeSignUp(showPreferencesScreen: Boolean) {
        hideKeyboard()
        hideLoading()
        analyticsManager.registerCallbackSuccessEvent("signUp")
        requireActivity().finish()

        // The preferences screen is launched after finish() was called, using the same activity
        // and the multivenue flag.
        if (showPreferencesScreen) {
            lifecycleScope.launch {
                UserModule.getInstance().getUserModuleAppRepositoryBridge().launchPreferencesActivity(requireActivity(), isMultivenue)
            }
        }
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * The picker is limited to the view model's min and max dates. The picked date goes only to
     * the view model; the field text changes only through the selectedDateOfBirthString observer.
     */
    private fun startDatePickerDialog(theme: Int) {
        val dialog = Te2DatePickerDialog.newInstance(signUpViewModel.maxDate, signUpViewModel.minDate, theme)
        dialog.setOnDateSetListener(object : Te2DatePickerDialog.Te2DatePickerDialogListener {
            override fun onDialogDateSet(year: Int, month: Int, dayOfMonth: Int) {
                // The month goes straight into Calendar.MONTH, which counts from 0, so month 0
                // means January. The time of day keeps the current clock time.
                val selectedDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                signUpViewModel.setSelectedDate(selectedDate.time)
            }
        })
        // The birthday string resource is used as the fragment tag.
        dialog.show(childFragmentManager, getString(R.string.birthday))
    }
}
