/*
 * Turns raw touch events into pan callbacks by tracking the centroid of the pointers that are
 * down. A move counts only once the summed centroid movement reaches a 20 dp slop. Then onPanBegin
 * fires, and each move reports the centroid shift converted into world coordinates through the
 * frame context. ACTION_DOWN clears all state. Pointer changes re-centre the centroid, so adding
 * or lifting a finger causes no jump. ACTION_UP ends the pan, and onTiltReset forces the slop to
 * be crossed again in the middle of a gesture.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.pan

import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.geometry.vector.Vector2

/**
 * This class is able to detect either a single pointer pan gesture or a multi-pointer pan gesture (averaging).
 */
class PanGestureDetector(
    context: Context,
    private val panGestureListener: PanGestureListener
) {
    interface PanGestureListener {
        fun onPanBegin()

        fun onPan(delta: Vector2): Boolean

        fun onPanEnd()
    }

    private var previousCoordinate: ScreenPointCoordinate? = null

    private var currentCoordinate: ScreenPointCoordinate? = null

    private var panning = false

    /*
     * Accumulates the distance towards panning; reset on ACTION_DOWN, on tilt reset
     * and when a pan ends
     */
    private var accumulatedDistance = 0F

    /**
     * 20 dp converted to pixels for this display's density. Accumulated centroid movement is
     * compared against this value.
     */
    private var touchSlop: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        20F,
        context.resources.displayMetrics
    )

    // Running mean of the values
    private fun average(values: Iterable<Float>): Float = values.foldIndexed(0F) { index, acc, value ->
        when (index) {
            // The (n+1)th value gets weight 1/(n+1), which keeps a running mean. For 2, 4, 6 the
            // result goes 2, then 3, then 3·2/3 + 6/3 = 4. An empty input yields 0.
            0 -> value
            else -> (1 / (index + 1F)).let { (1 - it) * acc + it * value }
        }
    }

    private fun reset() {
        previousCoordinate = null
        currentCoordinate = null
        resetPanning()
    }

    /**
     * Averages the pointer positions, skipping the pointer at ignorePointerIndex when one is
     * given.
     */
    private fun MotionEvent.centroid(ignorePointerIndex: Int? = null): ScreenPointCoordinate = (0 until pointerCount).map {
        if (ignorePointerIndex == null || it != ignorePointerIndex) {
            ScreenPointCoordinate(getX(it), getY(it))
        } else null
    }.filterNotNull().let {
        ScreenPointCoordinate(
            average(it.map(ScreenPointCoordinate::x)),
            average(it.map(ScreenPointCoordinate::y))
        )
    }

    private fun resetPanning() {
        accumulatedDistance = 0F
        panning = false
    }

    fun onTiltReset() {
        // A pointer may still be down on the screen, but the panning state is reset
        resetPanning()
    }

    /**
     * Down and up events return true so the event stream continues. Moves return false before
     * panning and the listener's result afterwards.
     */
    fun onTouchEvent(motionEvent: MotionEvent, mapViewFrameContext: MapViewFrameContext): Boolean {
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_DOWN -> {
                // Reset if we're a single pointer at the start of the pan gesture
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) reset()
                // The next move then measures from the centroid that includes the new pointer, so
                // the extra finger moves nothing.
                previousCoordinate = currentCoordinate
                currentCoordinate = motionEvent.centroid()
                true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                previousCoordinate = currentCoordinate
                // The lifting pointer is still present in this event, so it is left out by its
                // actionIndex.
                currentCoordinate = motionEvent.centroid(motionEvent.actionIndex)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                val previous = currentCoordinate
                previousCoordinate = previous
                // A move is expected only after a down event has set currentCoordinate; without
                // one, this throws.
                previous!!
                val current = motionEvent.centroid()
                currentCoordinate = current

                if (!panning) {
                    // The slop adds up path length rather than net displacement, so small
                    // back-and-forth moves also count toward it.
                    accumulatedDistance += (current - previous).length
                    if (accumulatedDistance >= touchSlop) {
                        panning = true
                        panGestureListener.onPanBegin()
                    }
                }

                // The move that crosses the slop already reports its own delta.
                if (panning) {
                    // Both points are converted before subtracting, so the delta is in world units
                    // rather than pixels.
                    val prev = mapViewFrameContext.convertScreenPointToWorldPoint(previous)
                    val curr = mapViewFrameContext.convertScreenPointToWorldPoint(current)
                    panGestureListener.onPan(curr - prev)
                } else false
            }
            MotionEvent.ACTION_UP -> {
                // onPanEnd fires only if a pan began, and only after the state has been reset.
                if (panning) {
                    resetPanning()
                    panGestureListener.onPanEnd()
                }
                true
            }
            else -> false
        }
    }
}
