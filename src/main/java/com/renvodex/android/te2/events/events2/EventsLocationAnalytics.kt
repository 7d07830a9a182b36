/*
 * Publishes a one-shot analytics signal through a process-wide LiveData, joining the event and
 * location names, e.g. "Gala - Hall A". Setting value requires the main thread.
 */
package com.renvodex.android.te2.events.events2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event

object EventsLocationAnalytics {

    private val _reportMultipleLocationDirectionsPoiSelected = MutableLiveData<Event<String>>()
    val reportMultipleLocationDirectionsPoiSelected = _reportMultipleLocationDirectionsPoiSelected as LiveData<Event<String>>
    fun reportMultipleLocationDirectionsPoiSelected(eventName: String, locationName: String) {
        _reportMultipleLocationDirectionsPoiSelected.value = Event("$eventName - $locationName")
    }

}
