package com.pelvirel.maplayr.model.geometry.point

import com.pelvirel.maplayr.model.coordinate.MapPoint
import kotlin.math.sqrt

/**
 * A two-dimensional point of doubles, precise enough for map positions.
 */
data class Point2(val x: Double, val y: Double) {
    constructor(mapPoint: MapPoint) : this(mapPoint.x, mapPoint.y)

    operator fun plus(other: Point2) = Point2(x + other.x, y + other.y)

    operator fun minus(other: Point2) = Point2(x - other.x, y - other.y)

    operator fun div(divisor: Double) = Point2(x / divisor, y / divisor)

    /** The squared length, x² + y². */
    val squared: Double
        get() = x * x + y * y

    val length: Double
        get() = sqrt(squared)

    companion object {
        fun minimum(vararg points: Point2) = Point2(points.minOf { it.x }, points.minOf { it.y })

        fun maximum(vararg points: Point2) = Point2(points.maxOf { it.x }, points.maxOf { it.y })
    }
}

/**
 * The cross product of (b - this) and (p - this): positive when p lies to the left of the line from
 * this point to b, negative to its right, zero on it.
 */
fun Point2.cross(b: Point2, p: Point2): Double = (b.x - x) * (p.y - y) - (b.y - y) * (p.x - x)
