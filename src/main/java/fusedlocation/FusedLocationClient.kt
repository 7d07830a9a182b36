package fusedlocation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Play services' fused location provider client (there are no Play services under Robolectric): the
 * location services that the search map, explore and parking screens request updates and the last location from
 * (they name it `locationclient.LocationClient`, `locationservice.LocationServiceProvider`, `location.LocationServices`,
 * and R8's `uu.b_2`/`mu.e_2`). It runs on the platform's [LocationManager] (GPS provider): each fix reaches the
 * callback as a [LocationResult].
 */
@SuppressLint("MissingPermission")
class FusedLocationClient(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** Updates at the request's interval and distance, handed to [callback] on the main thread until removed. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback) {
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult.create(listOf(location))) }
        listeners.put(callback, listener)?.let(manager::removeUpdates)
        manager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, request.intervalMillis, request.minUpdateDistanceMeters, listener,
            Looper.getMainLooper(),
        )
    }

    /** Stops the updates that [callback] was given (the explore screen's, when it leaves). */
    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let(manager::removeUpdates)
    }

    /** Stops every update that this client was asked for (the parking screen's, when it leaves). */
    fun removeAllLocationUpdates() = listeners.keys.toList().forEach(::removeLocationUpdates)

    /** The last known location (null when there is none), as a completed task. */
    fun getLastLocation(): Task<Location?> = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
}
