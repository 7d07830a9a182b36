package com.renvodex.android.te2.events.events2

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnSuccessListener

/**
 * OnSuccessListener triggered upon successfully fetching events by date
 * @param eventsByDateMutableLiveData Mutable events by date live data to push new values into
 */
internal class EventsByDateSuccessListener(private val eventsByDateMutableLiveData: MutableLiveData<List<CompleteEvent>?>):
    OnSuccessListener<List<CompleteEvent>> {
    override fun onSuccess(processedEvents: List<CompleteEvent>) {
        // Uses setValue, which requires the main thread; Task listeners added without an executor
        // are called there.
        eventsByDateMutableLiveData.value = processedEvents
    }
}
