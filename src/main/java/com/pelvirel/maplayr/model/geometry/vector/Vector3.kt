package com.pelvirel.maplayr.model.geometry.vector

import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * A three-dimensional vector of floats, used for points and directions in world space.
 */
data class Vector3(val x: Float, val y: Float, val z: Float) {
    constructor(xy: Vector2, z: Float) : this(xy.x, xy.y, z)

    operator fun plus(other: Vector3) = Vector3(x + other.x, y + other.y, z + other.z)

    operator fun minus(other: Vector3) = Vector3(x - other.x, y - other.y, z - other.z)

    operator fun times(factor: Float) = Vector3(x * factor, y * factor, z * factor)

    /** The component-wise product; its [sum] is the dot product. */
    operator fun times(other: Vector3) = Vector3(x * other.x, y * other.y, z * other.z)

    operator fun div(divisor: Float) = Vector3(x / divisor, y / divisor, z / divisor)

    operator fun unaryMinus() = Vector3(-x, -y, -z)

    val sum: Float
        get() = x + y + z

    val length: Float
        get() = sqrt(x * x + y * y + z * z)

    val normalized: Vector3
        get() = this / length

    val xy: Vector2
        get() = Vector2(x, y)

    /**
     * Transforms the vector as a point (w of 1) and divides by the resulting w, so projection
     * matrices give their perspective-divided point.
     */
    fun transformedBy(matrix: Matrix4): Vector3 {
        val result = matrix * Vector4(x, y, z, 1f)
        return result.xyz / result.w
    }
}

infix fun Vector3.cross(other: Vector3) = Vector3(
    y * other.z - z * other.y,
    z * other.x - x * other.z,
    x * other.y - y * other.x
)

/** The component-wise minimum of the two vectors. */
fun minimum(a: Vector3, b: Vector3) = Vector3(min(a.x, b.x), min(a.y, b.y), min(a.z, b.z))

/** The component-wise maximum of the two vectors. */
fun maximum(a: Vector3, b: Vector3) = Vector3(max(a.x, b.x), max(a.y, b.y), max(a.z, b.z))
