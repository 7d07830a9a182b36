/*
 * Shows an indefinite Snackbar whose content is a custom layout with a tinted check icon, the
 * message text and a Dismiss button. show saves the message and inflates the layout off the main
 * thread. When inflation finishes, the listener fills the views and builds the Snackbar on the
 * container. It hides the Snackbar's built-in text, adds the custom view and shows the bar. The
 * message is read only when inflation finishes, so the last show call's message wins. Each
 * finished inflation replaces snackbar, and dismiss acts on that latest one.
 */
package io.te2.refapp

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackNotificationBar(
    onSnackbarShown: (Snackbar?) -> Unit,
    onSnackBarDismissTapped: () -> Unit
) {

    var snackbar: Snackbar? = null
    var message = ""

    // Custom Notification Bar
    private val onLayoutFinished =
        AsyncLayoutInflater.OnInflateFinishedListener { view, _, parent ->
            val onClickListener = View.OnClickListener {
                // The caller is told about the tap before the bar is dismissed.
                onSnackBarDismissTapped()
                dismiss()
            }

            val imageView = view.findViewById<ImageView>(R.id.notification_image_view)
            imageView.setImageResource(R.drawable.ic_check_circle_black_24dp)
            imageView.contentDescription = view.context.getString(R.string.info_image)
            imageView.setColorFilter(ContextCompat.getColor(view.context, R.color.white), PorterDuff.Mode.SRC_IN)

            val titleTextView = view.findViewById<TextView>(R.id.notification_title_text_view)
            titleTextView.text = message

            val rightTextView = view.findViewById<TextView>(R.id.notification_right_button)
            rightTextView.setText(R.string.dismiss)
            rightTextView.setTextColor(Color.rgb(120, 120, 120))
            rightTextView.setOnClickListener(onClickListener)

            // parent is the container given to show, so the Snackbar attaches there. The text
            // argument is never visible because the built-in text view is hidden below.
            snackbar = Snackbar.make(parent!!, "snackbar", Snackbar.LENGTH_INDEFINITE)
            val snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout
            // Padding is removed so the custom layout fills the whole bar.
            snackbarLayout.setPadding(0, 0, 0, 0)
            val existingTextView = snackbarLayout.findViewById<View>(com.google.android.material.R.id.snackbar_text)
            // INVISIBLE hides the built-in text but still keeps its layout space.
            existingTextView.visibility = View.INVISIBLE

            // The view is added only when it has no parent, because a View can have just one
            // parent.
            if (view.parent == null) {
                (snackbar?.view as Snackbar.SnackbarLayout).addView(view, 0)
            }
            snackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

                // onSnackbarShown gets the Snackbar only after it is on screen, not when show is
                // called.
                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    onSnackbarShown(sb)
                }
            })

            snackbar?.show()
        }

        fun show(container: ViewGroup, message: String) {
            this.message = message
            val asyncLayoutInflater = AsyncLayoutInflater(container.context)
            asyncLayoutInflater.inflate(R.layout.snack_notification_bar, container, onLayoutFinished)
        }

    /**
     * This does nothing if inflation has not finished yet, because snackbar is still null.
     */
    fun dismiss() {
        snackbar?.dismiss()
    }
}
