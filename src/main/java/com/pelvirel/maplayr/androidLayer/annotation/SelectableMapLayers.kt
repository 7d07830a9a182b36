/*
 * Picks which child view a single tap selects, and either applies that selection or only reports
 * whether it would change. Every touch event goes to a gesture detector. The detector's validate
 * callback calls handleSingleTap with action false, so nothing is changed. Its onSingleTap
 * callback calls it with action true, which updates isSelected on the children. A child may supply
 * its own hit test through CustomHitRegister; otherwise its hit rectangle decides.
 * multipleSelection switches between single-choice and toggle behaviour.
 */
package com.pelvirel.maplayr.androidLayer.annotation

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.singleTap.SingleTapGestureListener

open class SelectableMapLayers (
    context : Context
) : MapLayers(context) {
    val gestureDetector = GestureDetector(
        context,
        SingleTapGestureListener(
            validate = {
                handleSingleTap(it, false)
            },
            onSingleTap = {
                handleSingleTap(it, true)
            }
        )
    )

    /**
     * Lets a child narrow its tappable area to parts of itself. Its full hit rectangle is still
     * used for the distance ranking.
     */
    interface CustomHitRegister {
        fun isPointInView(x : Int, y : Int) : Boolean
    }

    class ViewDistance(
        val view : View,
        val distance : Float
    )

    var multipleSelection = false

    // Returns whether the tap changes any selection; the change is only applied when action is true.
    internal open fun handleSingleTap(
        focalPoint: ScreenPointCoordinate,
        action : Boolean
    ) : Boolean {
        // Of all children hit by the tap, keeps the one whose hit-rectangle centre is closest. For
        // example, a tap at (10,10) on a child with hit rect (0,0,20,40) lies 10 from its centre
        // (10,20). The result is null when nothing is hit.
        val view = children
            .mapNotNull { view ->
                val visibleRect = when (view) {
                    is CustomHitRegister -> if (view.isPointInView(focalPoint.x.toInt(), focalPoint.y.toInt())) {
                        Rect().apply { view.getHitRect(this) }
                    } else {
                        null
                    }
                    else -> {
                        Rect().also {
                            view.getHitRect(it)
                        }.let { visibleRect ->
                            if (visibleRect.contains(focalPoint.x.toInt(), focalPoint.y.toInt())) {
                                visibleRect
                            } else {
                                null
                            }
                        }
                    }
                }
                visibleRect?.let {
                    ViewDistance(
                        view = view,
                        distance = (focalPoint - ScreenPointCoordinate(
                            visibleRect.centerX().toFloat(),
                            visibleRect.centerY().toFloat()
                        )).length
                    )
                }
            }
            .minByOrNull { it.distance }
            ?.view

        var anyAction = false

        // In single-selection mode every other selected child is cleared, so a tap on empty space
        // deselects all and still counts as a change.
        if (!multipleSelection) {
            children
                .forEach { foundView ->
                    if (foundView != view && foundView.isSelected) {
                        anyAction = true
                        if (action) foundView.isSelected = false
                    }
                }
        }

        view?.let { viewToSelect->
            val targetState = !multipleSelection || !viewToSelect.isSelected
            if (viewToSelect.isSelected != targetState) {
                anyAction = true
                if (action) viewToSelect.isSelected = targetState
            }
        }

        return anyAction
    }

    /**
     * Every touch event is handed to the detector, and the detector's result is returned.
     */
    override fun onTouchEvent(event: MotionEvent) : Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
