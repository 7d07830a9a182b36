/*
 * Shows an indefinite snackbar whose default text is hidden and replaced by an inflated custom
 * view with a dismiss button. Each call to `show()` builds a new snackbar, so `dismiss()` only
 * reaches the latest one.
 */
package com.renvodex.android.te2.maps.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.renvodex.android.te2.maps.R

class UnwalkableDestinationSnackbar(
    private val context: Context,
    private val container: View
) {

    private var snackbar: Snackbar? = null

    private fun initViews() {
        snackbar = Snackbar.make(container, "", Snackbar.LENGTH_INDEFINITE)
        val inflater = LayoutInflater.from(context)
        // `container` must be a `ViewGroup`, or this cast throws.
        val view = inflater.inflate(R.layout.view_unwalkable_destination, container as ViewGroup, false)
        val dismissButton = view.findViewById<View>(R.id.dismissButton)
        dismissButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                snackbar?.dismiss()
            }

        })
        // If the snackbar's view is not a `SnackbarLayout`, the custom view is never added and the
        // snackbar shows empty.
        val layout = snackbar?.view as? Snackbar.SnackbarLayout ?: return
        layout.setPadding(0, 0, 0, 0)
        val tv = layout.findViewById<View>(com.google.android.material.R.id.snackbar_text) //Get reference to snackbar's text view
        tv.visibility = View.INVISIBLE
        // Index 0 puts the custom view before the built-in text and action views.
        layout.addView(view, 0)
    }

    fun show() {
        initViews()
        snackbar?.show()
    }

    fun dismiss() {
        snackbar?.dismiss()
    }
}
