/*
 * Publishes location-permission requests as events: callers pass a source string, which is posted
 * to a private LiveData that observers read through its read-only view.
 */
package com.renvodex.te2.core.permissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event

object PermissionsRepository {
    private val locationPermissionRequestedMutableLiveData = MutableLiveData<Event<String>>()
    val locationPermissionRequestedLiveData: LiveData<Event<String>> = locationPermissionRequestedMutableLiveData

    fun requestLocationPermissions(source: String) {
        // postValue works from any thread, but values posted before the main thread dispatches
        // them can be merged, so only the latest source is delivered.
        locationPermissionRequestedMutableLiveData.postValue(Event(source))
    }
}
