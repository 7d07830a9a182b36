/*
 * Fills eventsListMutableLiveData from getCompleteEventList and, on any exception, clears it and
 * raises a one-shot load-error event.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.Events2Repository.eventsListMutableLiveData
import com.renvodex.android.te2.events.events2.Events2Repository.getCompleteEventList
import com.renvodex.android.te2.events.events2.Events2Repository.showErrorLoadingEventsMutableLiveData
import com.renvodex.te2.core.livedata.Event

/**
 * Function to update the event list LiveData
 *
 */
private suspend inline fun updateEventsListLiveData() {
    try {
        val eventsListAsync = getCompleteEventList()
        // The value is set directly, so this must run on the main thread.
        eventsListMutableLiveData.value = eventsListAsync
    } catch (e: Exception) {
        e.printStackTrace()
        // Clears any earlier list instead of keeping stale data.
        eventsListMutableLiveData.value = null

        //notify observers of the load error
        showErrorLoadingEventsMutableLiveData.postValue(Event(Unit))
    }
}
