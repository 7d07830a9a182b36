/*
 * Publishes a one-shot notice per click on a POI's associated event, writing it through the report
 * function and exposing it as read-only LiveData.
 */
package com.renvodex.android.te2.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event

/**
 * Analytics handling for Poi events
 */
object PoiEventAnalytics {
    private val _reportPoiAssociatedEventClicked : MutableLiveData<Event<Pair<String,String>>>  = MutableLiveData()
    val reportPoiAssociatedEventClicked: LiveData<Event<Pair<String,String>>> = _reportPoiAssociatedEventClicked

    fun reportOnAssociatedEventClicked(eventName: String, poiName: String) {
        // Pair order is POI name first, event name second.
        _reportPoiAssociatedEventClicked.value = Event(Pair(poiName, eventName))
    }
}
