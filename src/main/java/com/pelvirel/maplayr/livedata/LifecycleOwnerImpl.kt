/*
 * Keeps each observation strongly for this owner's lifetime, returning only a weak handle for
 * cancelling it.
 */
package com.pelvirel.maplayr.livedata

class LifecycleOwnerImpl : LifecycleOwner {
    private val observations: MutableList<Observation> = mutableListOf()

    override fun holdStrongReferenceTo(observation: Observation): ObservationWeakReference {
        observations.add(observation)
        return ObservationWeakReferenceImpl(observation)
    }
}
