/*
 * Holds a maximum event count per window in milliseconds; the second constructor converts a
 * duration and TimeUnit, and the default allows 60 per 60000 ms.
 */
package com.pelvirel.eventlayr.ratelimit

import java.util.concurrent.TimeUnit

class RateLimit constructor(
    val maxCountPerDuration: Int,
    val durationMillis: Long
) {
    constructor(maxCountPerDuration: Int, duration: Long, durationTimeUnit: TimeUnit) : this(
        maxCountPerDuration,
        durationTimeUnit.toMillis(duration)
    )

    companion object {
        private val DEFAULT = RateLimit(60, 60, TimeUnit.SECONDS)

        fun getDefault(): RateLimit =
            DEFAULT
    }
}
