package com.renvodex.te2.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData util functions
 */
object LiveDataUtils {

    /**
     * Zip the values emitted by two [LiveData]s into a [Pair]
     * Any value in the returned [LiveData] is a pair of the most recent values of both [first] and [second].
     * The output will not occur until both of the input [LiveData]s have emitted a value (that way it "zips").
     * If one live data emits multiple values before the other emits any value then the last value
     * that has been emitted will "zip" with the first value emitted by the other live data.
     * After each emission both live data have to emit again before the next emission.
     *
     * @param [first]  [LiveData] 1
     * @param [second]  [LiveData] 2
     * @return [LiveData] where each value will be the two most recent posted values of [first] and [second]
     */
    fun <A, B> zip(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
        return MediatorLiveData<Pair<A, B>>().also { zip ->

            var isSource1Emitted = false
            // Stored values may legitimately be null, so separate flags track whether each source
            // has emitted since the last pair.
            var source1Emission: A? = null
            var isSource2Emitted = false
            var source2Emission: B? = null

            zip.addSource(first) { source1 ->
                isSource1Emitted = true
                source1Emission = source1
                if (isSource2Emitted) {
                    // Both flags reset after posting, so the next pair needs a fresh emission from
                    // each source.
                    zip.postValue(source1 to source2Emission as B)
                    isSource1Emitted = false
                    isSource2Emitted = false
                }
            }

            zip.addSource(second) { source2 ->
                isSource2Emitted = true
                source2Emission = source2
                if (isSource1Emitted) {
                    // postValue delivers on the main thread later; several posts before delivery
                    // collapse into the latest pair.
                    zip.postValue(source1Emission as A to source2)
                    isSource1Emitted = false
                    isSource2Emitted = false
                }
            }
        }
    }
}
