package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.scale

import android.view.ScaleGestureDetector
import com.pelvirel.maplayr.TouchManager
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate

/**
 * Turns pinches into zooming about the pinch's focal point. A pinch begins only once the fingers'
 * span has changed by the scale slop, so a two-finger drag or tilt does not zoom.
 */
class MapScaleGestureListener(
    density: Float,
    private val touchManager: TouchManager
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private val scaleSlop = SCALE_SLOP_DP * density
    private var startSpan: Float? = null
    private var scaling = false

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        startSpan = detector.currentSpan
        scaling = false
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val start = startSpan ?: return false
        if (!scaling) {
            if (Math.abs(detector.currentSpan - start) < scaleSlop) return false
            scaling = true
            touchManager.handleScaleBegin()
        }
        touchManager.handleScale(detector.scaleFactor, ScreenPointCoordinate(detector.focusX, detector.focusY))
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (scaling) {
            touchManager.handleScaleEnd()
        }
        onTiltReset()
    }

    /** Forgets a pinch in progress, as when a tilt took the gesture over. */
    fun onTiltReset() {
        startSpan = null
        scaling = false
    }

    private companion object {
        const val SCALE_SLOP_DP = 20f
    }
}
