package parkingspot

import app.map.events.FindMyParkingSpotEvent

/** The parking screen's save button: the car stands at the current location. */
object OnSaveMyVehicleLocationButtonClick : FindMyParkingSpotEvent()

/** The parking screen's delete button: the saved spot is dropped. */
object OnDeleteParkingSpotClick : FindMyParkingSpotEvent()
