package com.pelvirel.maplayr.livedata

/**
 * What observe hands back: a way to cancel the observation that does not keep it alive.
 */
interface ObservationWeakReference {
    fun cancel()
}
