/*
 * Collects an email address, validates it, and sends it through
 * userModuleController.sendForgotPasswordRequest, finishing the host activity with a result. The
 * entry point is newInstance, which can prefill the email; onCreateView wires the field, the
 * submit button, the keyboard action and the toolbar. A valid submit shows loading and runs the
 * request on the io scheduler. When it completes, the screen either opens
 * ForgotPasswordVerificationActivity for a result or shows a confirmation bottom sheet, depending
 * on isPasswordResetVerificationEnabled. Both paths end by setting the activity result and
 * finishing; the verification path passes that activity's OK or CANCELED result through
 * onActivityResult.
 */
package com.renvodex.android.te2.user.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.activity.ForgotPasswordVerificationActivity
import com.renvodex.android.te2.user.model.NoCachedEmailException
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.android.te2.user.util.EmailValidator
import com.renvodex.android.te2.user.viewmodel.ToolbarConfig
import com.renvodex.te2.core.common.SimpleTextWatcher
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Must be created through newInstance, because onCreateView calls requireArguments and throws if
 * no arguments bundle was set.
 */
class ForgotPasswordFragment : BaseSupportFragment() {
    private lateinit var emailEditText: TextInputEditText
    private lateinit var submitButton: Button
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var forgotPasswordTitle: TextView
    private lateinit var forgotPasswordMessage: TextView

    override fun getAnalyticsEventKey(): String = "forgotPassword"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.te2_user_default_forgot_password, container, false)
        emailEditText = view.findViewById(R.id.email_input)
        submitButton = view.findViewById(R.id.submit)
        textInputLayout = view.findViewById(R.id.text_input_layout_email)
        forgotPasswordTitle = view.findViewById(R.id.forgot_password_title)
        forgotPasswordMessage = view.findViewById(R.id.forgot_password_message)

        // Update UI based on whether verification is enabled
        if (userModuleController.userModuleConfig.isPasswordResetVerificationEnabled) {
            forgotPasswordTitle.setText(R.string.te2_user_account_verification_code_sent)
            forgotPasswordMessage.setText(R.string.te2_user_reset_password_verification_code_message)
            submitButton.setText(R.string.te2_user_send_email_verification_code)
        }

        // The watcher is added before the prefill below, so a prefilled address is validated at
        // once and an invalid one shows its error immediately.
        emailEditText.addTextChangedListener(createEmailWatcher())

        // Checks for the email being passed in to prefill the field
        val email = requireArguments().getCharSequence(ARG_EMAIL)
        // Both a null argument and an empty one leave the field untouched.
        if (email != null && email.isNotEmpty()) {
            emailEditText.setText(email)
        }

        emailEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false when the action is not Done or the button is disabled lets the
                // keyboard's default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled) {
                    submitButton.callOnClick()
                    return true
                }
                return false
            }
        })

        // Each emitted value sets the field's enabled state from whether it is null, and also dims
        // the field to half opacity with a transparent background. Errors are swallowed, and the
        // subscription is disposed on DESTROY.
        userModuleController
                .fetchUserUuidMaybe()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError { }
                .subscribe(Consumer<String> { userUuid ->
                    emailEditText.isEnabled = userUuid == null
                    emailEditText.alpha = 0.5f
                    emailEditText.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                }, Consumer<Throwable> { })

        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val email: CharSequence = emailEditText.text!!
                // validateEmail also shows or clears the field's error, so an invalid submit gives
                // feedback and sends nothing.
                if (validateEmail(email)) {
                    analyticsManager.registerClickEvent("sendEmail")
                    CommonUtil.dismissKeyboard(requireActivity())
                    sendForgotPasswordRequest()
                }
            }
        })

        val toolbarConfig: ToolbarConfig = userLayoutProvider.getForgotPasswordToolbarConfig(getActivity())
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        // The cast throws unless the host is an AppCompatActivity; a layout without a toolbar
        // passes null to setSupportActionBar.
        val activity: AppCompatActivity = getActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        CommonUtil.applyToolbarConfig(toolbarConfig, activity)

        return view
    }

    private fun createEmailWatcher(): SimpleTextWatcher {
        return object : SimpleTextWatcher() {
            /**
             * Runs on every edit, so the error appears or clears as the user types, not only on
             * submit.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateEmail(s)
            }
        }
    }

    /**
     * Returns the validity result and keeps the TextInputLayout's error state in step with it, so
     * callers only branch on the Boolean.
     */
    private fun validateEmail(email: CharSequence): Boolean {
        if (EmailValidator.isValidEmail(email.toString())) {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            return true
        } else {
            textInputLayout.error = getString(R.string.te2_user_error_required_email)
            textInputLayout.isErrorEnabled = true
            return false
        }
    }

    override fun onStop() {
        super.onStop()
        // The request below is disposed on STOP, so neither of its callbacks would hide the
        // loading indicator; hiding it here keeps the indicator from being left on screen after
        // the fragment stops.
        hideLoading()
    }

    private fun sendForgotPasswordRequest() {
        try {
            // The email is read once here and passed to the success handler, so later edits to the
            // field do not change what the verification screen receives.
            val email = emailEditText.text!!.toString()
            userModuleController.sendForgotPasswordRequest(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent<Any>(FragmentEvent.STOP))
                    .doOnSubscribe({ showLoading() })
                    .subscribe(object : Action {
                        override fun run() {
                            hideLoading()
                            handleSendForgotPasswordSuccess(email)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            hideLoading()
                            handleSendForgotPasswordError(throwable)
                        }
                    })

        } catch (nce: NoCachedEmailException) {
            hideLoading()
        }
    }

    private fun handleSendForgotPasswordSuccess(email: String) {
        // The same config flag read in onCreateView decides the path. With verification on, the
        // result comes back through onActivityResult under VERIFICATION_REQUEST_CODE; with it off,
        // the dialog's dismissal ends the flow.
        if (userModuleController.userModuleConfig.isPasswordResetVerificationEnabled) {
            startActivityForResult(
                ForgotPasswordVerificationActivity.createIntent(requireContext(), email),
                VERIFICATION_REQUEST_CODE
            )
        } else {
            showSuccessDialog()
        }
    }

    private fun handleSendForgotPasswordError(throwable: Throwable) {
        showErrorDialog(throwable)
    }

    private fun showSuccessDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val view = createDialogContentView(dialog)
        dialog.setContentView(view)
        
        // Keep the sheet from being dragged
        disableBottomSheetDragBehavior(view)
        
        // The sheet cannot be cancelled by back or an outside tap, so the dismiss button is the
        // only way to close it and reach the listener that finishes the activity with RESULT_OK.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener { 
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        dialog.show()
    }

    private fun disableBottomSheetDragBehavior(view: View) {
        // The inflated content's parent is the sheet container that carries the
        // BottomSheetBehavior; without a parent View nothing is changed.
        val parent = view.parent as? View
        parent?.let { bottomSheetView ->
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior?.let { bs ->
                // Snap back to expanded as soon as the user starts dragging
                bs.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Forcing EXPANDED on each DRAGGING state pulls the sheet back, so it
                            // cannot be dragged down to hide it past the non-cancelable setting.
                            bs.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }


    private fun createDialogContentView(dialog: BottomSheetDialog): View {
        val inflater = requireActivity().layoutInflater
        val contentView = inflater.inflate(R.layout.dialog_alert_message, null)
        val dismissButton = contentView.findViewById<View>(R.id.buttonDismiss)
        val messageView = contentView.findViewById<TextView>(R.id.textMessage)
        
        // The success message is formatted with the field's current text as its argument.
        val successMessage = resources.getString(
            R.string.te2_user_forgot_password_success_dialog_message,
            emailEditText.text
        )
        messageView.text = successMessage
        
        dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        
        return contentView
    }

    /**
     * Only OK and CANCELED from the verification screen finish the host activity; any other result
     * code leaves this screen open. super is called for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == VERIFICATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Password was reset, propagate success
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Verification was cancelled, propagate cancellation
                activity?.apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        /**
         * Request code that ties the verification activity's result to the branch in
         * onActivityResult.
         */
        private const val VERIFICATION_REQUEST_CODE = 1001

        @JvmStatic
        fun newInstance(email: CharSequence?): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val args = Bundle()
            // A null email is stored as is; onCreateView then skips the prefill.
            args.putCharSequence(ARG_EMAIL, email)
            fragment.arguments = args
            return fragment
        }
    }
}
