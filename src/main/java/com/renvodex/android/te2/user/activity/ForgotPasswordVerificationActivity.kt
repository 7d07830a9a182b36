/*
 * Collects a one-time code and a new password for an email taken from the launching intent, checks
 * both fields locally, then resets the password and signs in with it as one chained request. The
 * password field shows an inline error only after losing focus while invalid, and a tooltip while
 * invalid, which a layout listener keeps scrolled into view. A footer link asks for the code again
 * for the same email. Back and the toolbar home button go through a leave confirmation held by the
 * view model, and a successful reset finishes with RESULT_OK.
 */
package com.renvodex.android.te2.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.databinding.Te2UserActivityForgotPasswordVerificationBinding
import com.renvodex.android.te2.user.model.NoCachedEmailException
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel
import com.renvodex.te2.core.common.SimpleTextWatcher
import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgotPasswordVerificationActivity : BaseActivity() {

    lateinit var binding: Te2UserActivityForgotPasswordVerificationBinding
    /**
     * Read once from the intent and reused for the view model, the resend request and the reset
     * and sign-in calls.
     */
    private lateinit var email: String
    lateinit var viewModel: ForgotPasswordVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            // The !! throws if extras exist but lack the email key.
            email = intent.getStringExtra(EXTRA_EMAIL_KEY)!!
        }
        // Built before the binding so it can be assigned as the layout's verification variable
        // right after inflation.
        viewModel = ForgotPasswordVerificationViewModel(this, email)
        binding = DataBindingUtil.setContentView(this, R.layout.te2_user_activity_forgot_password_verification)
        binding.verification = viewModel

        // Focused and invalid clears the error and shows the tooltip; unfocused and invalid shows
        // the error and hides the tooltip; valid clears both.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            val isValid = binding.passwordEditText.isValid
            binding.passwordTextInputLayout.error =
                    if (isValid || hasFocus) null else getString(R.string.te2_user_password_invalid_entry)
            binding.passwordTextInputLayout.isErrorEnabled = !isValid && !hasFocus
            showTooltip(!isValid && hasFocus)
        }
        // Runs on every edit regardless of focus, so the tooltip disappears as soon as the
        // password becomes valid.
        binding.passwordEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                showTooltip(!binding.passwordEditText.isValid)
            }
        })

        // Scroll view to the tooltip text view if the tooltip is visible
        val activityRootView = findViewById<ViewGroup>(android.R.id.content)
        // Runs after every layout pass, such as when the keyboard resizes the window, so a visible
        // tooltip is brought back on screen each time.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.tooltip.visibility == View.VISIBLE) {
                val range = Rect()
                // The drawing rect is in the tooltip's own coordinates, the form
                // requestChildRectangleOnScreen expects for the child; false allows smooth
                // scrolling.
                binding.tooltip.getDrawingRect(range)
                activityRootView.requestChildRectangleOnScreen(binding.tooltip, range, false)
            }
        }

        binding.submitButton.setOnClickListener {
            // Both fields are checked before deciding, so one tap flags every invalid field.
            var isError = false
            if (!binding.otpTextInputLayout.isValid) {
                binding.otpTextInputLayout.isErrorEnabled = true
                isError = true
            }
            if (!binding.passwordEditText.isValid) {
                // While the password is focused, no inline error is set because the tooltip
                // already signals it, yet submission is still blocked.
                if (!binding.passwordEditText.hasFocus()) {
                    binding.passwordTextInputLayout.error = getString(R.string.te2_user_password_invalid_entry)
                    binding.passwordTextInputLayout.isErrorEnabled = true
                }
                isError = true
            }
            if (!isError) {
                analyticsManager.registerClickEvent("resetPassword")
                sendForgotPasswordVerification()
            }
        }

        // ToolBar
        val toolbarConfig = userLayoutProvider.getForgotPasswordVerificationToolbarConfig(this)
        setSupportActionBar(binding.toolbar)
        CommonUtil.applyToolbarConfig(toolbarConfig, this as AppCompatActivity)

        // Notification
        binding.dismissButton.setOnClickListener { viewModel.hideNotification() }
        binding.notificationNoButton.setOnClickListener {
            analyticsManager.registerClickEvent("leaveNotificationYes")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.notificationYesButton.setOnClickListener {
            analyticsManager.registerClickEvent("leaveNotificationNo")
            viewModel.hideNotification()
        }
        binding.overlay.setOnClickListener { viewModel.hideNotification() }

        // Setup resend message
        setupResendMessage()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.registerPageViewEvent("forgotPasswordVerification", null)
    }

    internal fun showTooltip(show: Boolean) {
        binding.tooltip.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The link text is both inserted into the footer string and passed to CommonUtil.linkify with
     * a Runnable that requests a new code.
     */
    private fun setupResendMessage() {
        val clickableResPart = getString(R.string.te2_user_forgot_password_verification_footer_link)
        val footerText = getString(R.string.te2_user_forgot_password_verification_footer,
                clickableResPart)
        val footerStringBuilder = SpannableStringBuilder(footerText)
        CommonUtil.linkify(Runnable {
            try {
                analyticsManager.registerClickEvent("resendVerificationCode")
                // Bound to STOP, so the resend request is dropped once the activity stops; success
                // only shows a notification.
                userModuleController.sendForgotPasswordRequest(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent<Any>(ActivityEvent.STOP))
                        .doOnSubscribe { showLoading() }
                        .doOnTerminate { hideLoading() }
                        .subscribe({ viewModel.showResendNotification() },
                                { error -> showErrorDialog(error) })
            } catch (e: NoCachedEmailException) {
                hideLoading()
            }
        }, footerStringBuilder, clickableResPart, false)
        // Without LinkMovementMethod the TextView does not pass taps to the link in the footer.
        binding.resendTextView.movementMethod = LinkMovementMethod()
        binding.resendTextView.text = footerStringBuilder
    }

    internal fun sendForgotPasswordVerification() {
        val otp = binding.otpTextInputLayout.value
        val newPassword = binding.passwordTextInputLayout.value
        try {
            val resetPasswordCompletable = userModuleController.resetPassword(email, newPassword, otp)
            val signInObservable = userModuleController.getSignInObservable(email, newPassword)
            // concat subscribes to sign-in only after the reset completes; a reset error skips
            // sign-in and reaches the error handler. The reset emits no items, so the success
            // handler runs on the sign-in emission.
            Observable.concat(resetPasswordCompletable.toObservable(), signInObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
                    .doOnSubscribe { showLoading() }
                    .doOnTerminate { hideLoading() }
                    .subscribe({ this.handleResetSuccess() },
                            { error -> handleResetFailure(error) })
        } catch (e: NoCachedEmailException) {
        }
    }

    /**
     * Never calls super: a first press asks to confirm leaving, and a second press while any
     * notification shows only hides it.
     */
    override fun onBackPressed() {
        if (viewModel.isShowNotification) {
            viewModel.hideNotification()
        } else {
            viewModel.showLeaveNotification()
        }
    }

    private fun handleResetSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Home shows the same leave confirmation as back instead of finishing directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            viewModel.showLeaveNotification()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun handleResetFailure(throwable: Throwable) {
        showErrorDialog(throwable)
    }

    companion object {
        private const val EXTRA_EMAIL_KEY = "email"

        @JvmStatic
        fun createIntent(context: Context,
                         email: String): Intent {
            val intent = Intent(context, ForgotPasswordVerificationActivity::class.java)
            intent.putExtra(EXTRA_EMAIL_KEY, email)
            return intent
        }
    }
}
