/*
 * Provides the shared base for account verification screens. It inflates the layout chosen by the
 * layout provider, takes the email from the intent or from the controller, and styles the action
 * bar. When asked to send an email, it requests a one-time password off the main thread and shows
 * loading while the request runs. It then hands success to the subclass hook or shows an error
 * dialog. Subclasses build their intents through createIntent, so the email extra key matches what
 * onCreate reads.
 */
package com.renvodex.android.te2.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.view.AccountVerificationViewBinding
import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class AccountVerificationActivity : BaseActivity(), AccountVerificationViewBinding.Presenter {

    /**
     * Read by subclasses; only onCreate sets it, so it is resolved before any subclass code runs
     * after super.onCreate.
     */
    protected var email: String? = null
        private set

    /**
     * Holds only the latest send request; a second press replaces the reference.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Goes through BaseActivity's override, so the layout lands inside the inner content
        // container, not the loading shell.
        setContentView(userLayoutProvider.getAccountVerificationLayoutId())

        email = intent.getStringExtra(EXTRA_EMAIL)
        // A missing extra, including a null email passed to createIntent, falls back to the
        // controller's stored email.
        if (email == null) {
            email = userModuleController.fetchUserEmail()
        }

        setupActionBar()
    }

    override fun onRequestSendEmail() {
        // doFinally hides loading on success, error and disposal alike, and the DESTROY binding
        // ends the stream even if onPause did not.
        disposable = userModuleController.sendOneTimePassword(email ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(
                        { onSendEmailSuccess() },
                        { showErrorDialog(it) }
                )
    }

    /**
     * Leaving the screen cancels an unfinished send, so onSendEmailSuccess never runs for it.
     */
    override fun onPause() {
        super.onPause()
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar ?: return
        if (setDisplayHomeAsUpEnabled()) {
            // mutate keeps the white filter from tinting other users of the same drawable.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material)!!.mutate()
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        actionBar.title = ""
        actionBar.elevation = 0f
        actionBar.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Runs on the main thread after the one-time password request completes.
     */
    protected abstract fun onSendEmailSuccess()

    protected open fun setDisplayHomeAsUpEnabled(): Boolean {
        return false
    }

    companion object {
        protected const val EXTRA_EMAIL = "extraEmail"

        @JvmStatic
        protected fun createIntent(context: Context, clazz: Class<*>, email: String?): Intent {
            return Intent(context, clazz)
                    .putExtra(EXTRA_EMAIL, email)
        }
    }
}
