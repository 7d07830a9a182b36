package com.renvodex.te2.core.view

import android.app.Dialog
import android.content.Context
import com.renvodex.te2.core.R

/**
 * A spinner in a dialog while work runs; when it blocks the UI, it can't be cancelled by the user.
 */
class LoadingDialog(context: Context, blocksUi: Boolean) : Dialog(context, R.style.DialogTheme) {

    init {
        setContentView(R.layout.dialog_loading_spinner)
        setCancelable(!blocksUi)
        setCanceledOnTouchOutside(!blocksUi)
    }
}
