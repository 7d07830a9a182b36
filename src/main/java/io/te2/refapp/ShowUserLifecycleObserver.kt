package io.te2.refapp

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

/**
 * Triggered when the lifecycle of the user module [NavHostFragment] changes, setting various
 * properties of the parent [NavigationActivity].
 *
 * @param host The [NavHostFragment].
 * @param baseNavigationActivity The parent [NavigationActivity] to configure.
 */
class ShowUserLifecycleObserver(private val host: NavHostFragment, private val baseNavigationActivity: NavigationActivity) : LifecycleEventObserver {
    /**
     * The nav controller is shared only between ON_START and ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_START) {
            baseNavigationActivity.userModuleNavController = host.navController
        } else if (event === Lifecycle.Event.ON_RESUME) {
            // onAttachFragment is called on every resume, not only the first.
            baseNavigationActivity.onAttachFragment(host)
            baseNavigationActivity.transientBottomSnackBar?.view?.visibility = View.VISIBLE
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            // The reference is cleared so the activity does not hold a controller of a destroyed
            // host.
            baseNavigationActivity.userModuleNavController = null
            // The observer removes itself from the host's lifecycle once the host is destroyed.
            host.lifecycle.removeObserver(this)
        }
    }
}
