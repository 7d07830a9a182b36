package com.renvodex.android.te2.events.events2

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnFailureListener

/**
 * OnFailureListener triggered upon encountering an error in getting events by date
 * @param eventsByDateMutableLiveData Mutable events by date live data to explicitly set values into
 */
internal class EventsByDateFailureListener(private val eventsByDateMutableLiveData: MutableLiveData<List<CompleteEvent>?>):
    OnFailureListener {
    override fun onFailure(it: Exception) {
        // Null marks failure, distinct from an empty list meaning no events; the exception itself
        // is dropped.
        eventsByDateMutableLiveData.value = null
    }
}
