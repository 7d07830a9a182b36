/*
 * Captures the view's density, size, safe-area insets and light or dark mode when the object is
 * built. From these values it lazily derives the aspect ratio, the horizontal field of view, the
 * projection matrix and the allowed camera elevation range. computeDistance turns a radius into
 * the camera distance needed to fit that radius in both field-of-view angles, optionally reduced
 * by insets. getCameraElevation and elevationBounds both build on computeDistance. The lazy values
 * rely only on the fields captured here, so they do not follow later changes to the view.
 */
package com.pelvirel.maplayr.model.opengl.camera

import android.content.res.Configuration
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate
import com.pelvirel.maplayr.model.coordinate.MapPoint
import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.map.Bounds
import com.pelvirel.maplayr.model.map.MapContextImpl
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class MapViewContext internal constructor(internal val mapContextImpl: MapContextImpl, mapView: MapView) {
    enum class LightDarkMode {
        Light,
        Dark,
        Unspecified
    }

    val density = mapView.context.resources.displayMetrics.density
    val width = mapView.width
    val height = mapView.height
    val safeAreaInsets = mapView.safeAreaInsets
    /**
     * The night bits of uiMode are masked out, and any value other than yes or no maps to
     * Unspecified.
     */
    val lightDarkMode = when (mapView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> LightDarkMode.Dark
        Configuration.UI_MODE_NIGHT_NO -> LightDarkMode.Light
        else -> LightDarkMode.Unspecified
    }

    internal val viewSize: Vector2 by UnsyncronizedLazy {
        Vector2(
            x = width.toFloat(),
            y = height.toFloat()
        )
    }
    private val aspectRatio: Float by UnsyncronizedLazy {
        viewSize.x / viewSize.y
    }
    internal val horizontalFieldOfView: Float by UnsyncronizedLazy {
        // This derives the horizontal angle from the vertical one using tan(h/2) =
        // tan(v/2)·aspect. For example, with tan(v/2)=0.5 and aspect 2, tan(h/2)=1, so
        // h=2·atan(1).
        2.0f * atan((tan((fieldOfView / 2.0f)) * aspectRatio).toDouble()).toFloat()
    }
    /**
     * The perspective matrix is multiplied by a scale that negates y, which flips the vertical
     * axis.
     */
    internal val projectionMatrix: Matrix4 by UnsyncronizedLazy {
        Matrix4.perspective(
            safeAreaFieldOfView = fieldOfView,
            size = viewSize,
            safeAreaInsets = safeAreaInsets,
            near = nearPlane,
            far = farPlane
        ) * Matrix4.scale(
            vector = Vector3(1.0f, -1.0f, 1.0f)
        )
    }
    /**
     * For the lowest elevation, the divisor is 2 raised to the zoom levels between the root tiles
     * and maxZoomLevel, so a root zoom of 0 and a max of 18 give 1/262144. The safe-area height,
     * or the view height when that is not positive, is measured in tiles and turned into a
     * distance with the vertical half-angle.
     */
    internal val elevationBounds: Bounds<Float> by UnsyncronizedLazy {
        val minimumZoomElevation =
            (1.0f / (1 shl (mapContextImpl.defaultTerrain.maxZoomLevel - mapContextImpl.defaultTerrain.rootIndices.topLeft.zoom))).let {
                val safeAreaHeight = (safeAreaInsets.bottom - safeAreaInsets.top).toFloat()
                (safeAreaHeight.takeIf { it > 0 } ?: viewSize.y) / mapContextImpl.defaultTerrain.tileSize * it / 2.0f / tan(fieldOfView / 2.0f)
            }
        // For the highest elevation, half the diagonal of positionBounds must fit on screen.
        val maximumZoomElevation = computeDistance(
            mapContextImpl.positionBounds.let {
                (it.topLeft - it.bottomRight).length / 2.0f
            }
        )
        Bounds(minimumZoomElevation, maximumZoomElevation)
    }

    /**
     * The distance at which radius fills each half-angle is radius/tan(half-angle), divided by the
     * usable fraction of that axis; the larger result lets both axes fit. For example, radius 1, a
     * tangent of 1 and a proportion of 0.5 give 2.
     */
    private fun computeDistance(radius: Float, insets: Float? = null): Float {
        val insetProportion = if (insets != null) {
            getSafeAreaProportion(insets)
        } else {
            Vector2(1.0f, 1.0f)
        }

        return maxOf(
            radius / insetProportion.x / tan(horizontalFieldOfView / 2.0f),
            radius / insetProportion.y / tan(fieldOfView / 2.0f)
        )
    }

    /**
     * The elevation is raised to the minimum and then capped at the maximum, so the maximum wins
     * if the bounds overlap.
     */
    internal fun clampElevation(proposedElevation: Float) = proposedElevation.clamp(elevationBounds)

    // Computes the camera elevation needed to fit the given span around the coordinate into the viewport.
    internal fun getCameraElevation(coordinate: GeographicCoordinate, span: Double, insets: Double): Float {
        // Convert coordinates to map points:
        val startMapPoint: MapPoint = mapContextImpl.convertToMapPoint(coordinate)

        // Get world points of the center and of the edge at half the span to the east:
        val topWorldPoint: Vector3 = mapContextImpl.convertToWorldPoint(startMapPoint, 0.0f)
        val rightWorldPoint: Vector3 = mapContextImpl.convertToWorldPoint(
            mapContextImpl.convertToMapPoint(
                coordinate.coordinateAtDistanceWithBearing(span / 2.0, 90.0)
            ),
            0.0f
        )
        // The radius is a world-space length at height 0. The insets are per side in pixels, and
        // getSafeAreaProportion doubles them.
        return computeDistance(
            radius = (rightWorldPoint - topWorldPoint).length,
            insets = insets.toFloat()
        )
    }

    /**
     * Returns the fraction of each view dimension left after the safe-area insets and the
     * additional insets, which are applied to both sides. For example, a width of 1000, no
     * safe-area difference and 100 extra pixels give (1000−200)/1000 = 0.8.
     */
    internal fun getSafeAreaProportion(additionalInsetsPixels: Float = 0.0f): Vector2 {
        val insetsIncrease = additionalInsetsPixels * 2
        return Vector2(
            x = (viewSize.x - (safeAreaInsets.right - safeAreaInsets.left + insetsIncrease)) / viewSize.x,
            y = (viewSize.y - (safeAreaInsets.bottom - safeAreaInsets.top + insetsIncrease)) / viewSize.y
        )
    }

    companion object {
        /**
         * This is the vertical angle in radians, used with tan for the horizontal angle, the
         * elevations and the perspective matrix.
         */
        const val fieldOfView = 1.5707964f
        private const val nearPlane = 0.0001f
        private const val farPlane = 20f

        private fun Float.clamp(elevationBounds: Bounds<Float>) = min(max(this, elevationBounds.minimum), elevationBounds.maximum)

    }
}
