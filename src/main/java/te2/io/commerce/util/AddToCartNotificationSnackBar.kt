/*
 * Builds a long-duration snackbar, hides its default text and puts an inflated add-to-cart layout
 * in its place, then gives it margins, a custom background and elevation before showing it. The
 * singleton holds the last snackbar it built only through a weak reference.
 */
package te2.io.commerce.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import te2.io.commerce.R as CommerceR

object AddToCartNotificationSnackBar {

    /**
     * A weak reference lets this singleton refer to the snackbar without keeping it, or its views
     * and context, alive after it is gone.
     */
    private var snackBar: WeakReference<Snackbar>? = null

    fun showAddToCartNotification(context: Context, viewToAttachTo: View) {
        val snackbar = Snackbar.make (viewToAttachTo, "", Snackbar.LENGTH_LONG)
        snackBar = WeakReference(snackbar)
        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textView = snackBarLayout.findViewById<TextView>(R.id.snackbar_text)
        // INVISIBLE hides the default message but keeps its space in the layout.
        textView.visibility = View.INVISIBLE
        val inflater = LayoutInflater.from(context)
        val snackView = inflater.inflate(CommerceR.layout.add_to_cart_snack_bar, null)
        snackBarLayout.setPadding(0, 0, 0, 0)
        // Index 0 places the custom view ahead of the layout's default children, and the zeroed
        // padding lets it reach the edges.
        snackBarLayout.addView(snackView, 0)

        if (isShowing()) {
            snackbar.dismiss()
        }

        config(snackbar, context)
        snackbar.show()
    }

    private fun isShowing(): Boolean {
        val snackbar = this.snackBar?.get()
        return snackbar != null && snackbar.isShown
    }

    private fun config(snackbar: Snackbar, context: Context) {
        // margin
        val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        // These margins are in pixels, not dp.
        params.setMargins(12, 12, 12, 12)
        snackbar.view.layoutParams = params
        snackbar.view.background = context.getDrawable(CommerceR.drawable.bg_snackbar)
        ViewCompat.setElevation(snackbar.view, 6f)
    }
}
