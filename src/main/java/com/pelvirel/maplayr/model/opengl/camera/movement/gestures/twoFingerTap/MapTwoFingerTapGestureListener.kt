/*
 * Forwards each two-finger tap's focal point from the detector to the touch manager's
 * handleTwoFingerTap and always reports the tap as consumed.
 */
package com.pelvirel.maplayr.model.opengl.camera.movement.gestures.twoFingerTap

import com.pelvirel.maplayr.TouchManager
import com.pelvirel.maplayr.model.coordinate.ScreenPointCoordinate

internal class MapTwoFingerTapGestureListener(
    private val touchManager: TouchManager
) : TwoFingerTapGestureDetector.TwoFingerTapGestureListener {
    override fun onTwoFingerTap(focalPoint: ScreenPointCoordinate): Boolean {
        touchManager.handleTwoFingerTap(focalPoint)
        return true
    }
}
