package io.te2.refapp

import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

/**
 * [Observer] for the user's signed-in state. When the user is signed in, it sends the sign-in
 * success event, refreshes the user preferences cache and loads the user preferences venue data.
 *
 * @param activity The parent [NavigationActivity].
 * @param sendSignInEvent Used to send the sign-in GA event.
 */
class ObserveUserViewModelSignedInObserver(
    private val activity: NavigationActivity,
    private val sendSignInEvent: ObserveUserViewModelSignInEvent
) : Observer<Boolean> {

    /**
     * A false value is ignored, so signing out never clears or reloads anything here.
     */
    override fun onChanged(isSignedIn: Boolean) {
        if (isSignedIn) {
            sendSignInEvent.invoke("Sign In Success")
            // The refresh runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed first.
            activity.lifecycle.coroutineScope.launch { refreshUserPreferencesCache() }
            // Called right after launch, so this may run before the cache refresh completes.
            activity.loadUserPreferencesVenueData()
        }

    }
}
