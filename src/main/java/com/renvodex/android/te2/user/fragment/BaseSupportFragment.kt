/*
 * Base fragment that adds dependency injection, a loading dialog, page-view analytics and error
 * dialogs to the screens that extend it. onCreate injects the managers, onActivityCreated builds
 * the loading dialog, onResume logs the page view, and onDestroyView dismisses and releases both
 * dialogs. showErrorDialog sorts each failure into one of three cases: an ignored cancellation, a
 * low-connectivity notice, or a reported error with its own message.
 */
package com.renvodex.android.te2.user.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModuleController
import com.renvodex.android.te2.user.analytics.AnalyticsManager
import com.renvodex.android.te2.user.analytics.UsersPayload
import com.renvodex.android.te2.user.api.NoSuchProfileException
import com.renvodex.android.te2.user.dagger.Dagger
import com.renvodex.android.te2.user.provider.DefaultUserLayoutProvider
import com.renvodex.android.te2.user.provider.UserLayoutProvider
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.auth.model.error.AuthException
import com.renvodex.te2.core.network.Utils
import com.renvodex.te2.core.view.LoadingDialog
import com.trello.rxlifecycle3.components.support.RxFragment
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

abstract class BaseSupportFragment : RxFragment() {
    /**
     * Null until onActivityCreated runs and again after onDestroyView, so the show and hide calls
     * do nothing outside that window.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the most recently shown dialog so onDestroyView can dismiss it; a newer dialog
     * replaces the reference to an older one.
     */
    private var alertDialog: AlertDialog? = null
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var userModuleController: UserModuleController

    protected val userLayoutProvider: UserLayoutProvider = DefaultUserLayoutProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so the lateinit managers can be used only after
        // super.onCreate returns; subclasses rely on this.
        Dagger.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingDialog = context?.let {
            // The second argument is the negation of the te2_user_loading_blocks_ui resource flag.
            LoadingDialog(it, !resources.getBoolean(R.bool.te2_user_loading_blocks_ui))
        }
    }

    override fun onResume() {
        super.onResume()
        // Screens that return a null key log no page view.
        getAnalyticsEventKey()?.apply {
            analyticsManager.registerPageViewEvent(this, getAnalyticsPayload())
        }
    }

    override fun onDestroyView() {
        // The dialogs are dismissed before their references are cleared, so none stays on screen
        // after the view is gone.
        dismissErrorDialog()
        hideLoading()
        alertDialog = null
        loadingDialog = null
        super.onDestroyView()
    }

    fun showLoading() {
        loadingDialog?.apply {
            // The isShowing checks make repeated show or hide calls harmless.
            if (!isShowing) show()
        }
    }

    fun hideLoading() {
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    open fun onUpNavigation(): Boolean = false

    protected abstract fun getAnalyticsEventKey(): String?
    protected open fun getAnalyticsPayload(): UsersPayload? = null

    /**
     * Returns true only when it has shown the low-connectivity dialog. It returns false when there
     * is no activity or the connection looks fine.
     */
    private fun showErrorIfLowConnectivity(throwable: Throwable): Boolean {
        val activity = activity
        return activity?.let {
            // For example, a SocketTimeoutException with the network up still counts as low
            // connectivity, so it gets this dialog and is not reported to Crashlytics.
            val isLowConnectivity = !Utils.isNetworkAvailable(it)
                    || throwable is SocketTimeoutException
                    || throwable is UnknownHostException


            Log.e("BaseSupportFragment", "showErrorIfLowConnectivity: isLowConnectivity=$isLowConnectivity")

            if (isLowConnectivity) {
                alertDialog = AlertDialog.Builder(it).apply {
                    setTitle(R.string.low_connectivity_error_title)
                    setMessage(R.string.error_save_changes)
                    setNegativeButton(android.R.string.ok, null)
                }.show()
            }
            isLowConnectivity
        } ?:false
    }

    protected fun showErrorDialog(throwable: Throwable) {
        // TimeoutCancellationException is a subtype of CancellationException, so timeouts are kept
        // as errors while other cancellations are silently dropped.
        if (throwable is CancellationException && throwable !is TimeoutCancellationException) {
            // NOOP -- No error to display, can be ignored
        } else if (showErrorIfLowConnectivity(throwable)) {
            // NOOP -- low connectivity dialog has already been shown
        } else {
            // The failure is wrapped in a new Exception before it is recorded.
            FirebaseCrashlytics.getInstance().recordException(Exception(throwable))
            activity?.apply {
                val builder = AlertDialog.Builder(this)
                // Only AuthException supplies a title; other errors show a message only.
                if (throwable is AuthException) {
                    builder.setTitle(throwable.title)
                }
                when {
                    throwable.message != null -> builder.setMessage(throwable.message)
                    else -> builder.setMessage(resources.getString(R.string.te2_user_general_exception_message))
                }
                // When the venue id has this prefix and the profile is missing, the title and
                // message set above are replaced, and the button says back instead of OK.
                alertDialog = if (CoreModule.baseModuleConfig.venueId.startsWith("VRTP") &&
                        throwable is NoSuchProfileException) {
                    builder.setTitle(R.string.forgot_password_account_not_found_title)
                    builder.setMessage(R.string.forgot_password_account_not_found)
                    builder.setNegativeButton(R.string.sign_up_back, null).show()
                } else {
                    builder.setNegativeButton(android.R.string.ok, null).show()
                }
            }
        }
    }

    /**
     * Only dismisses the dialog; onDestroyView clears the reference afterwards.
     */
    private fun dismissErrorDialog() {
        alertDialog?.dismiss()
    }
}
