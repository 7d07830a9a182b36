/*
 * Maps a clock time in nanoseconds onto an animation progress value. It divides the elapsed time
 * by a duration given in seconds and shapes the result with one of four easing curves. It can also
 * report the elapsed animation time in seconds.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.animation

import kotlin.math.sin

class Animation(
    private val startTime: Long,
    private val duration: Float,
    private val timingFunction: TimingFunction,
    private val startProgress: Float = 0F
) {

    /**
     * Each curve maps a fraction from 0 to 1 onto 0 to 1. At 0.5, EaseOut gives sin(π/4) ≈ 0.707
     * and EaseInOut gives 0.5.
     */
    enum class TimingFunction {
        Linear {
            override fun apply(time: Float) = time
        },
        EaseOut {
            override fun apply(time: Float) = sin(time * .5F * Math.PI.toFloat())
        },
        EaseIn {
            override fun apply(time: Float) = 1 + sin((time - 1) * .5F * Math.PI.toFloat())
        },
        EaseInOut {
            override fun apply(time: Float) = (1 + sin((time - .5F) * Math.PI.toFloat())) / 2
        };

        abstract fun apply(time: Float): Float
    }

    /**
     * Duration is given in seconds, so 0.3 becomes 300,000,000 ns, the unit that the time
     * arguments use.
     */
    private val durationNanos = (duration * 1_000_000_000).toLong()

    private val endTime = startTime + durationNanos

    fun isAnimating(progress: Float) = progress < END_PROGRESS

    fun isAnimating(time: Long) = time < endTime

    /**
     * Before the start this returns startProgress, and at or after the end it returns exactly 1.
     */
    fun getProgress(time: Long) = when {
        time >= endTime -> END_PROGRESS
        time <= startTime -> startProgress
        else -> startProgress + timingFunction.apply((time - startTime).toFloat() / (endTime - startTime))
    }

    /**
     * Returns seconds rather than progress, offset by the share of the duration that startProgress
     * stands for.
     */
    fun getTime(time: Long): Float = when {
        time >= endTime -> duration
        time > startTime -> startProgress * duration + (time - startTime) / 1_000_000_000f
        else -> startProgress * duration
    }

    companion object {
        const val END_PROGRESS = 1F
    }
}
