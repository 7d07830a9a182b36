/*
 * Callback pair where onData receives a T result and onError receives the failure.
 */
package com.renvodex.te2.core

interface DataCallback<in T> {
    fun onData(data: T)
    fun onError(throwable: Throwable)
}
