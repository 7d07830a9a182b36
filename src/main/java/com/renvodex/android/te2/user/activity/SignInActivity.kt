/*
 * Runs the sign-in screen. onCreate places SignInFragment2 as the content and observes three
 * LiveData streams of SignInViewModel, and the fragment calls back through the Presenter methods.
 * A sign-in click records the email and hands the credentials to the view model. Its results drive
 * the loading indicator, an error dialog or account verification, and on success a
 * RESULT_SIGNED_IN result before the screen closes. Forgot-password opens ForgotPasswordActivity
 * for a result, and an OK result from it closes this screen as well.
 */
package com.renvodex.android.te2.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.analytics.UserAnalytics
import com.renvodex.android.te2.user.fragment.SignInFragment2
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.viewmodel.SignInViewModel
import com.renvodex.te2.core.auth.model.error.UnverifiedAccountException

class SignInActivity : BaseActivity(), SignInFragment2.Presenter {
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    private val signInViewModel by viewModels<SignInViewModel>()

    var isComingFromMultivenue: Boolean = false

    /** The e-mail of the last sign-in, whose account a refused, unverified sign-in verifies. */
    private var signInEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the field is set during that call; it is then copied into
        // the fragment's arguments and forwarded to ForgotPasswordActivity.
        isComingFromMultivenue = intent.getBooleanExtra(ARGS_IS_MULTIVENUE, false)

        super.onCreate(savedInstanceState)

        setupActionBar()

        val signInTitle = intent?.extras?.getString("ARG_SIGN_IN_TITLE")
        val signInFragment = SignInFragment2().apply {
            arguments = Bundle().apply {
                putString("ARG_SIGN_IN_TITLE", signInTitle)
                putBoolean("ARGS_IS_MULTIVENUE_FRAGMENT", isComingFromMultivenue)
            }
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, signInFragment).commit()

        UserAnalytics.sendUserAnalyticsItem(this, UserAnalytics.UserAnalyticsItem.SignIn)

        // The observer fields are declared below, but as property initializers they are assigned
        // at construction, so they already exist here. Using this activity as the lifecycle owner
        // stops delivery once it is destroyed.
        signInViewModel.showLoadingLiveData.observe(this, loadingObserver)
        signInViewModel.signInErrorLiveData.observe(this, signInErrorObserver)
        signInViewModel.signInSuccessLiveData.observe(this, signedInObserver)
    }

    override fun onForgotPasswordClicked(email: String) {
        analyticsManager.registerClickEvent("forgotPassword")
        val intent: Intent = ForgotPasswordActivity.createIntent(this, true, email, isComingFromMultivenue)
        startActivityForResult(intent, FORGOT_PASSWORD_REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onSignInClicked(email: String, password: String) {
        // Kept for signInErrorObserver, which passes it to the verification screen when the
        // account is refused as unverified.
        signInEmail = email
        signInViewModel.onSignInClicked(userModuleController, email, password)
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(SignInResult.RESULT_NOT_SIGNED_IN.VALUE)
        finish()
        return true
    }

    /**
     * Every finish, whether from navigating up, a successful sign-in or a completed password
     * reset, slides the screen out to the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.te2_user_sign_in_page_title)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request, including VERIFICATION_REQUEST_CODE, and any non-OK result leave the
        // screen open.
        if (requestCode == FORGOT_PASSWORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val FORGOT_PASSWORD_REQUEST_CODE = 1001
        const val VERIFICATION_REQUEST_CODE = 1002

        /**
         * An intent extra representing whether the user came to sign in screen from TE multivenue
         */
        private const val ARGS_IS_MULTIVENUE = "args_is_multivenue"

        fun createIntent(context: Context, isComingFromMultivenue: Boolean): Intent =
                Intent(context, SignInActivity::class.java).apply {
                    putExtra(ARGS_IS_MULTIVENUE, isComingFromMultivenue)
                }
    }

    /**
     * Custom result codes: 5 and 10 differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the
     * caller can tell a sign-in outcome from the standard results.
     */
    enum class SignInResult(val VALUE: Int) {
        RESULT_SIGNED_IN(5),
        RESULT_NOT_SIGNED_IN(10);
    }

    private val loadingObserver = Observer<Boolean> {
        if (it) showLoading() else hideLoading()
    }

    private val signInErrorObserver = Observer<Throwable> {
        // LiveData may deliver null, which is ignored here. An account that the token service
        // refuses as unverified is verified with its mailed code; the user then signs in again.
        if (it is UnverifiedAccountException) {
            startActivityForResult(AccountVerificationCodeEntryActivity.createIntent(this, signInEmail), VERIFICATION_REQUEST_CODE)
        } else if (it != null) showErrorDialog(it)
    }

    private val signedInObserver = Observer<UserProfile?> {
        it ?: return@Observer
        analyticsManager.registerCallbackSuccessEvent("signIn")
        // Returns the launching intent as the result data alongside RESULT_SIGNED_IN; a null
        // profile is skipped, so no result is set for it.
        setResult(SignInResult.RESULT_SIGNED_IN.VALUE, intent)
        finish()
    }
}
