/*
 * Derives a LiveData holding transformT applied to each source value.
 */
package com.pelvirel.maplayr.livedata

fun <S, T> LiveData<out T>.map(transformT: (T) -> S): LiveData<S> =
    TransformingLiveData(this, transformT)
