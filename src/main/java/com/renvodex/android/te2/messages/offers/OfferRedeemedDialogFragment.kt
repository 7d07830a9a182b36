/*
 * Full-screen dialog shown after an offer is redeemed. onCreateDialog builds a dialog with no
 * title and a transparent window that matches its parent. onCreateView inflates the redemption
 * layout and wires up its close button. onResume records a page-view analytics event each time the
 * dialog resumes. Closing notifies the optional OnDialogDismissedListener before the dialog is
 * dismissed.
 */
package com.renvodex.android.te2.messages.offers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.renvodex.android.te2.messages.R
import com.renvodex.te2.core.analytics.AnalyticsEvent
import com.renvodex.te2.core.analytics.AnalyticsHelper

class OfferRedeemedDialogFragment : DialogFragment(), View.OnClickListener {
    private var dialogListener: OnDialogDismissedListener? = null

    fun setDialogListener(dialogListener: OnDialogDismissedListener?) {
        this.dialogListener = dialogListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.offer_redeemed_layout, container)
        val closeButton = view.findViewById<View>(R.id.closeButton);
        closeButton.setOnClickListener(this)
        return view;
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog needs a host activity for its context, so calling this while detached throws
        // IllegalStateException.
        val activity = activity ?: throw IllegalStateException(createDialogErrorMessage)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = FrameLayout(activity)
        layout.layoutParams = params
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        val window = dialog.window
        window?.let {
            // The transparent window background leaves the inflated layout to supply everything
            // that is visible, without the default dialog frame.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onClick(v: View) {
        // The listener is told first and the dialog is dismissed afterwards; with no listener set,
        // the tap only dismisses.
        dialogListener?.onDialogDismissed()
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Sends the fixed page name together with this fragment's id.
        AnalyticsHelper.registerAnalyticsEvent(activity, AnalyticsEvent.PAGE_VIEW, ANALYTICS_PAGE_VIEW, id)
    }

    interface OnDialogDismissedListener {
        fun onDialogDismissed()
    }

    companion object {
        const val ANALYTICS_PAGE_VIEW = "OffersDetailRedemptionSuccess"

        const val createDialogErrorMessage = "activity null when on create dialog was called"
    }
}
