/*
 * Shows an indefinite Material snackbar whose default text is hidden and replaced by an inflated
 * layout with dismiss and complete buttons, and lets callers hide it later. The singleton keeps
 * only a weak reference to the latest snackbar, so unShowIncompletePreferencesNotification does
 * nothing once that snackbar is gone or not shown. Each button reports the choice to
 * UserPreferencesModule, passing false for dismiss and true for complete, runs the caller's
 * lambda, and dismisses the snackbar.
 */
package io.te2.defaults.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import te2.io.userpreferences.R
import te2.io.userpreferences.UserPreferencesModule

object IncompleteUserPreferencesNotificationSnackBar {

    private var snackBar: WeakReference<Snackbar>? = null

    fun showIncompletePreferencesNotification(context: Context,
                                              viewToAttachTo: View,
                                              dismissBadge: () -> Unit,
                                              completePreferencesClicked: () -> Unit) {
        val snackbar: Snackbar = Snackbar.make(viewToAttachTo, "", Snackbar.LENGTH_INDEFINITE)
        // This overwrites any earlier reference, so only the most recently made snackbar can be
        // hidden by unShowIncompletePreferencesNotification.
        snackBar = WeakReference(snackbar)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val textView = layout.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        // INVISIBLE rather than GONE keeps the text view's space in the layout.
        textView.visibility = View.INVISIBLE

        val inflater = LayoutInflater.from(context)
        val snackView = inflater.inflate(R.layout.incomplete_preferences_snackbar, null)
        val dismissButton = snackView.findViewById(R.id.preferences_snackbar_dismiss_button) as Button
        val completeButton = snackView.findViewById(R.id.preferences_snackbar_complete_button) as Button
        dismissButton.setOnClickListener {
            UserPreferencesModule.incompleteUserPreferencesDismissed(false, context)
            dismissBadge()
            snackbar.dismiss()
        }
        completeButton.setOnClickListener {
            completePreferencesClicked()
            unShowIncompletePreferencesNotification()
            UserPreferencesModule.incompleteUserPreferencesDismissed(true, context)
            snackbar.dismiss()
        }
        layout.setPadding(0, 0, 0, 0)
        layout.addView(snackView, 0)
        snackbar.show()
    }

    fun unShowIncompletePreferencesNotification() {
        val snackbar = snackBar?.get()
        if (snackbar != null && isShowing())
            snackbar.dismiss()
    }

    private fun isShowing(): Boolean {
        return snackBar?.get()?.isShown ?: false
    }

}
