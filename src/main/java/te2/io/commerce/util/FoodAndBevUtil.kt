package te2.io.commerce.util

import android.content.Context
import android.location.LocationManager

/**
 * Helpers for the food and beverage screens.
 */
object FoodAndBevUtil {

    /**
     * Whether the device's location services are on, by GPS or by network.
     */
    @JvmStatic
    fun isLocationServicesOn(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
