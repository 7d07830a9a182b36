package parkinginfo

import java.util.Date

/**
 * The saved parking spot (FindMyParkingSpotViewModel and its state also name it `parking.` and
 * `app.parking.`): where the car stands, when it was saved and the path of its photo.
 */
data class ParkingSpotInfo(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val savedDate: Date? = null,
    val photoPath: String? = null,
)
