package com.pelvirel.maplayr.livedata

/**
 * A running observation of a live value; cancel stops its notifications.
 */
interface Observation {
    fun cancel()
}
