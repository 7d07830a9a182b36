package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.rotation

import com.pelvirel.maplayr.TouchManager
import com.pelvirel.maplayr.model.geometry.vector.Vector2

class MapRotationGestureListener(
    private val touchManager: TouchManager
) : RotationGestureDetector.RotationGestureListener {
    override fun onRotationBegin() = touchManager.handleRotationBegin()

    override fun onRotation(rotation: Float, focalPoint: Vector2): Boolean {
        touchManager.handleRotation(rotation, focalPoint)
        return true
    }

    override fun onRotationEnd() = touchManager.handleRotationEnd()
}
