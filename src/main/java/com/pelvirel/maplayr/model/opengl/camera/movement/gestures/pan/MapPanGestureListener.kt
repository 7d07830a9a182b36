package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.pan

import com.pelvirel.maplayr.TouchManager
import com.pelvirel.maplayr.model.geometry.vector.Vector2

/**
 * This is a just a quick little wrapper around the touch manager to translate the pan gesture detector callback
 */
class MapPanGestureListener(
    private val touchManager: TouchManager
) : PanGestureDetector.PanGestureListener {

    /**
     * Always reports the pan as consumed.
     */
    override fun onPan(delta: Vector2): Boolean {
        touchManager.handlePan(delta)
        return true
    }

    /**
     * Begin and end events are forwarded unchanged, so the manager sees the same order the
     * detector sends.
     */
    override fun onPanBegin() = touchManager.handlePanBegin()

    override fun onPanEnd() = touchManager.handlePanEnd()
}
