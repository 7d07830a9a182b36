/*
 * Wraps a linear deceleration and stops it early at whichever bound its durationTo reaches. The
 * lower bound is checked before the upper. If neither yields a time, the full deceleration
 * duration is used.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.animation

class CombinedTimingParameters(
    initialValue: Float,
    initialVelocity: Float,
    decelerationRate: Float,
    threshold: Float,
    bounds: DecelerationBounds,
) : TimingParameters {
    val deceleration = LinearDecelerationTimingParameters(
        initialValue,
        initialVelocity,
        decelerationRate,
        threshold,
    )

    class DecelerationBounds(val lowerBound: Float, val upperBound: Float)

    override val duration: Float

    init {
        val lowerBoundDurationTo = deceleration.durationTo(bounds.lowerBound)
        duration = lowerBoundDurationTo ?: deceleration.durationTo(bounds.upperBound) ?: deceleration.duration
    }

    override fun valueAtTime(time: Float): Float {
        // Past the chosen duration, the value holds at its position at that time instead of moving
        // on.
        val capTime = time > duration
        return if (capTime) deceleration.valueAtTime(duration) else deceleration.valueAtTime(time)
    }
}
