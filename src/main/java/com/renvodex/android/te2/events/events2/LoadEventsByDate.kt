/*
 * Completes the given task source with the converted events for an already formatted API date, or
 * with any exception the fetch or conversion throws.
 */
package com.renvodex.android.te2.events.events2

import com.google.android.gms.tasks.TaskCompletionSource

suspend fun <T> loadEventsByDate(apiDate: String, taskCompletionSource: TaskCompletionSource<T>) {
    try {
        val response = Events2Repository.fetchDataByDate(apiDate)
        taskCompletionSource.setResult(Events2Repository.convertToCompleteEventTask(response) as T)
    } catch (e: Exception) {
        taskCompletionSource.setException(e)
    }
}
