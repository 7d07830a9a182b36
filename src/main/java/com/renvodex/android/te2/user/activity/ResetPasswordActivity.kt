/*
 * Completes a password reset and then signs the user in. The caller passes the account's UUID and
 * email, and the fragment collects the temporary and new passwords and calls back
 * onResetPasswordFormReady. The activity then chains the reset request and the sign-in on an IO
 * thread. Success returns RESULT_OK and closes the screen; failure clears the form and shows an
 * error dialog, leaving the screen open for another try.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.fragment.ResetPasswordFragment
import com.renvodex.android.te2.user.model.NoCachedEmailException
import com.renvodex.te2.core.analytics.AnalyticsEvent
import com.renvodex.te2.core.analytics.AnalyticsHelper
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPasswordActivity : TransparentActionBarActivity(), ResetPasswordFragment.Listener {
    // Data members
    private var resetPasswordFragment: ResetPasswordFragment? = null
    private var uuid: String? = null
    private lateinit var email: String

    /**
     * Each read asks the provider again and stores its fragment, so handleResetFailure clears that
     * same instance. If the provider gives null, a fresh fragment is returned but the field stays
     * null, and nothing is cleared on failure.
     */
    override val contentFragment: Fragment
        get() {
            resetPasswordFragment = userFragmentProvider.getResetPasswordFragment()
            return resetPasswordFragment ?: ResetPasswordFragment.newInstance()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uuid = intent.getStringExtra(EXTRA_UUID)
        // Throws if the email extra is missing, so callers must launch through createIntent.
        email = intent.getStringExtra(EXTRA_EMAIL)!!
        AnalyticsHelper.registerAnalyticsEvent(applicationContext, AnalyticsEvent.PAGE_VIEW, getString(R.string.module_users_password_reset), null)
    }

    override fun onResetPasswordFormReady(tempPassword: String, newPassword: String) {
        try {
            val signInObs = userModuleController.getSignInObservable(email, newPassword)
            val resetPasswordObservable = userModuleController.resetPassword(email, newPassword, tempPassword)
            // concat subscribes to the sign-in only after the reset completes, so signing in uses
            // the new password on an already reset account. An error in either step ends the chain
            // in handleResetFailure. The subscription is disposed at DESTROY, which stops any
            // callback once the activity is destroyed.
            Observable.concat(resetPasswordObservable.toObservable(),
                    signInObs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe { showLoading() }
                    .doOnTerminate { hideLoading() }
                    .subscribe({ handleResetSuccess() }) { throwable -> handleResetFailure(throwable) }
        } catch (e: NoCachedEmailException) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun handleResetSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun handleResetFailure(throwable: Throwable) {
        if (resetPasswordFragment != null) {
            resetPasswordFragment!!.clearTextFields()
        }

        throwable.printStackTrace()
        showErrorDialog(throwable)
    }

    companion object {
        private const val EXTRA_UUID = "extraUUID"
        private const val EXTRA_EMAIL = "extraEMAIL"

        fun createIntent(context: Context, uuid: String, email: String): Intent =
                Intent(context, ResetPasswordActivity::class.java).putExtra(EXTRA_UUID, uuid).putExtra(EXTRA_EMAIL, email)
    }
}
