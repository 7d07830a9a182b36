/*
 * Base fragment that answers BaseView's progress and error callbacks with platform dialogs, while
 * subclasses supply a title resource through getTitle. One progress dialog is created per fragment
 * on first use and then reused. Error dialogs are dropped when the fragment is not attached to a
 * live activity.
 */
package biz.te2.carfinder.ui

import android.app.AlertDialog
import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import biz.te2.carfinder.R
import biz.te2.carfinder.views.BaseView

abstract class BaseFragment : Fragment(), BaseView {

    abstract fun getTitle(): Int

    /**
     * Built on the first progress call, using whichever activity is attached at that moment.
     */
    private val progressDialog by lazy {
        ProgressDialog(activity)
    }

    // True when the fragment is not safely attached to a live activity
    private val inDangerZone: Boolean
        get() {
            activity?.let {
                // Same as isDetached or not added or activity finishing; a null activity also
                // yields true below.
                return !(!isDetached && isAdded && !it.isFinishing)
            }
            return true
        }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun showError(message: String) {
        showDialog(message)
    }

    //Helpers
    private fun showProgressDialog() {
        // Any exception while setting up or showing the dialog is printed and swallowed, so a
        // progress call never crashes the caller.
        try {
            progressDialog.apply {
                // The isShowing check makes repeated showProgress calls harmless.
                if (!isShowing) {
                    setMessage(getString(R.string.loading))
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun hideProgressDialog() {
        try {
            progressDialog.apply {
                // Hiding a dialog that is not showing does nothing.
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun showDialog(message: String) {
        if (inDangerZone)
            return

        activity?.let {
            if (!it.isFinishing) {
                AlertDialog.Builder(it)
                    .setPositiveButton(R.string.close, null)
                    .setMessage(message)
                    .setTitle(R.string.app_name)
                    .show()
            }
        }
    }
}
