/*
 * Merges two LiveData into one of pairs: after both sources have emitted once, each update posts a
 * pair with the other source's current value.
 */
package com.renvodex.te2.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combination of two LiveData
 */
class PairLiveData<T1, T2>(val liveData1: LiveData<T1>, val liveData2: LiveData<T2>) :
    MediatorLiveData<Pair<T1, T2>>() {

    /**
     * Never reset, so once both flags are set every later source update posts.
     */
    @Volatile
    var liveData1HasPostedValue = false

    @Volatile
    var liveData2HasPostedValue = false

    init {
        addSource(liveData1) {
            liveData1HasPostedValue = true
            when {
                liveData2HasPostedValue -> postValue(it to liveData2.value as T2)
            }
        }
        addSource(liveData2) {
            liveData2HasPostedValue = true
            when {
                liveData1HasPostedValue -> postValue(liveData1.value as T1 to it)
            }
        }
    }
}
