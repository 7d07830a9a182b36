/*
 * Sets up the parent activity's toolbar, messages action and bottom navigation each time the
 * observed owner reaches ON_START, and removes itself from the fragment's lifecycle on ON_DESTROY.
 * On start, a StoreFragment whose fragment container holds a ChooseMenuFragment gets an "Order
 * now" title; any other owner hides the logo. After that, the commerce tab is shown and selected.
 */
package io.te2.refapp

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import te2.io.commerce.fragment.ChooseMenuFragment
import te2.io.commerce.fragment.StoreFragment

/**
 * Triggered when the lifecycle of the [StoreFragment] changes, setting various properties of the
 * parent [NavigationActivity].
 *
 * @param fragment The [StoreFragment].
 * @param activity The parent [NavigationActivity] to configure.
 */
class CommerceLifecycleObserver(private val fragment: StoreFragment, private val activity: NavigationActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_START) {
            when (source) {
                is StoreFragment -> {
                    val childFragManager = source.childFragmentManager
                    val currentFragments = childFragManager.fragments
                    // The isNotEmpty check skips the container lookup when the child manager holds
                    // no fragments.
                    if (currentFragments.isNotEmpty() && source.childFragmentManager.findFragmentById(R.id.fragment_container) is ChooseMenuFragment) {
                        activity.toolbarDelegate?.showTitle("Order now", true)
                    } else {
                        activity.showLogo(false)
                    }
                }

                else -> {
                    activity.showLogo(false)
                }
            }
            activity.setShowMessagesAction(true)
            if (activity.bottomNavigationView != null) {
                activity.bottomNavigationView?.visibility = View.VISIBLE
                activity.invalidateOptionsMenu()
                activity.bottomNavigationView?.menu?.findItem(R.id.action_nav_commerce)?.also {
                    // Items that are not checkable, or are already checked, are left unchanged.
                    if (it.isCheckable && !it.isChecked) {
                        it.isChecked = true
                    }
                }
            }
        } else if (event === Lifecycle.Event.ON_DESTROY) {
            // Unregisters from the stored fragment's lifecycle, not from source, so no later
            // events reach this observer.
            fragment.lifecycle.removeObserver(this)
        }
    }
}
