/*
 * Creates, shows and returns a non-cancelable spinner dialog with no title and a transparent
 * window; the caller must dismiss it.
 */
package com.renvodex.te2.core.util

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window

import com.renvodex.te2.core.R

object DialogUtils {

    fun showIndeterminateLoadingDialog(context: Context): Dialog {
        val loadingDialog = Dialog(context)
        // Window features must be requested before setContentView.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        loadingDialog.setContentView(R.layout.dialog_loading_spinner)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        return loadingDialog
    }

}
