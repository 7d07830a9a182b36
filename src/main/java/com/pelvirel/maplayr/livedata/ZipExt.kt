/*
 * Pairs the latest values of both, updating when either changes.
 */
package com.pelvirel.maplayr.livedata

fun <S, T> LiveData<out S>.zipWith(liveData: LiveData<out T>): LiveData<Pair<S?, T?>> =
    ZippedLiveData(this, liveData)
