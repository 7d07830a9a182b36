/*
 * Builds and immediately shows a bottom-sheet dialog that displays the given message, optionally
 * with a tappable dismiss text. Constructing the object is enough, because the initializer calls
 * show() itself.
 */
package com.renvodex.te2.core.common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvodex.te2.core.R

class SimpleMessageBottomSheet(activity: Activity, message: CharSequence, showDismissButton: Boolean = false) : BottomSheetDialog(activity) {

    init {
        val inflater = LayoutInflater.from(activity)
        val layout = inflater.inflate(R.layout.simple_message_bottom_sheet, null)
        layout.findViewById<TextView>(R.id.bottomSheetMessageText).text = message
        // The dismiss view is only made visible and given a click handler when requested;
        // otherwise it keeps whatever visibility the layout defines.
        if (showDismissButton) {
            layout.findViewById<TextView>(R.id.dismissText).run {
                this.visibility = View.VISIBLE
                this.setOnClickListener {
                    dismiss()
                }
            }
        }
        setContentView(layout)
        show()
    }
}
