package com.pelvirel.maplayr.livedata

/**
 * Keeps the observations made for it alive for as long as it lives.
 */
interface LifecycleOwner {
    fun holdStrongReferenceTo(observation: Observation): ObservationWeakReference
}
