package location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The device's last known location, shared by the app: the main activity hands it each fix (a one-off request's
 * result, and the fused provider's updates through [locationCallback]); view models follow it as a flow, null until
 * the first fix.
 */
class LocationListener {
    private val lastLocation = MutableStateFlow<Location?>(null)

    val location: StateFlow<Location?> = lastLocation.asStateFlow()

    /** Whether a fix is known (the offer repository combines it with the venues it resolves). */
    val locationState: Flow<Boolean> = lastLocation.map { it != null }

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { onLocationChanged(it) }
        }
    }

    fun onLocationChanged(location: Location) {
        lastLocation.value = location
    }
}
