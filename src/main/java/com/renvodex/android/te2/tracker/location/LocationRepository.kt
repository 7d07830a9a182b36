/*
 * Holds one process-wide location source: init builds it, and getInstance hands it out. It owns
 * the fused client, the LocationRequest and the callback. The callback writes each batch's newest
 * fix into lastLat, lastLong and lastAccuracy and into locationMutableLiveData, which starts and
 * stops the subscription as observers come and go. Map mode and permission changes edit the shared
 * request and then ask the LiveData to resubscribe so the new settings apply. It observes
 * background status forever, so going to the background drops updates.
 */
package com.renvodex.android.te2.tracker.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.android.te2.tracker.system.BackgroundStatusLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LocationRepository private constructor(context: Context, trackerConfig: TrackerConfig) {

    companion object {
        const val TAG = "LocationRepository"

        private const val LOCATION_UPDATE_FREQUENCY_TIME_FOREGROUND = 30000L
        private const val LOCATION_UPDATE_FREQUENCY_TIME_MAP_MODE = 5000L

        private lateinit var sLocationRepository:LocationRepository

        @Synchronized fun init(context: Context, trackerConfig: TrackerConfig) {
            // Calling this again replaces the instance that getInstance returns.
            sLocationRepository = LocationRepository(context, trackerConfig)
        }

        @Synchronized fun getInstance(): LocationRepository {
            if (!::sLocationRepository.isInitialized) {
                throw IllegalStateException("Call LocationRepository.init() before calling getInstance()")
            }
            return sLocationRepository
        }
    }

    /*
    compass bearing
     */
    val positionTracker = PositionTracker(context, trackerConfig)

    val compassBearingDegreesLiveData: LiveData<Float> = positionTracker.compassBearingDegreesMutableLiveData

    /*
    Fused location provider client, request and callback
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    /**
     * This single request is edited in place by init and mapModeEnabled; the provider only sees
     * the changes when subscribeToLocationUpdates passes it again.
     */
    internal val locationRequest = LocationRequest.create()

    internal val backgroundStatusLiveData = BackgroundStatusLiveData.getInstance()

    internal val locationCallback: LocationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            if (locationResult?.locations == null || locationResult.locations.isEmpty()) return
            // Only the batch's last location is used. It is set with value, not postValue, because
            // the callback is registered on the main looper.
            locationResult.locations.last().let { location ->
                updateLastKnown(location)
                locationMutableLiveData.value = location
            }
        }

    }

    /**
     * These stay zero until a fix arrives, either from the callback or from a last-known lookup.
     */
    var lastLat: Double = 0.0
    var lastLong: Double = 0.0
    var lastAccuracy: Float = 0.0f

    /**
     * This must be declared before the init block, because observeForever may call
     * BackgroundObserver at once, and that reads this field.
     */
    internal val locationMutableLiveData = LocationMutableLiveData(this, context)
    val locationLiveData: LiveData<Location?> = locationMutableLiveData

    init {
        //Setup location request
        locationRequest.apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // The starting interval is five times the foreground scan period; for example, a
            // period of 6000 gives 30000.
            interval = trackerConfig.foregroundScanPeriod * 5
        }
        GlobalScope.launch(Dispatchers.Main) {
            // Creates the client early and posts any last known location before an observer
            // subscribes.
            initFusedLocationProvider(context = context)
        }

        //Observe the background live data
        backgroundStatusLiveData.observeForever(BackgroundObserver(repository = this))
    }

    /*
    Map mode switches to high-accuracy, more frequent location updates
     */
    var mapModeEnabled: Boolean = false
        set(value) {
            when (value) {
                true -> {
                    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    locationRequest.interval = LOCATION_UPDATE_FREQUENCY_TIME_MAP_MODE
                }
                false -> {
                    locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    locationRequest.interval = LOCATION_UPDATE_FREQUENCY_TIME_FOREGROUND
                }
            }
            // Resubscribing is what hands the edited request to the provider. With no active
            // observers nothing happens, and the settings apply at the next subscribe.
            locationMutableLiveData.refreshLocationRequestIfActive()
            Log.v(TAG, "mapModeEnbled = $value")
            field = value
        }

    fun permissionsMayHaveChanged() {
        // Resubscribes so that a subscription which failed with a SecurityException is tried
        // again.
        locationMutableLiveData.refreshLocationRequestIfActive()
    }

    // Creates the client off the main thread and primes the last known location
    internal suspend fun initFusedLocationProvider(context: Context): FusedLocationProviderClient {
        // The client is returned only after the suspending last-known lookup finishes.
        return withContext(Dispatchers.Default) { getFusedLocationClient() }.apply {
            getLastKnownLocation(this, context)
        }
    }

    @SuppressLint("MissingPermission")
    internal suspend fun getLastKnownLocation(fusedLocationClient: FusedLocationProviderClient, context: Context): Location? =
        withContext(Dispatchers.Default) {
            // Without Play services this returns null instead of throwing; the exception is only
            // printed.
            if (!checkGooglePlayServices(context)) {
                IllegalStateException("Play services is unavailable on this device").printStackTrace()
                return@withContext null
            }
            try {
                val location = fusedLocationClient.lastLocation.let { if (it == null) return@withContext null else it.await()}
                // A null fix leaves the last* fields and the LiveData unchanged.
                if (location != null) {
                    updateLastKnown(location)
                    // postValue is needed because this runs on Dispatchers.Default, not on the
                    // main thread.
                    locationMutableLiveData.postValue(location)
                }
                return@withContext location
            } catch (e:SecurityException) {
                Log.e(TAG, "permissions error", e)
            }
            return@withContext null
        }

    private fun checkGooglePlayServices(context: Context):Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Suspend background method to get last known Location. You must handle the possibility of null Location being returned.
     */
    suspend fun getLastKnownLocation(context: Context): Location? {
        // Public overload that gets the shared client off the main thread and delegates, so it
        // also posts any fix to locationLiveData.
        return withContext(Dispatchers.Default) { getFusedLocationClient() }.run { getLastKnownLocation(this, context) }
    }

    private fun updateLastKnown(location: Location) {
        lastLat = location.latitude
        lastLong = location.longitude
        lastAccuracy = location.accuracy
    }

    internal fun getFusedLocationClient(): FusedLocationProviderClient {
        return fusedLocationClient
    }

}
