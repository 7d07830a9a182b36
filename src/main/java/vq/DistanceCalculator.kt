package vq

import android.location.Location
import app.poi2.Poi

/**
 * The distance, in metres, from the user's last location (handed in by the screens' location updates) to a POI;
 * null while no location is known or when the POI has no usable coordinates. The explore, home and list screens
 * name it `vq.DistanceCalculator`, the POI details and favourites `distance.DistanceCalculator`.
 */
class DistanceCalculator {
    @Volatile private var userLocation: Location? = null

    fun setUserLocation(location: Location) {
        userLocation = location
    }

    fun calculateDistance(poi: Poi): Double? {
        val from = userLocation ?: return null
        val to = poi.location?.toLocation() ?: return null
        return from.distanceTo(to).toDouble()
    }

    fun calculate(poi: Poi?): Double? = poi?.let(::calculateDistance)
}
