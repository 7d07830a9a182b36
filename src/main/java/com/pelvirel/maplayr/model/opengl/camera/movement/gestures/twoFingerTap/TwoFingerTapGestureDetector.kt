/*
 * Recognises a two-finger tap from the MotionEvents passed to onTouchEvent along with the caller's
 * event time. ACTION_DOWN records the first pointer and the start time, and ACTION_POINTER_DOWN
 * records a second pointer. MOVE and POINTER_UP events keep the latest positions of the tracked
 * pointer IDs. On ACTION_UP the detector checks the elapsed time against the system tap timeout
 * and each pointer's travel against the scaled touch slop, and then reports the midpoint of the
 * two last positions to the listener.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.twoFingerTap

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate

internal class TwoFingerTapGestureDetector(
    context: Context,
    private val listener: TwoFingerTapGestureListener
) {

    /**
     * The event time of ACTION_DOWN. It is compared with tapTimeout, which is in milliseconds, so
     * the caller's event times must be in milliseconds too.
     */
    private var downTime: Long = 0
    /**
     * Set once a second pointer has gone down in this gesture and stays true after that pointer
     * lifts, until the next ACTION_DOWN.
     */
    private var secondFingerDown = false
    private val tapTimeout: Int = ViewConfiguration.getTapTimeout()
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Squared once so that ACTION_UP can compare squared travel distances, e.g. a slop of 8 px
     * gives 64.
     */
    private val touchSlopSquared = touchSlop * touchSlop

    /**
     * Pointer IDs rather than indexes are kept because indexes shift as pointers come and go; -1
     * means no pointer is tracked in that slot.
     */
    private var firstPointerId: Int = -1
    private var secondPointerId: Int = -1

    /**
     * Positions where each pointer went down, used as the origin for measuring travel.
     */
    private var firstDownPosition: ScreenPointCoordinate = ScreenPointCoordinate(0f, 0f)
    private var secondDownPosition: ScreenPointCoordinate = ScreenPointCoordinate(0f, 0f)
    /**
     * Latest known positions. They are kept after a pointer is released, so ACTION_UP compares the
     * last position seen before each lift.
     */
    private var firstPosition: ScreenPointCoordinate = ScreenPointCoordinate(0f, 0f)
    private var secondPosition: ScreenPointCoordinate = ScreenPointCoordinate(0f, 0f)

    /**
     * Refreshes the positions of whichever pointers are still tracked, looking up each one's
     * current index by its ID.
     */
    private fun updatePointers(event: MotionEvent) {
        if (firstPointerId != -1) {
            val firstPointerIndex = event.findPointerIndex(firstPointerId)
            firstPosition = ScreenPointCoordinate(event.getX(firstPointerIndex), event.getY(firstPointerIndex))
        }
        if (secondPointerId != -1) {
            val secondPointerIndex = event.findPointerIndex(secondPointerId)
            secondPosition = ScreenPointCoordinate(event.getX(secondPointerIndex), event.getY(secondPointerIndex))
        }
    }

    /**
     * Clears the tracked slot whose ID matches the lifting pointer; an untracked pointer changes
     * nothing. Callers run updatePointers first so the final position is captured before the ID is
     * dropped.
     */
    private fun releasePointer(event: MotionEvent) {
        val releasedPointerId = event.getPointerId((event.actionIndex))
        when (releasedPointerId) {
            firstPointerId -> firstPointerId = -1
            secondPointerId -> secondPointerId = -1
        }
    }

    fun onTouchEvent(motionEvent: MotionEvent, motionEventTime: Long): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = motionEventTime
                // A new gesture starts, so pointers left over from the previous one are forgotten.
                firstPointerId = -1
                secondPointerId = -1
                firstPointerId = motionEvent.getPointerId(motionEvent.actionIndex)
                // On ACTION_DOWN the only pointer is at index 0, which motionEvent.x and
                // motionEvent.y read.
                firstDownPosition = ScreenPointCoordinate(motionEvent.x, motionEvent.y)
                firstPosition = firstDownPosition
                secondFingerDown = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A pointer is accepted only while no second pointer is tracked, so a third finger
                // is ignored while the second is down.
                if (secondPointerId == -1) {
                    secondPointerId = motionEvent.getPointerId(motionEvent.actionIndex)
                    secondDownPosition = ScreenPointCoordinate(
                        motionEvent.getX(motionEvent.actionIndex),
                        motionEvent.getY(motionEvent.actionIndex)
                    )
                    secondPosition = secondDownPosition
                    // Refreshes the first pointer's position at the moment the second one lands.
                    if(firstPointerId != -1) {
                        val firstPointerIndex = motionEvent.findPointerIndex(firstPointerId)
                        firstPosition = ScreenPointCoordinate(
                            motionEvent.getX(firstPointerIndex),
                            motionEvent.getY(firstPointerIndex)
                        )
                    }
                    secondFingerDown = true
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Captures the lifting pointer's final position before it is untracked.
                updatePointers(motionEvent)
                releasePointer(motionEvent)
            }
            MotionEvent.ACTION_UP -> {
                updatePointers(motionEvent)
                releasePointer(motionEvent)

                // Measured from the first finger's down to the last finger's up, so the whole
                // gesture must fit in the tap timeout, e.g. down at 1000 and up at 1090 gives 90.
                val deltaTime = motionEventTime - downTime

                // The squared vector length is compared against the
                // squared slop.
                val firstPointerTranslationSquared = (firstDownPosition - firstPosition).length.let { it * it }
                val firstPointerStill = firstPointerTranslationSquared <= touchSlopSquared

                val secondPointerTranslationSquared = (secondDownPosition - secondPosition).length.let { it * it }
                val secondPointerStill = secondPointerTranslationSquared <= touchSlopSquared

                // A tap needs a second finger, a short duration and both fingers staying within the slop
                if (deltaTime <= tapTimeout && secondFingerDown && firstPointerStill && secondPointerStill) {
                    // Midpoint of the two last positions, e.g. (100, 200) and (300, 400) give
                    // (200, 300).
                    val focalPoint = (firstPosition + secondPosition) / 2f
                    listener.onTwoFingerTap(focalPoint)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no tracked pointers is not consumed.
                if (firstPointerId == -1 && secondPointerId == -1) return false
                updatePointers(motionEvent)
            }
            else -> return false
        }
        return true
    }

    /**
     * Receives the focal point of each detected tap; the detector ignores the returned value.
     */
    internal interface TwoFingerTapGestureListener {
        fun onTwoFingerTap(focalPoint: ScreenPointCoordinate): Boolean
    }
}
