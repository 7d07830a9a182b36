/*
 * Routes each MotionEvent the map view receives through tilt, rotation, pan, scale, double-tap and
 * two-finger-tap detectors, whose listeners call back into the handle methods here, which forward
 * the gesture with a frame context to mapView.cameraPositionManager. A gestureMode state keeps
 * tilting apart from panning, rotating and scaling: each detector sees every event, but the
 * handlers check the mode before moving the camera. Render requests made during one dispatch are
 * merged into a single request issued once the dispatch is over.
 */
package com.pelvirel.maplayr

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ScrollView
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.doubleTap.DoubleTapGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.pan.MapPanGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.pan.PanGestureDetector
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.rotation.MapRotationGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.rotation.RotationGestureDetector
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.scale.MapScaleGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.tilt.MapTiltGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.tilt.TiltGestureDetector
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.twoFingerTap.MapTwoFingerTapGestureListener
import com.pelvirel.maplayr.model.opengl.camera.movement.gestures.twoFingerTap.TwoFingerTapGestureDetector

class TouchManager internal constructor(
    private val mapView: MapView,
) {
    /**
     * Kept as a field rather than created inline because leaving tilt mode calls onTiltReset on
     * it.
     */
    private val scaleListener = MapScaleGestureListener(mapView.context.resources.displayMetrics.density, this)
    /**
     * True between a scale begin or step and the scale end; the mode switch reads this flag, not
     * scaleResult, to decide whether scaling is in progress.
     */
    private var scaling = false
    private val scaleDetector = ScaleGestureDetector(mapView.context, scaleListener)

    private val rotationDetector = RotationGestureDetector(MapRotationGestureListener(this))

    private val panDetector = PanGestureDetector(mapView.context, MapPanGestureListener(this))

    private val doubleTapDetector = GestureDetector(mapView.context, DoubleTapGestureListener(this))

    private val twoFingerTapDetector = TwoFingerTapGestureDetector(mapView.context, MapTwoFingerTapGestureListener(this))

    private val tiltDetector = TiltGestureDetector(mapView.context, MapTiltGestureListener(this))

    // Supports composability between gestures that cannot be executed simultaneously
    private var gestureMode = GestureMode.Normal

    /**
     * Normal allows every gesture; Tilting blocks pan, rotation and scale; RotatingOrScaling
     * blocks tilt.
     */
    enum class GestureMode { Normal, Tilting, RotatingOrScaling }

    /**
     * True only while runDispatching runs its closure; requestRender then defers instead of
     * rendering.
     */
    private var dispatching = false
    /**
     * Set when a render was asked for during dispatch, and cleared when that render is issued.
     */
    private var renderPending = false

    var parentScrollView: ScrollView? = null

    // Render requests made while the closure runs are deferred until it has finished
    private fun <T> runDispatching(closure: () -> T): T {
        // The flag is reset in finally even if the closure throws, but the also block is reached
        // only on a normal return, so after an exception a deferred render waits until the next
        // dispatch ends.
        dispatching = true
        return try {
            closure()
        } finally {
            dispatching = false
        }.also {
            // Example: one move event that pans and scales calls requestRender several times, each
            // only setting renderPending, and yields one mapView.requestRender here.
            if (renderPending) {
                renderPending = false
                requestRender()
            }
        }
    }

    /**
     * Returns true if the view's own dispatch or any detector used the event, and always on
     * ACTION_DOWN so the rest of the gesture keeps arriving.
     */
    fun dispatchTouchEvent(event: MotionEvent, callSuperDispatchTouchEvent: (MotionEvent) -> Boolean): Boolean {
        return runDispatching {
            val eventTime = event.eventTime
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Stops an enclosing ScrollView from taking over the gesture; only ACTION_UP below
                // hands control back.
                parentScrollView?.requestDisallowInterceptTouchEvent(true)
            }

            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Runs before the detectors so the camera manager sees the touch-down before any
                // gesture callback of this event.
                handleActionDown()
            }

            // Rotation and pan count as not handled when no frame context is available, since
            // those detectors need one.
            val tiltResult = tiltDetector.onTouchEvent(event)
            val rotationResult = mapView.getMapViewFrameContext()?.let { rotationDetector.onTouchEvent(event, it) } ?: false
            val panResult = mapView.getMapViewFrameContext()?.let { panDetector.onTouchEvent(event, it) } ?: false
            val scaleResult = scaleDetector.onTouchEvent(event)
            val doubleTapResult = doubleTapDetector.onTouchEvent(event)
            val twoFingerTapResult = twoFingerTapDetector.onTouchEvent(event, eventTime)

            // Tilt takes precedence: if tilt and rotation both report in the same event while in
            // Normal, the mode becomes Tilting.
            if (gestureMode == GestureMode.Normal) {
                if (tiltResult) {
                    gestureMode = GestureMode.Tilting
                } else if (rotationResult || scaling) {
                    gestureMode = GestureMode.RotatingOrScaling
                }
            } else if (gestureMode == GestureMode.Tilting) {
                // Leaving Tilting resets the pan, rotation and scale state, and leaving
                // RotatingOrScaling resets the tilt state.
                if (!tiltResult) {
                    gestureMode = GestureMode.Normal
                    panDetector.onTiltReset()
                    rotationDetector.onTiltReset()
                    scaleListener.onTiltReset()
                }
            } else if (gestureMode == GestureMode.RotatingOrScaling) {
                if (!rotationResult && !scaling) {
                    gestureMode = GestureMode.Normal
                    tiltDetector.onRotateScaleReset()
                }
            }

            if (event.actionMasked == MotionEvent.ACTION_UP) {
                parentScrollView?.requestDisallowInterceptTouchEvent(false)
            }

            val result = callSuperDispatchTouchEvent(event)

            // Dispatching is true here, so this only marks a render as pending; every event
            // therefore ends with one render request.
            requestRender()

            result || tiltResult || panResult || scaleResult || rotationResult
                    || doubleTapResult || twoFingerTapResult || event.actionMasked == MotionEvent.ACTION_DOWN
        }
    }

    /**
     * Scaling is gated by this check as well.
     */
    private fun canPanOrRotate() = gestureMode == GestureMode.Normal || gestureMode == GestureMode.RotatingOrScaling

    private fun canTilt() = gestureMode == GestureMode.Normal || gestureMode == GestureMode.Tilting

    private fun handleActionDown() {
        // Without a frame context the camera call and the render are both skipped.
        mapView.cameraPositionManager.handleActionDown(mapView.getMapViewFrameContext() ?: return)
        requestRender()
    }

    fun handleDoubleTap(focalPoint: ScreenPointCoordinate) {
        mapView.cameraPositionManager.handleDoubleTap(mapView.getMapViewFrameContext() ?: return, focalPoint)
        requestRender()
    }

    fun handlePan(delta: Vector2) {
        if (canPanOrRotate()) {
            mapView.cameraPositionManager.handlePan(mapView.getMapViewFrameContext() ?: return, delta)
            requestRender()
        }
    }

    fun handlePanBegin() {
        if (canPanOrRotate()) {
            mapView.cameraPositionManager.handlePanBegin(mapView.getMapViewFrameContext() ?: return)
            requestRender()
        }
    }

    fun handlePanEnd() {
        if (canPanOrRotate()) {
            // End handlers pass the last two drawn frame contexts instead of a fresh one; if
            // either is null, nothing is forwarded and no render is requested.
            mapView.cameraPositionManager.handlePanEnd(
                mapView.currentDrawnMapViewFrameContext ?: return,
                mapView.previousDrawnMapViewFrameContext ?: return
            )
            requestRender()
        }
    }

    fun handleRotation(rotation: Float, focalPoint: Vector2) {
        if (canPanOrRotate()) {
            mapView.cameraPositionManager.handleRotation(
                mapView.getMapViewFrameContext() ?: return,
                rotation,
                focalPoint
            )
            requestRender()
        }
    }

    fun handleRotationBegin() {
        if (canPanOrRotate()) {
            mapView.cameraPositionManager.handleRotationBegin(mapView.getMapViewFrameContext() ?: return)
            requestRender()
        }
    }

    fun handleRotationEnd() {
        if (canPanOrRotate()) {
            mapView.cameraPositionManager.handleRotationEnd(
                mapView.currentDrawnMapViewFrameContext ?: return,
                mapView.previousDrawnMapViewFrameContext ?: return
            )
            requestRender()
        }
    }

    fun handleScale(scaleFactor: Float, focalPoint: ScreenPointCoordinate) {
        if (canPanOrRotate()) {
            // Set before the frame-context check, so the flag is true even when the camera call is
            // skipped.
            scaling = true
            mapView.cameraPositionManager.handleScale(
                mapView.getMapViewFrameContext() ?: return,
                scaleFactor,
                focalPoint
            )
            requestRender()
        }
    }

    fun handleScaleBegin() {
        if (canPanOrRotate()) {
            scaling = true
            mapView.cameraPositionManager.handleScaleBegin(mapView.getMapViewFrameContext() ?: return)
            requestRender()
        }
    }

    fun handleScaleEnd() {
        if (canPanOrRotate()) {
            // Skipped while in Tilting, since canPanOrRotate is false then, so the flag keeps its
            // value until a later scale end.
            scaling = false
            mapView.cameraPositionManager.handleScaleEnd(
                mapView.currentDrawnMapViewFrameContext ?: return,
                mapView.previousDrawnMapViewFrameContext ?: return
            )
            requestRender()
        }
    }

    fun handleTilt(y: Float) {
        if (canTilt()) {
            mapView.cameraPositionManager.handleTilt(
                mapView.getMapViewFrameContext() ?: return,
                y
            )
            requestRender()
        }
    }

    fun handleTiltBegin() {
        if (canTilt()) {
            mapView.cameraPositionManager.handleTiltBegin(mapView.getMapViewFrameContext() ?: return)
            requestRender()
        }
    }

    fun handleTiltEnd() {
        if (canTilt()) {
            mapView.cameraPositionManager.handleTiltEnd(
                mapView.currentDrawnMapViewFrameContext ?: return,
                mapView.previousDrawnMapViewFrameContext ?: return
            )
            requestRender()
        }
    }

    fun handleTwoFingerTap(focalPoint: ScreenPointCoordinate) {
        mapView.cameraPositionManager.handleTwoFingerTap(
            mapView.getMapViewFrameContext() ?: return,
            focalPoint
        )
        requestRender()
    }

    /**
     * Inside dispatchTouchEvent the request is deferred to the end of the dispatch; outside it,
     * for example from a double-tap callback fired later, it goes straight to the map view.
     */
    internal fun requestRender() {
        if (!dispatching) {
            mapView.requestRender()
        } else {
            renderPending = true
        }
    }
}
