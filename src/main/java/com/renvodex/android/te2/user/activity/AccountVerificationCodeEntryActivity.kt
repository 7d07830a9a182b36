/*
 * Lets the user type the verification code sent by email and submit it. onCreate binds the view to
 * a view model built from the resolved email, with this activity as presenter. A submitted code is
 * validated off the main thread. Success marks the account verified and opens the thank-you screen
 * for a result, and coming back from it ends the flow with RESULT_OK. Back and up navigation end
 * it with RESULT_CANCELED. Each class disposes its own in-flight request in onPause: the parent's
 * send and this class's validation.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.view.AccountVerificationCodeEntryViewBinding
import com.renvodex.android.te2.user.viewmodel.AccountVerificationCodeEntryViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountVerificationCodeEntryActivity : AccountVerificationActivity(), AccountVerificationCodeEntryViewBinding.Presenter {

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the thank-you screen.
         */
        private const val REQUEST_CODE_THANK_YOU = 805

        @JvmStatic
        fun createIntent(context: Context, email: String?): Intent {
            // Delegates to the base so the email is stored under the key the base onCreate reads.
            return AccountVerificationActivity.createIntent(context, AccountVerificationCodeEntryActivity::class.java, email)
        }
    }

    /**
     * Separate from the base class's private field of the same name; super.onPause disposes that
     * one, and this class's onPause disposes this one.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is not kept in a field; it is built once, after super.onCreate has set the
        // layout and the email.
        AccountVerificationCodeEntryViewBinding(
                findViewById(R.id.accountVerificationRoot),
                AccountVerificationCodeEntryViewModel(email),
                this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from the thank-you screen ends this flow
        if (requestCode == REQUEST_CODE_THANK_YOU) {
            // RESULT_OK is set whatever resultCode the thank-you screen returned.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onSendEmailSuccess() {
        AlertDialog.Builder(this)
                .setMessage(R.string.te2_user_account_verification_code_sent)
                .setNegativeButton(android.R.string.ok, null)
                .show()
    }

    override fun onSendCodePressed(code: String) {
        // subscribeOn still puts the validation on the io scheduler despite its position.
        // doOnTerminate covers success and error, and doOnDispose covers cancellation in onPause,
        // so loading is hidden on every path.
        disposable = userModuleController.validateAccount(email ?: "", code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .doOnDispose { hideLoading() }
                .subscribe(
                        { handleAccountVerificationSuccess() },
                        { showErrorDialog(it) }
                )
    }

    override fun onPause() {
        super.onPause()
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    override fun setDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes up through onBackPressed so RESULT_CANCELED is set, instead of the base class
        // simply finishing.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun handleAccountVerificationSuccess() {
        // The verified flag is stored before the thank-you screen opens, so it is already set if
        // the user leaves from there.
        userModuleController.setAccountVerified(true)
        startActivityForResult(
                ThankYouActivity.createIntent(
                        this,
                        R.string.te2_user_thanks,
                        R.string.te2_user_account_verified_message,
                        R.string.te2_user_get_started
                ),
                REQUEST_CODE_THANK_YOU
        )
    }
}
