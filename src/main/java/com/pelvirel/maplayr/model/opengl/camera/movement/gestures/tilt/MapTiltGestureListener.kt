/*
 * Adapts the tilt detector's callbacks to the touch manager, one call per phase; onTilt always
 * reports the move as handled, whatever handleTilt does.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.tilt

import com.pelvirel.maplayr.TouchManager

class MapTiltGestureListener(
    private val touchManager: TouchManager
) : TiltGestureDetector.TiltGestureListener {
    override fun onTiltBegin() = touchManager.handleTiltBegin()

    override fun onTilt(verticalTranslation: Float): Boolean {
        touchManager.handleTilt(verticalTranslation)
        return true
    }

    override fun onTiltEnd() = touchManager.handleTiltEnd()
}
