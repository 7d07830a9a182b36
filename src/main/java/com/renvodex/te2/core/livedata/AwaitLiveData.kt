/*
 * Suspends a caller until a LiveData delivers a value, by observing it forever and completing a
 * deferred with the first value observed.
 */
package com.renvodex.te2.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CompletableDeferred

class AwaitLiveData<T>(private val liveData: LiveData<T>) {

    /**
     * Completes only once, so later await calls return that first value.
     */
    private val liveDataObserved = CompletableDeferred<T>()

    suspend fun await(): T {
        val observer: (newData: T) -> Unit = {
            liveDataObserved.complete(it)
        }
        val liveDataObserver = Observer(observer)
        liveData.observeForever(liveDataObserver)
        val result = liveDataObserved.await()
        liveData.removeObserver(liveDataObserver)
        return result
    }
}
