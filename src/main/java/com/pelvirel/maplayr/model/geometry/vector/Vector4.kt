/*
 * A four-component float vector used as a homogeneous coordinate, with componentwise subtraction,
 * scalar division and negation, conversion to and from a float array, and an xyz view that drops
 * w.
 */
package com.pelvirel.maplayr.model.geometry.vector

/**
 * A homogeneous four-dimensional vector of floats, as android.opengl.Matrix multiplies it.
 */
data class Vector4(val x: Float, val y: Float, val z: Float, val w: Float) {
    /**
     * Takes the first four elements in x, y, z, w order and ignores any more; an array shorter
     * than four throws an index exception.
     */
    constructor(values: FloatArray) : this(values[0], values[1], values[2], values[3])

    fun getAsFloatArray() = floatArrayOf(x, y, z, w)

    operator fun minus(other: Vector4) = Vector4(x - other.x, y - other.y, z - other.z, w - other.w)

    operator fun div(divisor: Float) = Vector4(x / divisor, y / divisor, z / divisor, w / divisor)

    val xyz: Vector3
        get() = Vector3(x, y, z)
}

/**
 * Zero components stay positive zero instead of becoming -0F, so negating a zero vector prints and
 * compares like the original.
 */
operator fun Vector4.unaryMinus() =
    Vector4(if (x != 0F) -x else 0F, if (y != 0F) -y else 0F, if (z != 0F) -z else 0F, if (w != 0F) -w else 0F)
