/*
 * Chooses a Deferred that supplies the events for one date and records it in
 * completedEvents2ByDateDeferredPair, so later calls for that date await the same fetch instead of
 * starting another.
 */
package com.renvodex.android.te2.events.events2

import com.renvodex.android.te2.events.events2.Events2Repository.DateDeferredPair
import com.renvodex.android.te2.events.events2.Events2Repository.completedEvents2ByDateDeferredPair
import com.renvodex.android.te2.events.events2.Events2Repository.getEventsByDateDataAsync

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Reuses the pending or successful fetch of events for the given date, or starts a new one on the IO dispatcher,
 * and returns its result
 *
 */
private suspend inline fun CoroutineScope.updateEventsByDateLiveDataAsync(apiDate: Date): List<CompleteEvent> {
    val dateDeferredPair = completedEvents2ByDateDeferredPair
    val eventsByDateDataAsync = if (dateDeferredPair != null && apiDate == dateDeferredPair.date) {
        // Reused while still running or after finishing without an exception; a failed fetch for
        // the same date is started again.
        if (!dateDeferredPair.deferred.isCompleted || dateDeferredPair.deferred.getCompletionExceptionOrNull() == null) {
            dateDeferredPair.deferred
        } else {
            async(Dispatchers.IO) {
                // orEmpty turns a null result into an empty list.
                getEventsByDateDataAsync(apiDate).orEmpty()
            }
        }
    } else {
        async(Dispatchers.IO) {
            getEventsByDateDataAsync(apiDate).orEmpty()
        }
    }
    // Overwritten on each call, so only the latest date is remembered.
    completedEvents2ByDateDeferredPair = DateDeferredPair(apiDate, eventsByDateDataAsync)
    return eventsByDateDataAsync.await()
}
