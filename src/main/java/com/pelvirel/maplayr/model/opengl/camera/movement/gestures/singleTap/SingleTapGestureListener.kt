package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.singleTap

import android.view.GestureDetector
import android.view.MotionEvent
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate

/**
 * Claims a touch only when validate says a tap there would do something, and then calls onSingleTap
 * once the tap is confirmed.
 */
class SingleTapGestureListener(
    private val validate: (ScreenPointCoordinate) -> Boolean,
    private val onSingleTap: (ScreenPointCoordinate) -> Boolean
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = validate(ScreenPointCoordinate(e.x, e.y))

    override fun onSingleTapUp(e: MotionEvent): Boolean = onSingleTap(ScreenPointCoordinate(e.x, e.y))
}
