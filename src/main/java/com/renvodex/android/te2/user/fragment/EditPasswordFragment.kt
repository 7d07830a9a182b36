/*
 * Screen for changing a password, built on BaseSupportFragment. It builds its view model and
 * delegate in onCreate, binds them into the layout in onCreateView, and passes events to the
 * delegate. The delegate calls back through ViewContainer to report errors, finish the host
 * activity, ask to discard changes or start the forgot-password flow. A successful forgot-password
 * result also closes the host activity.
 */
package com.renvodex.android.te2.user.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.activity.ForgotPasswordActivity
import com.renvodex.android.te2.user.databinding.Te2UserFragmentEditPasswordBinding
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.android.te2.user.viewmodel.DefaultEditPasswordUiDelegate
import com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate
import com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel

class EditPasswordFragment : BaseSupportFragment(), DefaultEditPasswordUiDelegate.ViewContainer {
    private var editPasswordViewModel: EditPasswordViewModel? = null
    private var editPasswordUiDelegate: EditPasswordUiDelegate? = null
    /**
     * Read from the arguments in onCreate and passed on to ForgotPasswordActivity.
     */
    private var isComingFromMultiVenue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built before the delegate that takes it. userModuleController is
        // usable here only because super.onCreate has already run the injection.
        editPasswordViewModel = EditPasswordViewModel.Builder(context).build()
        editPasswordViewModel?.setResetButtonEnabled(true)
        editPasswordUiDelegate = DefaultEditPasswordUiDelegate(editPasswordViewModel, this, userModuleController)

        val arguments = arguments
        if (arguments != null) {
            // A missing key keeps the default false, so fragments created without arguments still
            // work.
            isComingFromMultiVenue = arguments.getBoolean(
                ARGS_IS_MULTIVENUE,
                false
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: Te2UserFragmentEditPasswordBinding = DataBindingUtil.inflate(inflater,
                R.layout.te2_user_fragment_edit_password, container, false)
        // The binding receives the objects created in onCreate, which always runs before
        // onCreateView.
        binding.setViewModel(editPasswordViewModel)
        binding.setDelegate(editPasswordUiDelegate)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editPasswordToolbarConfig = userLayoutProvider.getEditPasswordToolbarConfig(activity)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        CommonUtil.applyToolbarConfig(editPasswordToolbarConfig, activity as AppCompatActivity?)
    }

    override fun onDestroy() {
        // The !! relies on onCreate having created the delegate.
        editPasswordUiDelegate!!.suspend()
        super.onDestroy()
    }

    override fun onUpNavigation(): Boolean {
        editPasswordUiDelegate!!.onUpNavigation()
        // Always reports up navigation as handled, leaving the decision to the delegate.
        return true
    }

    override fun handleError(t: Throwable) {
        showErrorDialog(t)
    }

    override fun onRequestFinish() {
        requireActivity().finish()
    }

    override fun onForgotPasswordRequested(email: CharSequence?) {
        analyticsManager.registerClickEvent("forgotPassword")
        // The request code ties the result to the check in onActivityResult.
        startActivityForResult(
            ForgotPasswordActivity.createIntent(requireActivity(), true, email, isComingFromMultiVenue),
            REQUEST_CODE_FORGOT_PASSWORD
        )
        // Must run after startActivityForResult so the slide-in animation applies to the new
        // activity.
        requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onDiscardChangesAttempt() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.te2_user_cancel_changes)
        builder.setMessage(R.string.te2_user_cancel_changes_message)
        // Confirming closes the whole host activity, so unsaved edits are dropped; No just closes
        // the dialog.
        builder.setPositiveButton(R.string.yes) { _, _ -> requireActivity().finish() }
        builder.setNegativeButton(R.string.no, null)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to this request closes the host activity; a cancelled
        // forgot-password flow returns to the form.
        if (requestCode == REQUEST_CODE_FORGOT_PASSWORD && resultCode ==
                Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    override fun getAnalyticsEventKey(): String? {
        return "editPassword"
    }

    companion object {
        const val ARGS_IS_MULTIVENUE = "ARGS_IS_COMING_FROM_MULTIVENUE"
        const val REQUEST_CODE_FORGOT_PASSWORD = 1999

        /**
         * Stores the flag under ARGS_IS_MULTIVENUE, the key that onCreate reads; it defaults to
         * false.
         */
        fun newInstance(isComingFromMultiVenue: Boolean = false): EditPasswordFragment {
            val fragment = EditPasswordFragment()
            val args = Bundle()
            args.putBoolean(ARGS_IS_MULTIVENUE, isComingFromMultiVenue)
            fragment.arguments = args
            return fragment
        }
    }
}
