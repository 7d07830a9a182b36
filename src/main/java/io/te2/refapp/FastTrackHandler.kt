/*
 * Opens the ticket validation screen by replacing the container's fragment with slide animations
 * and recording the change on the back stack.
 */
package io.te2.refapp

import android.os.Handler
import io.te2.tickets.validation.ValidateTicketFragment

internal class FastTrackHandler(private val activity: NavigationActivity) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Posted to the current thread's looper, so the logo is shown after this call returns
        // rather than immediately.
        Handler().post { activity.showLogo(true) }
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
            .addToBackStack(ValidateTicketFragment::class.java.simpleName)
            .replace(R.id.container, ValidateTicketFragment())
            .commit()
    }
}
