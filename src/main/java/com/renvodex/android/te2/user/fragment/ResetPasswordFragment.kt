/*
 * Hosts the password reset form and passes its finished values to the hosting context. The view
 * binding is created in onViewCreated with this fragment as its presenter. When the binding
 * reports the form ready, onResetPasswordFormReady relays the temporary and new passwords to the
 * Listener captured in onAttach. The host must implement Listener or attaching fails. The listener
 * is cleared on detach, so later form events are dropped.
 */
package com.renvodex.android.te2.user.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.android.te2.user.view.ResetPasswordViewBinding

/**
 * Shows the password reset form
 */
class ResetPasswordFragment : BaseSupportFragment(), ResetPasswordViewBinding.Presenter {

	companion object {

		fun newInstance(): ResetPasswordFragment {
			return ResetPasswordFragment()
		}
	}

	interface Listener {
		fun onResetPasswordFormReady(tempPassword: String, newPassword: String)
	}

	private var binding: ResetPasswordViewBinding? = null
	private var listener: Listener? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Verify listener support
		listener = try {
			// A host that does not implement Listener fails here, and the error is rethrown naming
			// both the host class and the interface.
			context as Listener
		} catch (e: ClassCastException) {
			throw RuntimeException(context::class.java.name + " must implement " + Listener::class.java.name)
		}
	}

	override fun onDetach() {
		super.onDetach()
		// After detach, onResetPasswordFormReady reaches a null listener and the safe call ignores
		// the event.
		listener = null
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.te2_user_fragment_reset_password, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = ResetPasswordViewBinding(view, this)

		val toolbarConfig = userLayoutProvider.getResetPasswordToolbarConfig(activity)
		// Set up the toolbar
		val toolbar: Toolbar = view.findViewById(R.id.toolbar)
		// Setup the toolbar with the UI module config
		val appCompatActivity = activity as AppCompatActivity?
		if (appCompatActivity!!.supportActionBar == null) {
			// The toolbar is installed only when the activity has no action bar yet, so an
			// existing action bar is kept and the config below styles whichever one is active.
			appCompatActivity.setSupportActionBar(toolbar)
		}
		CommonUtil.applyToolbarConfig(toolbarConfig, appCompatActivity)
	}

	override fun onResetPasswordFormReady(tempPassword: String, newPassword: String) {
		listener?.onResetPasswordFormReady(tempPassword, newPassword)
	}

	fun clearTextFields() {
		// Before onViewCreated the binding is null, so this call does nothing.
		binding?.clearTextFields()
	}

	override fun getAnalyticsEventKey(): String = "resetPassword"

}
