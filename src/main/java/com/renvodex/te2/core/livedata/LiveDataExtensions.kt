/*
 * Delivers a LiveData's current non-null value to a callback at once, or else attaches a
 * forever-observer that forwards the first later non-null value and then detaches.
 */
package com.renvodex.te2.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes current (if available) or next non-null value
 */
fun <T> LiveData<T>.observeCurrentOrNextNonNullOnce(func: (newData: T) -> Unit) {
    value?.let { func(it) } ?: observeForever(
        RemoveOnNonNullValueObserver(this, func)
    )
}

private class RemoveOnNonNullValueObserver<T>(
    private val liveData: LiveData<T>,
    private val func: (newData: T) -> Unit
) : Observer<T> {
    override fun onChanged(newData: T) {
        newData?.let {
            func(it)
            liveData.removeObserver(this)
        }
    }
}
