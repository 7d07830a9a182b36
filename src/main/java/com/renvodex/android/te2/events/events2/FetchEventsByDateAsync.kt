/*
 * Fetches events for a calendar day, converts them in a child coroutine, records the pending
 * conversion in the repository and returns its awaited result.
 */
package com.renvodex.android.te2.events.events2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Remembers the pending conversion together with its date before waiting for it
suspend fun CoroutineScope.fetchEventsByDateAsync(date: Date): Any? {
    // Locale.US keeps the yyyy-MM-dd API date in ASCII digits whatever the device locale.
    val apiDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    val response = Events2Repository.fetchDataByDate(apiDate)
    val deferred = async { Events2Repository.convertToCompleteEventTask(response) }
    Events2Repository.completedEvents2ByDateDeferredPair = Events2Repository.DateDeferredPair(date, deferred)
    return deferred.await()
}
