/*
 * Shows the forgot-password form. createIntent packs an optional email, an exit-animation flag and
 * the multivenue flag into the intent. onCreate reads them back, builds the form fragment from the
 * provider with the email as prefill, adds it to the content view and logs an analytics item.
 * Navigating up always reports RESULT_CANCELED to the caller.
 */
package com.renvodex.android.te2.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.analytics.UserAnalytics

class ForgotPasswordActivity : BaseActivity() {
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    var isComingFromMultivenue: Boolean = false

    // Whether to animate the exit when navigating up
    private var animateFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {

        // Read before super.onCreate, so the field already holds the intent's value while that
        // call runs; it defaults to false when the extra is absent.
        isComingFromMultivenue = intent.getBooleanExtra(IS_COMING_FROM_MULTI_VENUE, false)

        super.onCreate(savedInstanceState)

        animateFlag = intent.getBooleanExtra(EXTRA_ANIMATE_FLAG, false)

        // A null email, which createIntent accepts, reaches the provider as a null prefill.
        val prefillEmail: CharSequence? = intent.getCharSequenceExtra(EXTRA_FORGOT_PASSWORD_EMAIL)
        val forgotPasswordFragment = userFragmentProvider.getForgotPasswordFragment(prefillEmail)
        addFragmentToContentView(forgotPasswordFragment)

        UserAnalytics.sendUserAnalyticsItem(this, UserAnalytics.UserAnalyticsItem.ForgotPassword)
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        // The slide-out runs only when the caller asked for it. SignInActivity passes true and
        // plays the matching slide-in when it starts this screen.
        if (animateFlag) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
        return true
    }

    companion object {

        const val IS_COMING_FROM_MULTI_VENUE = "IS_COMING_FROM_MULTI_VENUE"

        /**
         * An intent extra holding the user's email, used to prefill the forgot password form.
         */
        const val EXTRA_FORGOT_PASSWORD_EMAIL = "extra-forgot-password-email"

        private const val EXTRA_ANIMATE_FLAG = "extra-animate-finish-flag"

        fun createIntent(activity: Activity, animate: Boolean, email: CharSequence?, isComingFromMultivenue: Boolean = false): Intent {
            val forgotPasswordIntent = Intent(activity, ForgotPasswordActivity::class.java)
                    .putExtra(EXTRA_ANIMATE_FLAG, animate)
                    .putExtra(EXTRA_FORGOT_PASSWORD_EMAIL, email)
                    .putExtra(IS_COMING_FROM_MULTI_VENUE, isComingFromMultivenue)
            return forgotPasswordIntent
        }
    }
}
