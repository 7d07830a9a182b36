/*
 * Follows two fingers through one touch stream. A second finger coming down records a baseline,
 * and each move checks against that baseline until a tilt begins. From then on, each move reports
 * how far the fingers' midpoint moved since the last move. Any finger lifting ends the tilt.
 * startY, previousY and tilting are shared by these steps, and onRotateScaleReset clears all three
 * together.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.tilt

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Detects two fingers side by side moving up or down together. A tilt begins once both have moved
 * the touch slop in the same vertical direction while the line between them stays near horizontal;
 * each move then reports the vertical distance the fingers moved, in pixels.
 */
class TiltGestureDetector(
    context: Context,
    private val tiltGestureListener: TiltGestureListener
) {
    interface TiltGestureListener {
        fun onTiltBegin()

        fun onTilt(verticalTranslation: Float): Boolean

        fun onTiltEnd()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    /**
     * Heights of fingers 0 and 1 when the second finger came down; null means there is no
     * baseline, so moves are ignored.
     */
    private var startY: FloatArray? = null
    private var previousY: Float? = null
    private var tilting = false

    fun onRotateScaleReset() {
        startY = null
        previousY = null
        tilting = false
    }

    fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A third finger does not replace the baseline.
                if (motionEvent.pointerCount == 2) {
                    startY = floatArrayOf(motionEvent.getY(0), motionEvent.getY(1))
                    previousY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2f
                }
                tilting
            }
            MotionEvent.ACTION_MOVE -> {
                val start = startY
                val previous = previousY
                if (motionEvent.pointerCount < 2 || start == null || previous == null) return tilting
                val dy0 = motionEvent.getY(0) - start[0]
                val dy1 = motionEvent.getY(1) - start[1]
                // Both fingers must pass the slop in the same direction: with a slop of 8, dy0 =
                // 10 and dy1 = 12 begin a tilt, while dy0 = 10 and dy1 = -12 do not.
                if (!tilting && abs(dy0) >= touchSlop && abs(dy1) >= touchSlop && (dy0 > 0) == (dy1 > 0) && isSideBySide(motionEvent)) {
                    tilting = true
                    tiltGestureListener.onTiltBegin()
                }
                val y = (motionEvent.getY(0) + motionEvent.getY(1)) / 2f
                previousY = y
                // The first report is only the last step, not the slop already moved.
                if (tilting) tiltGestureListener.onTilt(y - previous)
                tilting
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (tilting) tiltGestureListener.onTiltEnd()
                onRotateScaleReset()
                false
            }
            else -> tilting
        }
    }

    private fun isSideBySide(motionEvent: MotionEvent): Boolean {
        val angle = abs(atan2(motionEvent.getY(1) - motionEvent.getY(0), motionEvent.getX(1) - motionEvent.getX(0)))
        // Side by side means the line between the fingers lies within MAX_ANGLE radians of
        // horizontal, either way: fingers at (0, 0) and (100, 40) give atan2(40, 100) ≈ 0.38,
        // which passes.
        return angle < MAX_ANGLE || angle > Math.PI - MAX_ANGLE
    }

    private companion object {
        const val MAX_ANGLE = 0.5f
    }
}
