/*
 * Passes the screen position of a double tap to the touch manager.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.doubleTap

import android.view.GestureDetector
import android.view.MotionEvent
import com.pelvirel.maplayr.TouchManager
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate

class DoubleTapGestureListener(
    private val touchManager: TouchManager,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true from onDown makes GestureDetector keep reporting the rest of the sequence,
     * including the double tap.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val point = ScreenPointCoordinate(e.x, e.y)
        touchManager.handleDoubleTap(point)
        return true
    }
}
