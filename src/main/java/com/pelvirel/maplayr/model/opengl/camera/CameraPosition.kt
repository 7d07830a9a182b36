/*
 * Holds one camera pose (lateral x/y, elevation, rotation, tilt and an animating flag) and builds
 * from it the view matrix, its inverse and the combined projection-view matrix used for rendering.
 * Every field is a val, so the matrices built from them keep matching the pose, and a changed pose
 * is made through copy. A pose can also be turned into a saved state scaled by view height, or
 * into a getter that keeps returning the same pose.
 */
package com.pelvirel.maplayr.model.opengl.camera

import com.pelvirel.maplayr.model.geometry.matrix.Matrix4
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.unaryMinus
import com.pelvirel.maplayr.model.state.CameraPositionState
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import kotlin.math.PI
import kotlin.math.tan

data class CameraPosition(val x: Float, val y: Float, val elevation: Float, val rotation: Float, val tilt: Float, val isAnimating: Boolean) {

    constructor(lateralPosition: Vector2, elevation: Float, rotation: Float, tilt: Float, isAnimating: Boolean) : this(lateralPosition.x, lateralPosition.y, elevation, rotation, tilt, isAnimating)

    internal val lateralPosition by UnsyncronizedLazy { Vector2(x, y) }

    private val cameraPositionMatrix by UnsyncronizedLazy {
        // Applied right to left: pan to the lateral position, rotate, tilt, then move back by the elevation
        Matrix4.translation(Vector3(0f, 0f, -elevation)) *
            Matrix4.rotation(Vector3(1f, 0f, 0f), tilt) *
            Matrix4.rotation(Vector3(0f, 0f, 1f), -rotation) *
            Matrix4.translation(Vector3(-lateralPosition, 0f))
    }

    /**
     * Inverse of the view matrix, mapping camera space back to world space.
     */
    internal val cameraPositionMatrixInverse by UnsyncronizedLazy { cameraPositionMatrix.inverse }

    /**
     * The projection is multiplied on the left, so points go world to camera to clip space; the
     * projection is read from the context on each call, not kept here.
     */
    internal fun getCameraPositionProjectionMatrix(mapViewContext: MapViewContext): Matrix4 = mapViewContext.projectionMatrix * cameraPositionMatrix

    /**
     * Splits the Vector2 back into x and y for the generated data-class copy; named calls that
     * pass lateralPosition pick this overload.
     */
    internal fun copy(
        lateralPosition: Vector2 = this.lateralPosition,
        elevation: Float = this.elevation,
        rotation: Float = this.rotation,
        tilt: Float = this.tilt,
        isAnimating: Boolean = this.isAnimating
    ) = copy(lateralPosition.x, lateralPosition.y, elevation, rotation, tilt, isAnimating)

    internal fun saveState(mapViewContext: MapViewContext): CameraPositionState {
        // tan(π/4) is 1, so the coefficient is elevation over view height: elevation 500 with
        // height 1000 gives about 0.5; a height of zero gives an infinite or NaN value.
        val elevationCoefficient = (tan(PI.toFloat() / 4f) * elevation) / mapViewContext.height
        return CameraPositionState(lateralPosition, rotation, tilt, elevationCoefficient)
    }

    internal fun toCameraPositionGetter(): CameraPositionGetter {
        // Same position, but never animating
        val copy = copy(isAnimating = false)
        return object : CameraPositionGetter {
            // Ignores the context and returns the pose captured above on every call.
            override fun calculate(mapViewContext: MapViewContext) = copy
        }
    }
}
