/*
 * Serves as the base for user-module screens. It wraps each screen's layout in a shell with a
 * loading overlay, injects shared services through Dagger, and offers loading and error-dialog
 * helpers. onCreate installs the shell, then moves the android.R.id.content id onto the inner
 * container. The setContentView overrides and fragment transactions therefore place content inside
 * the shell. A boolean resource chooses whether loading shows as an overlay or a modal dialog.
 * Subclasses must call super.onCreate before setting content or touching injected fields.
 */
package com.renvodex.android.te2.user.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModuleController
import com.renvodex.android.te2.user.analytics.AnalyticsManager
import com.renvodex.android.te2.user.api.IncorrectOtpException
import com.renvodex.android.te2.user.dagger.Dagger
import com.renvodex.android.te2.user.provider.UserFragmentProvider
import com.renvodex.android.te2.user.provider.UserLayoutProvider
import com.renvodex.android.te2.user.util.CustomTypefaceSpan
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.api.GeneralResponseException
import com.renvodex.te2.core.auth.model.error.AuthException
import com.renvodex.te2.core.auth.model.error.IncorrectCredentialsException
import com.renvodex.te2.core.util.DialogUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import javax.inject.Inject

abstract class BaseActivity: RxAppCompatActivity() {

    /**
     * Overlay view shown while loading when loading does not block the UI.
     */
    private var loadingContainer: View? = null
    private var contentContainer: ViewGroup? = null
    /**
     * Created lazily on the first blocking showLoading and then reused.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Filled in by onInjectDependencies during onCreate; reading these before super.onCreate
     * finishes throws UninitializedPropertyAccessException.
     */
    @set:Inject protected lateinit var analyticsManager: AnalyticsManager
    @set:Inject protected lateinit var userFragmentProvider: UserFragmentProvider
    @set:Inject protected lateinit var userModuleController: UserModuleController
    @set:Inject protected lateinit var userLayoutProvider: UserLayoutProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls super directly to skip this class's overrides, which would inflate into a
        // container that does not exist yet.
        super.setContentView(R.layout.te2_user_layout_base_loading)
        loadingContainer = findViewById(R.id.loadingContainer)
        contentContainer = findViewById(R.id.content)
        // Move the android.R.id.content id onto the inner content container
        findViewById<View>(android.R.id.content).id = View.NO_ID
        // From here on, android.R.id.content resolves to the inner container, so added fragments
        // sit beside the loading overlay rather than over the whole shell.
        contentContainer?.id = android.R.id.content
        // Injection runs after the views are set up, so subclass code after super.onCreate can use
        // both.
        onInjectDependencies()
    }

    private fun onInjectDependencies() {
        Dagger.getComponent().inject(this)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates with the container as parent, so the layout is attached there rather than
        // replacing the shell.
        View.inflate(this, layoutResID, contentContainer)
    }

    override fun setContentView(view: View) {
        contentContainer?.addView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        contentContainer?.addView(view, params)
    }

    protected fun showLoading() {
        // False shows the in-layout overlay and true shows a modal dialog; hideLoading reads the
        // same resource so the two stay paired.
        if (!resources.getBoolean(R.bool.te2_user_loading_blocks_ui)) {
            loadingContainer!!.visibility = View.VISIBLE
        } else {
            showLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showIndeterminateLoadingDialog(this)
        } else {
            loadingDialog!!.show()
        }
    }

    protected fun hideLoading() {
        if (!resources.getBoolean(R.bool.te2_user_loading_blocks_ui)) {
            // INVISIBLE rather than GONE keeps the overlay's layout space.
            loadingContainer!!.visibility = View.INVISIBLE
        } else {
            // Nothing to hide if no blocking load has run yet; dismiss keeps the dialog for reuse
            // by showLoadingDialog.
            if (loadingDialog != null)
                loadingDialog!!.dismiss()
        }

    }

    protected fun showErrorDialog(t: Throwable) {
        // Logs the stack trace, then shows the dialog with no dismiss callback and discards it.
        t.printStackTrace()
        showErrorDialog(t, null)
    }

    protected fun showErrorDialog(t: Throwable, dismissListener: DialogInterface.OnClickListener?): AlertDialog {
        val builder = AlertDialog.Builder(this)

        // A later setTitle in the chosen branch replaces this title.
        if (t is AuthException) {
            builder.setTitle(t.title)
        }

        // The three special branches apply only to venue ids with this prefix, and the first
        // matching exception type wins. For example, a GeneralResponseException for any other
        // venue falls through to the plain OK dialog.
        return if (CoreModule.baseModuleConfig.venueId.startsWith("VRTP") && t is IncorrectCredentialsException) {
            builder.setMessage(R.string.sign_in_wrong_password)
                .setTitle(R.string.sign_in_wrong_password_title)
                .setNegativeButton(R.string.sign_up_back, dismissListener)
                .show()
        } else if (CoreModule.baseModuleConfig.venueId.startsWith("VRTP") && t is IncorrectOtpException) {
            builder.setMessage(t.message)
                .setTitle(R.string.forgot_password_code_not_valid_title)
                .setNegativeButton(R.string.sign_up_back, dismissListener)
                .show()
        } else if (CoreModule.baseModuleConfig.venueId.startsWith("VRTP") && t is GeneralResponseException) {
            builder.setMessage(t.message)
                .setTitle(R.string.sign_in_wrong_password_title)
                .setNegativeButton(R.string.sign_up_back, dismissListener)
                .show()
        } else {
            // Generic case: the exception message with an OK button; the only title is the one set
            // from an AuthException.
            builder.setMessage(t.message)
                .setNegativeButton(android.R.string.ok, dismissListener)
                .show()
        }
    }

    override fun setTitle(title: CharSequence) {
        // Every title passes through the custom typeface span.
        super.setTitle(CustomTypefaceSpan.createSpan(this, title))
    }

    override fun setTitle(titleId: Int) {
        // Assigning title calls setTitle(CharSequence), so resource titles get the span too.
        title = getString(titleId)
    }

    protected fun setHomeAsUpEnabled() {
        if (null != supportActionBar) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Default up behaviour just finishes; subclasses override it to set results or delegate.
        finish()
        return true
    }

    protected fun addFragmentToContentView(fragment: Fragment?) {
        // Adds into the inner container; the fragment must be non-null or !! throws.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commit()
    }
}
