package com.pelvirel.maplayr.model.geometry.line

import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.cross

/**
 * Represents a two-dimensional line in parametric form (a position and a direction).
 */
data class Line(
    val position: Vector2,
    val direction: Vector2
) {

    /**
     * Calculates where this line intersects another given line, or null if there is no
     * single intersection point.
     */
    fun intersectionWith(other: Line): Vector2? {
        // Parallel directions give a zero cross product, so the division below yields an infinite
        // or NaN result instead of throwing.
        val crossD = direction cross other.direction
        val perpendicularOrigin = other.position - position

        // The parameter along this line at which it meets the other line.
        val t2 = (perpendicularOrigin cross other.direction) / crossD

        val point = position + (direction * t2)

        // The non-finite results of parallel or coincident lines are turned into null here.
        return if(point.x.isInfinite() || point.x.isNaN() || point.y.isInfinite() || point.y.isNaN()) {
            null
        } else {
            point
        }
    }

}
