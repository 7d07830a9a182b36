package io.te2.refapp

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.te2.tickets.ticketDetails.TakePhotoFragment

/**
 * Triggered when the lifecycle of the [TakePhotoFragment] changes, setting various properties of
 * the parent [NavigationActivity].
 *
 * @param photoFragment The [TakePhotoFragment].
 * @param baseNavigationActivity The parent [NavigationActivity] to configure.
 * @param isTakePhoto Whether a photo is being taken or selected from the camera roll.
 */
class TakePhotoLifecycleObserver(private val photoFragment: TakePhotoFragment, private val baseNavigationActivity: NavigationActivity, private val isTakePhoto: Boolean) : LifecycleEventObserver {
    /**
     * ON_START sets up the toolbar; ON_RESUME hides the bottom bar. No cleanup runs on other
     * events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_START) {
            // The logo is hidden so the title shown below takes its place.
            baseNavigationActivity.toolbarLogo?.visibility = View.GONE
            if (isTakePhoto) {
                // Both branches use the primary colour and differ only in the title string.
                baseNavigationActivity.showTitleWithColor(photoFragment.getString(R.string.ticket_take_a_photo), true, baseNavigationActivity.colorPrimary)
            } else {
                baseNavigationActivity.showTitleWithColor(photoFragment.getString(R.string.ticket_camera_roll), true, baseNavigationActivity.colorPrimary)
            }
            baseNavigationActivity.invalidateOptionsMenu()
        }
        if (event === Lifecycle.Event.ON_RESUME) {
            // The bottom bar is hidden on every resume, so returning to this screen keeps it
            // hidden.
            baseNavigationActivity.bottomNavigationView?.visibility = View.GONE
        }
    }
}
