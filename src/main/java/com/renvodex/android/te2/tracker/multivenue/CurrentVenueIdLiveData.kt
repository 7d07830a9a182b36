/*
 * Keeps one shared LiveData of the current venue transition, plus a private companion holding the
 * transition that was current before the last change. Setting a value equal to the current one
 * does not move the previous value.
 */
package com.renvodex.android.te2.tracker.multivenue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/*
MutableLiveData that also keeps the previous venue, updated only when the venue changes
 */

class CurrentVenueIdLiveData private constructor() : MutableLiveData<VenueBoundaryTransition>() {
    companion object {
        val instance: CurrentVenueIdLiveData by lazy { CurrentVenueIdLiveData() }
    }

    private val previousVenue = MediatorLiveData<VenueBoundaryTransition>()

    init {
        previousVenue.addSource(this, object : Observer<VenueBoundaryTransition?> {
            var internalPreviousVenue: VenueBoundaryTransition? = null
            override fun onChanged(it: VenueBoundaryTransition?) {
                if (it != internalPreviousVenue) {
                    previousVenue.value = internalPreviousVenue
                    internalPreviousVenue = it
                }
            }
        })
        // This empty, never-removed observer keeps previousVenue active, so the source observer
        // above runs even when nothing else observes it.
        previousVenue.observeForever(Observer<VenueBoundaryTransition?> { })
    }
}
