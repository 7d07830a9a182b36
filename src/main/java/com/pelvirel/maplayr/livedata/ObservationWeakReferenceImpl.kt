/*
 * Cancels the observation only while it is still reachable; after collection, cancel does nothing.
 */
package com.pelvirel.maplayr.livedata

import java.lang.ref.WeakReference

internal class ObservationWeakReferenceImpl(observation: Observation) : ObservationWeakReference {
    private val reference: WeakReference<Observation> = WeakReference(observation)

    override fun cancel() {
        reference.get()?.cancel()
    }
}
