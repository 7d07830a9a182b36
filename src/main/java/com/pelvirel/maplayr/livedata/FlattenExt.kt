/*
 * Follows the current inner LiveData; a null inner yields null.
 */
package com.pelvirel.maplayr.livedata

fun <T> LiveData<out LiveData<out T>?>.flatten(): LiveData<T?> =
    FlattenedLiveData(this)
