/*
 * A pixel position on the view with simple arithmetic and a path into world space. The point
 * becomes normalised device coordinates, is unprojected through the inverse camera-projection
 * matrix into a ray, and that ray meets the terrain plane to give a world x/y. A top-level helper
 * gives the midpoint of two points.
 */
package com.pelvirel.maplayr.model.coordinate

import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.plane.Plane
import com.pelvirel.maplayr.model.geometry.ray.Ray
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector4
import kotlin.math.sqrt

data class ScreenPointCoordinate(val x: Float, val y: Float) {
    internal constructor(vector: Vector2) : this(vector.x, vector.y)

    internal operator fun plus(other: ScreenPointCoordinate): ScreenPointCoordinate {
        return ScreenPointCoordinate(this.x + other.x, this.y + other.y)
    }

    internal operator fun minus(other: ScreenPointCoordinate): ScreenPointCoordinate {
        return ScreenPointCoordinate(this.x - other.x, this.y - other.y)
    }

    internal fun getAsWorldPoint(
        cameraPositionProjectionMatrixInverse: Matrix4,
        terrainPlane: Plane,
        viewWidth: Float,
        viewHeight: Float
    ): Vector2 {
        // The intersection's z is dropped, leaving only the position on the plane.
        val ray = this.toRay(cameraPositionProjectionMatrixInverse, viewWidth, viewHeight)
        val intersection = ray.intersectionWith(terrainPlane)
        return Vector2(intersection.x, intersection.y)
    }

    internal fun toRay(cameraPositionProjectionMatrixInverse: Matrix4, viewWidth: Float, viewHeight: Float): Ray {
        val normalizedDeviceCoordinates: Vector2 = this.toNormalizedDeviceCoords(viewWidth, viewHeight)

        // NDC depths 1 and -1 are the far and near clip planes. A w of 1 makes them homogeneous
        // points.
        val farScreenPoint = Vector4(normalizedDeviceCoordinates.x, normalizedDeviceCoordinates.y, 1f, 1f)
        val nearScreenPoint = Vector4(normalizedDeviceCoordinates.x, normalizedDeviceCoordinates.y, -1f, 1f)

        val nearWorldPoint = cameraPositionProjectionMatrixInverse * nearScreenPoint
        val farWorldPoint = cameraPositionProjectionMatrixInverse * farScreenPoint

        // Dividing by w undoes the perspective projection, so w must not be zero.
        val nearWorldPointPerspectiveDivide = nearWorldPoint / nearWorldPoint.w
        val farWorldPointPerspectiveDivide = farWorldPoint / farWorldPoint.w

        // The direction is near minus far, normalised, and the returned ray starts at the near
        // point.
        val direction = (nearWorldPointPerspectiveDivide - farWorldPointPerspectiveDivide).xyz.normalized

        return Ray(nearWorldPointPerspectiveDivide.xyz, direction)
    }

    private fun toNormalizedDeviceCoords(viewWidth: Float, viewHeight: Float): Vector2 {
        // Maps x from 0..width to -1..1 and flips y so the top edge is +1. For example, with width
        // 1000, x 250 gives -0.5, and y 0 gives 1.
        return Vector2(2 * this.x / viewWidth - 1, -(2 * this.y / viewHeight - 1))
    }

    internal operator fun div(factor: Float): ScreenPointCoordinate {
        return ScreenPointCoordinate(this.x / factor, this.y / factor)
    }

    internal val length: Float get() = sqrt(this.x * this.x + this.y * this.y).toFloat()
}

/**
 * Averages each axis, so (0,0) and (10,4) give (5,2).
 */
fun centrePoint(
    a: ScreenPointCoordinate,
    b: ScreenPointCoordinate
): ScreenPointCoordinate = ScreenPointCoordinate(
    (a.x + b.x) / 2.0f,
    (a.y + b.y) / 2.0f
)
