package com.pelvirel.maplayr.model.opengl.camera.movement.animation

import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

/**
 * A value thrown with an initial velocity (per second) that slows by the deceleration rate every
 * millisecond, as a flung scroll does, and stops once its speed falls below goodEnoughVelocity.
 */
class LinearDecelerationTimingParameters(
    private val position: Float,
    private val velocity: Float,
    private val deceleration: Float,
    private val goodEnoughVelocity: Float,
) : TimingParameters {
    private val decelerationCoefficient = 1000f * ln(deceleration)

    override val duration: Float =
        if (abs(velocity) <= goodEnoughVelocity || velocity == 0f) 0f
        else ln(goodEnoughVelocity / abs(velocity)) / decelerationCoefficient

    override fun valueAtTime(time: Float): Float =
        position + velocity * (deceleration.pow(1000f * time) - 1f) / decelerationCoefficient

    /** When the value reaches the given one, or null if it stops before or moves away from it. */
    fun durationTo(value: Float): Float? {
        if (velocity == 0f) return null
        val factor = 1f + (value - position) * decelerationCoefficient / velocity
        if (factor <= 0f) return null
        val time = ln(factor) / decelerationCoefficient
        return if (time in 0f..duration) time else null
    }
}
