/*
 * Drops location updates when the app goes to the background and re-subscribes on return to the
 * foreground, if anything still observes location.
 */
package com.renvodex.android.te2.tracker.location

import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BackgroundObserver(private val repository: LocationRepository) : Observer<Boolean> {

    override fun onChanged(isBackgrounded: Boolean) {
        if (isBackgrounded) {
            // Unsubscribing is a suspend call, so it runs in a main-thread coroutine.
            GlobalScope.launch(Dispatchers.Main) { repository.locationMutableLiveData.unsubscribeFromLocationUpdates() }
        } else {
            repository.locationMutableLiveData.refreshLocationRequestIfActive()
        }
    }

}
