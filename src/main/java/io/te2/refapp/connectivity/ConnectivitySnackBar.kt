/*
 * Shows an indefinite low-connectivity snackbar and can later dismiss it. The snackbar's built-in
 * text is hidden and a custom layout with a dismiss button is added in its place. Only a weak
 * reference to the snackbar is kept, so hiding it works only while something else still references
 * it. DelayedBooleanTrueObserver debounces a boolean LiveData: a true value is passed on only if
 * it still holds after the delay, while false passes at once.
 */
package io.te2.refapp.connectivity

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import io.te2.refapp.R
import java.lang.ref.WeakReference

object ConnectivitySnackBar {

    /**
     * Weak, so this singleton does not keep the snackbar or its views alive. Each show call
     * replaces the previous reference.
     */
    private var snackBar: WeakReference<Snackbar>? = null

    fun showConnectivityErrorMessage(context: Context, viewToAttachTo: View, onSnackBarDismissed: () -> Unit) {
        val snackbar = Snackbar.make(viewToAttachTo, R.string.low_connectivity_error, Snackbar.LENGTH_INDEFINITE)
        this.snackBar = WeakReference(snackbar)
        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textView = snackBarLayout.findViewById<TextView>(R.id.snackbar_text)
        // INVISIBLE hides the built-in message while keeping its space in the layout.
        textView.visibility = View.INVISIBLE
        val inflater = LayoutInflater.from(context)
        val snackView = inflater.inflate(R.layout.network_error_snackbar_layout, null)
        val dismissButton = snackView.findViewById<Button>(R.id.connectivity_snackbar_dismiss_button)
        dismissButton.setText(R.string.dissmiss_button)
        // The caller's callback runs before the snackbar is dismissed.
        dismissButton.setOnClickListener {
            onSnackBarDismissed()
            snackbar.dismiss()
        }
        snackBarLayout.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view ahead of the layout's existing children.
        snackBarLayout.addView(snackView, 0)
        snackbar.show()
    }

    fun unShowConnectivityErrorMessage() {
        snackBar?.get()?.let {
            if (isShowing()) {
                it.dismiss()
            }
        }
    }

    private fun isShowing(): Boolean {
        return snackBar?.get()?.isShown ?: false
    }

    class DelayedBooleanTrueObserver(owner: LifecycleOwner, private val booleanLiveData: LiveData<Boolean>, private val delayInMilli: Long, val function: (Boolean) -> Unit): Observer<Boolean?> {

        init {
            booleanLiveData.observe(owner, this)
        }

        override fun onChanged(t: Boolean?) {
            if (t == true) {
                // Re-reads the LiveData when the delay ends. For example, with a 2000 ms delay,
                // true followed by false within 2 s delivers only false.
                Handler().postDelayed({
                    if (booleanLiveData.value == true) {
                        function(true)
                    }
                }, delayInMilli)
            } else {
                function(false)
            }
        }
    }
}
