package com.pelvirel.maplayr.model.opengl.camera.movement.animation

/**
 * A value moving over time, in seconds from its start, for as long as its duration.
 */
interface TimingParameters {
    val duration: Float

    fun valueAtTime(time: Float): Float
}
