package io.te2.refapp

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renvodex.te2.core.livedata.Event
import te2.io.userpreferences.viewmodel.UserPreferencesPluginViewModel

/**
 * [Observer] for the post preferences error event of [UserPreferencesPluginViewModel] that
 * displays an error dialog using the specified [Context] when the event is not null, has not been
 * handled and holds true. Otherwise, does nothing.
 *
 * @param viewModel The [UserPreferencesPluginViewModel] used to notify that the error dialog has
 * been dismissed.
 * @param owner The [LifecycleOwner] the observer was registered with.
 * @param activity The [NavigationActivity] used to read the error message.
 * @param context The [Context] used to display the dialog.
 */
class OnCreatePostPreferencesErrorObserver(
    private val viewModel: UserPreferencesPluginViewModel,
    private val owner: LifecycleOwner,
    private val activity: NavigationActivity,
    private val context: Context
) : Observer<Event<Boolean>?> {
    /**
     * The event may be null; a null event or an already-handled event shows nothing.
     */
    override fun onChanged(event: Event<Boolean>?) {
        // getContentIfNotHandled marks the event as consumed, so re-delivery after a configuration
        // change does not show a second dialog.
        event?.contentIfNotHandled?.also { showErrorDialog ->
            if (showErrorDialog) {
                // A false payload is consumed without showing a dialog.
                AlertDialog.Builder(context, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
                    .setMessage(activity.getString(R.string.post_preferences_error))
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        viewModel.errorOnPostPreferencesDismissed()
                        // The view model is told about the dismissal before the dialog closes, and
                        // only through the OK button, not through back or outside taps.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }
}
