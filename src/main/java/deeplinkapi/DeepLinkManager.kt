package deeplinkapi

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.location.provider.ProviderProperties
import android.os.SystemClock

/**
 * The in-park deep link's mock location: the GPS provider becomes a test provider at the park's coordinates. Android
 * throws SecurityException unless the app is the device's mock-location app (the main activity logs it).
 */
class DeepLinkManager(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun enableMockLocation(latitude: Double, longitude: Double) {
        val provider = LocationManager.GPS_PROVIDER
        locationManager.addTestProvider(
            provider, false, false, false, false, true, true, true,
            ProviderProperties.POWER_USAGE_LOW, ProviderProperties.ACCURACY_FINE
        )
        locationManager.setTestProviderEnabled(provider, true)
        locationManager.setTestProviderLocation(provider, Location(provider).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 1f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}
