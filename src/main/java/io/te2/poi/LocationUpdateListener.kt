package io.te2.poi

import com.renvodex.te2.core.model.Position

/**
 * Interface that provides callbacks for location updates
 */
interface LocationUpdateListener {

  /**
   * Called when we receive an updated position from GPS
   * @param position [Position] with updated location details
   */
  fun onLocationUpdate(position: Position?)

  /**
   * Called when the device's orientation changes (the user changes the direction they are facing).
   * @param orientationInDegrees The new orientation in degrees
   */
  @Deprecated("")
  fun onOrientationUpdate(orientationInDegrees: Float)

  /**
   * Called when we subscribe for location updates.
   */
  fun onLocationTurnedOn()

  /**
   * Called when we unsubscribe from location updates.
   */
  fun onLocationTurnedOff()
}
