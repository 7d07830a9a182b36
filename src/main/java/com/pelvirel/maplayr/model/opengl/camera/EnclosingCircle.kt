/*
 * Finds the smallest circle that encloses a list of geographic coordinates and returns it as a
 * geographic center plus a span. The coordinates are projected to planar map points and shuffled,
 * then a circle is grown one point at a time. Each point that falls outside the current circle
 * becomes a boundary point, and the circle is rebuilt from the earlier points by
 * fromBoundaryAndRemainingPoints. That method calls fromTwoBoundaryPointsAndRemainingPoints when
 * it needs a second boundary point, and that method uses fromThreePoints when it needs a third.
 * The planar result is then projected back to geographic values.
 */
package com.pelvirel.maplayr.model.opengl.camera

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection
import com.pelvirel.maplayr.model.geometry.point.Point2
import com.pelvirel.maplayr.model.geometry.point.cross
import kotlin.math.max

data class EnclosingCircle internal constructor(val center: GeographicCoordinate, val span: Double) {

    /**
     * A circle in planar map-point space; contains uses <=, so a point exactly on the edge counts
     * as inside.
     */
    data class Circle(val center: Point2, val radius: Double) {
        companion object {
            internal fun fromPointToPoint(from: Point2, to: Point2): Circle {
                // The midpoint is the center. Taking the larger of the two distances keeps both
                // endpoints inside despite rounding. For example, (0,0) and (4,0) give center
                // (2,0) and radius 2.
                val circleCenter = from.plus(to).div(2.0)
                return Circle(circleCenter, max(from.minus(circleCenter).length, to.minus(circleCenter).length))
            }

            // Calculate circle enclosing 3 points, ensuring equal distance to each point.
            internal fun fromThreePoints(a: Point2, b: Point2, c: Point2): Circle? {
                // Shifting the points so the center of their bounding box is the origin keeps the
                // values small before the products in the circumcenter formula.
                val base = Point2.minimum(a, b, c).plus(Point2.maximum(a, b, c)).div(2.0)
                val aLocal = a.minus(base)
                val bLocal = b.minus(base)
                val cLocal = c.minus(base)

                // This is the determinant term of the circumcenter formula. For a=(0,0), b=(2,0)
                // and c=(0,2), the base is (1,1), the local points are (-1,-1), (1,-1) and (-1,1),
                // and the dividend is 2·(2+2+0)=8.
                val centerDividend = 2.0 * (
                    aLocal.x * (bLocal.y - cLocal.y) +
                        bLocal.x * (cLocal.y - aLocal.y) +
                        cLocal.x * (aLocal.y - bLocal.y)
                    )
                return if (centerDividend == 0.0) { // If/when dividend is zero, all points lie on a single line.
                    null
                } else {
                    val xLocalBase = (
                        aLocal.squared * (bLocal.y - cLocal.y) +
                            bLocal.squared * (cLocal.y - aLocal.y) +
                            cLocal.squared * (aLocal.y - bLocal.y)
                        ) / centerDividend

                    val yLocalBase = (
                        aLocal.squared * (cLocal.x - bLocal.x) +
                            bLocal.squared * (aLocal.x - cLocal.x) +
                            cLocal.squared * (bLocal.x - aLocal.x)
                        ) / centerDividend

                    // For the example above, the local offset works out to (0,0), so the center is
                    // (1,1) and the radius is √2.
                    val center = Point2(base.x + xLocalBase, base.y + yLocalBase)
                    // Using the largest of the three distances ensures that rounding cannot leave
                    // one of the points just outside.
                    Circle(
                        center = center,
                        radius = maxOf(
                            a.minus(center).length,
                            b.minus(center).length,
                            c.minus(center).length
                        )
                    )
                }
            }

            /**
             * Returns a circle that passes through both boundary points and contains the remaining
             * points, starting from the circle that has them as a diameter. Containment is always
             * tested against that diameter circle, because circle is not reassigned. The sign of
             * cross sorts outside points into two groups, and points with cross equal to zero join
             * neither group. Within each group, the circle kept is the one whose center's cross
             * value is most extreme, which is largest for positive values and smallest for
             * negative ones.
             */
            internal fun fromTwoBoundaryPointsAndRemainingPoints(
                boundaryPoint0: Point2,
                boundaryPoint1: Point2,
                remainingPoints: List<Point2>
            ): Circle {
                var circle = fromPointToPoint(boundaryPoint0, boundaryPoint1)
                var counterClockwiseCircle: Circle? = null
                var clockwiseCircle: Circle? = null
                for (point in remainingPoints) {
                    // If entire circle contains point, no suitable boundary points exist:
                    if (!circle.contains(point)) {
                        val cross = boundaryPoint0.cross(boundaryPoint1, point)
                        val newCircle = fromThreePoints(boundaryPoint0, boundaryPoint1, point) ?: continue
                        // Test on which side of the current circle the new boundary point lies:
                        if (cross > 0 && (
                                counterClockwiseCircle == null ||
                                    boundaryPoint0.cross(boundaryPoint1, newCircle.center) >
                                    boundaryPoint0.cross(boundaryPoint1, counterClockwiseCircle.center)
                            )
                        ) {
                            counterClockwiseCircle = newCircle
                        } else if (cross < 0 && (
                                clockwiseCircle == null ||
                                    boundaryPoint0.cross(boundaryPoint1, newCircle.center) <
                                    boundaryPoint0.cross(boundaryPoint1, clockwiseCircle.center)
                                )
                        ) {
                            clockwiseCircle = newCircle
                        }
                    }
                }
                // All boundary points are invalid:
                return when {
                    // If no outside point gave a usable circle, the diameter circle already
                    // contains every remaining point.
                    counterClockwiseCircle == null && clockwiseCircle == null -> {
                        circle
                    }

                    counterClockwiseCircle != null && clockwiseCircle == null -> {
                        counterClockwiseCircle
                    }

                    counterClockwiseCircle == null && clockwiseCircle != null -> {
                        clockwiseCircle
                    }

                    else -> {
                        // When both sides produced a circle, the smaller one wins, and a tie goes
                        // to the counterclockwise circle.
                        if (counterClockwiseCircle!!.radius <= clockwiseCircle!!.radius) {
                            counterClockwiseCircle
                        } else {
                            clockwiseCircle
                        }
                    }
                }
            }

            /**
             * Returns a circle that has boundaryPoint on it and contains remainingPoints, in list
             * order. The first point outside the zero-radius start gives a diameter circle. Each
             * later outside point becomes the second boundary point, checked against only the
             * points before it.
             */
            internal fun fromBoundaryAndRemainingPoints(
                boundaryPoint: Point2,
                remainingPoints: List<Point2>
            ): Circle {
                var circle = Circle(boundaryPoint, 0.0)
                for ((index, point) in remainingPoints.withIndex()) {
                    // If entire circle contains point, no suitable boundary points exist:
                    if (!circle.contains(point)) {
                        circle = if (circle.radius == 0.0) { // If radius is 0, only testing circle center:
                            fromPointToPoint(from = boundaryPoint, to = point)
                        } else {
                            fromTwoBoundaryPointsAndRemainingPoints(
                                boundaryPoint0 = boundaryPoint,
                                boundaryPoint1 = point,
                                remainingPoints = remainingPoints.subList(fromIndex = 0, toIndex = index)
                            )
                        }
                    }
                }
                return circle
            }
        }

        /**
         * Compares against the center by Euclidean length.
         */
        internal fun contains(point: Point2) = point.minus(center).length <= radius
    }

    companion object {
        // Randomized incremental computation of the smallest circle enclosing all points.
        internal fun computeSmallestCircle(coordinates: List<GeographicCoordinate>, projection: MapProjection): EnclosingCircle? {
            // The points are projected so that planar geometry applies; the search itself never
            // works on latitude and longitude.
            val transformedMapPoints = coordinates.map { projection.geographicToMapPoint(it) }
            val mapPoints = transformedMapPoints.map { Point2(it) }
            // The random order gives the incremental algorithm its expected linear running time,
            // whatever the input order.
            val shuffledMapPoints = mapPoints.shuffled()

            // An empty coordinate list leaves this null, so the function returns null.
            var circle: Circle? = null
            for ((index, point) in shuffledMapPoints.withIndex()) {
                // The first point always rebuilds the circle; with an empty prefix this gives a
                // zero-radius circle at that point.
                if (circle == null || !circle.contains(point)) {
                    circle = Circle.fromBoundaryAndRemainingPoints(
                        boundaryPoint = point,
                        remainingPoints = shuffledMapPoints.subList(
                            fromIndex = 0,
                            toIndex = index
                        )
                    )
                }
            }

            circle?.let { foundCircle ->
                val center = projection.mapPointToGeographic(MapPoint(foundCircle.center.x, foundCircle.center.y))
                // This is a map point offset from the center by the radius along x. Twice its
                // geographic distance from the center gives the span as a diameter.
                val radius = projection.mapPointToGeographic(MapPoint(foundCircle.center.x + foundCircle.radius, foundCircle.center.y))
                val span = 2.0 * center.distanceTo(radius)
                return EnclosingCircle(center, span)
            } ?: run {
                return null
            }
        }
    }
}
