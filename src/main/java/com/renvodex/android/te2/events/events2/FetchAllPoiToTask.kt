/*
 * Bridges the suspending POI lookup for the module's venue into a Play Services task, completing
 * the given source with the POIs or the thrown exception.
 */
package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.android.te2.events.Events2Module

suspend fun <T> fetchAllPoiToTask(taskCompletionSource: TaskCompletionSource<T>) {
    try {
        val pois = Events2Repository.getAllPoi(Events2Module.venueId)
        taskCompletionSource.setResult(pois as T)
    } catch (e: Exception) {
        e.printStackTrace()
        taskCompletionSource.setException(e)
    }
}
