/*
 * Lets a caller adjust a proposed camera pose before it is used. Clamped keeps each field within
 * limits: the map context clamps position, the view context clamps elevation, rotation is wrapped
 * into one turn and tilt is kept between 0 and π/4. Clamped never reads the time argument and
 * passes the animating flag through unchanged.
 */
package com.pelvirel.maplayr.model.opengl.camera

import com.pelvirel.maplayr.model.geometry.vector.Vector2
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

interface CameraPositionInterceptor {
    fun intercept(cameraPosition: CameraPosition, time: Long, mapViewContext: MapViewContext): CameraPosition

    object Clamped : CameraPositionInterceptor {
        const val minimumTilt: Float = 0f
        const val maximumTilt: Float = PI.toFloat() / 4f

        override fun intercept(cameraPosition: CameraPosition, time: Long, mapViewContext: MapViewContext): CameraPosition = with(cameraPosition) {
            CameraPosition(
                lateralPosition = mapViewContext.mapContextImpl.clampPosition(Vector2(x, y)),
                elevation = mapViewContext.clampElevation(elevation),
                rotation = normalizeAngle(rotation),
                tilt = clampTilt(tilt),
                isAnimating = isAnimating
            )
        }

        private fun normalizeAngle(proposedAngle: Float): Float {
            // Kotlin % keeps the sign of the dividend, so negative angles give a negative
            // remainder.
            val rotationRemainder = proposedAngle % (2 * PI.toFloat())
            // sign(2π) is 1, so only a nonzero negative remainder gets one turn added: -π/2
            // becomes 3π/2, while 5π becomes π and is kept.
            return if (rotationRemainder != 0f && sign(rotationRemainder) != sign(2 * PI.toFloat())) {
                rotationRemainder + 2 * PI.toFloat()
            } else {
                rotationRemainder
            }
        }

        /**
         * Tilt 1.0 rad is above π/4 (about 0.785) and becomes 0.785, and negative tilt becomes 0.
         */
        private fun clampTilt(proposedTilt: Float): Float = min(max(proposedTilt, minimumTilt), maximumTilt)
    }
}
