/*
 * Runs location, beacon and geofence tracking for a single venue and forwards venue, beacon and
 * geofence events to a listener, the data provider, database loggers and the shared current-venue
 * LiveData. The constructor can first fetch an AppConfig and copy its values into TrackerConfig.
 * Only then does it run init, which builds the LocationTracker, sets up AltBeacon scan periods and
 * calls start. Calls to start, stop and restart do nothing until init has set isInitialized. start
 * attaches three SystemTracker observers that push Bluetooth, location-mode and network changes
 * into the LocationTracker, and stop removes them.
 */
package com.renvodex.android.te2.tracker

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.renvodex.android.te2.tracker.dataprovider.DefaultTrackerDataProvider
import com.renvodex.android.te2.tracker.dataprovider.TrackerDataProvider
import com.renvodex.android.te2.tracker.location.GeofenceRepository
import com.renvodex.android.te2.tracker.location.GeofenceTransitionEvent
import com.renvodex.android.te2.tracker.location.LocationEventListener
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.android.te2.tracker.location.LocationTracker
import com.renvodex.android.te2.tracker.location.PositionTracker
import com.renvodex.android.te2.tracker.location.beacon.BeaconRepository
import com.renvodex.android.te2.tracker.logger.beacons.BeaconLoggerRepository
import com.renvodex.android.te2.tracker.logger.geofence.GeofenceLoggerRepository
import com.renvodex.android.te2.tracker.logger.venuemonitor.VenueMonitorRepository
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import com.renvodex.android.te2.tracker.system.BackgroundStatusLiveData
import com.renvodex.android.te2.tracker.system.SystemTracker
import com.renvodex.android.te2.tracker.system.location.LocationState
import com.renvodex.android.te2.tracker.system.network.NetworkDetails
import com.renvodex.te2.core.entity.GeofenceEntity
import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.BeaconInfo
import org.altbeacon.beacon.BeaconManager

/**
 * Receives venue enter and exit callbacks as the LocationTracker's LocationEventListener. A null
 * beaconRepository means no beacon enter or exit events are observed, while systemTracker is
 * dereferenced with !! in start, stop, restart and isLocationOn.
 */
class SingleVenueTrackerModule(
    context: Context,
    beaconRepository: BeaconRepository?,
    trackerConfig: TrackerConfig,
    trackerDataProvider: DefaultTrackerDataProvider,
    systemTracker: SystemTracker?,
    positionTracker: PositionTracker,
    loadNetworkConfig: Boolean
) : LocationEventListener {
    /**
     * Set only in init from initBeaconManager's result; setBackgroundMode checks it so the
     * BeaconManager's background mode is only changed after its scan periods were configured here.
     */
    private var isBeaconManagerInitialized = false
    /**
     * Becomes true inside init just before init's own call to start, so that first start passes
     * its guard.
     */
    private var isInitialized = false
    /**
     * Null until init runs, which may happen later, after the AppConfig task completes;
     * setMapModeEnabled therefore uses a safe call.
     */
    private var locationTracker: LocationTracker? = null
    private val context: Context
    private val trackerConfig: TrackerConfig
    private val trackerDataProvider: DefaultTrackerDataProvider
    private val systemTracker: SystemTracker?
    private val positionTracker: PositionTracker
    /**
     * Remembered so that a map-mode choice made before init is applied once the LocationTracker
     * exists.
     */
    private var mapModeEnabled = false

    /**
     * True only when both trackers exist and each reports itself started.
     */
    val isStarted: Boolean
        get() = systemTracker != null && systemTracker.isStarted && locationTracker != null && locationTracker!!.isStarted

    val isLocationOn: Boolean
        get() = systemTracker!!.isLocationOn
    /**
     * The observers are built once in the constructor so that stop can remove the same instances
     * start registered; each ignores null values.
     */
    private val mBluetoothObserver: Observer<Boolean?>
    private val locationStateObserver: Observer<LocationState?>
    private val mNetworkDetailsObserver: Observer<NetworkDetails?>
    private var mTrackerEventListener: TrackerEventListener? = null
    /**
     * Shared instance that venueEntered and venueExited update with the latest venue boundary
     * transition.
     */
    private val mCurrentVenueIdMutableLiveData: CurrentVenueIdLiveData
    /**
     * Order matters: the tracker is created and given this listener, then the beacon manager is
     * configured from trackerConfig, which the AppConfig callback may already have updated, and
     * only after isInitialized is true can start do anything. Every call also adds another forever
     * observer on the background status.
     */
    private fun init() {
        locationTracker = LocationTracker(
            context, trackerDataProvider as TrackerDataProvider, trackerConfig, positionTracker
        )
        locationTracker!!.setLocationEventListener(this)
        isBeaconManagerInitialized = initBeaconManager()
        isInitialized = true
        start()
        locationTracker!!.setMapModeEnabled(mapModeEnabled)
        // Background status is forwarded to the beacon manager; null values are ignored.
        BackgroundStatusLiveData.getInstance().observeForever { isInBackground ->
            if (isInBackground != null) setBackgroundMode(isInBackground)
        }
    }

    /**
     * Returns false without touching the BeaconManager when beacon scanning is disabled, the
     * device has no Bluetooth adapter, or the adapter is off. Otherwise it copies the four scan
     * periods from trackerConfig and returns true.
     */
    private fun initBeaconManager(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!trackerConfig.beaconScanningEnabled || bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return false
        }
        val beaconManager = BeaconManager.getInstanceForApplication(context)
        beaconManager.setForegroundBetweenScanPeriod(trackerConfig.foregroundBetweenScanPeriod)
        beaconManager.setBackgroundBetweenScanPeriod(trackerConfig.backgroundBetweenScanPeriod)
        beaconManager.setForegroundScanPeriod(trackerConfig.foregroundScanPeriod)
        beaconManager.setBackgroundScanPeriod(trackerConfig.backgroundScanPeriod)
        return true
    }

    /**
     * Acts only when scanning is enabled and initBeaconManager succeeded.
     */
    private fun setBackgroundMode(isInBackground: Boolean) {
        if (trackerConfig.beaconScanningEnabled && isBeaconManagerInitialized) {
            val beaconManager = BeaconManager.getInstanceForApplication(context)
            beaconManager.setBackgroundMode(isInBackground)
        }
    }

    /**
     * Cycles the system tracker and then starts the location tracker. Unlike start, it neither
     * checks permissions nor registers observers.
     */
    fun restart() {
        if (isInitialized) {
            systemTracker!!.stop()
            systemTracker.start()
            locationTracker!!.start()
        }
    }

    /**
     * Always starts the system tracker and attaches its observers. The location tracker is started
     * only when it is not already running, some location permission is granted and location is on.
     */
    fun start() {
        if (isInitialized) {
            systemTracker!!.start()
            // The permission flags are pushed into the LocationTracker before its start call so
            // that start runs with them already set.
            if (!locationTracker!!.isStarted && (systemTracker.hasFineLocationPermission() || systemTracker.hasCoarseLocationPermission()) && systemTracker.isLocationOn) {
                locationTracker!!.setHasLocationPermission(true)
                // The network flag is set to true only when both the permission is held and the
                // network is on; otherwise it is left unchanged here.
                if (systemTracker.hasNetworkStatePermission() && systemTracker.isNetworkOn) {
                    locationTracker!!.setHasNetworkPermission(true)
                }
                if (systemTracker.hasBluetoothPermission()) {
                    val bluetoothOn = systemTracker.isBluetoothOn
                }
                locationTracker!!.start()
                // Asks for a fix right after starting instead of waiting for the first scheduled
                // update.
                locationTracker!!.forceLocationUpdate()
            }
            // observeForever with an instance that is already registered as a forever observer on
            // the same LiveData does not add a second subscription, so repeated start calls do not
            // multiply callbacks.
            systemTracker.bluetoothStateLiveData.observeForever(mBluetoothObserver)
            systemTracker.locationStateLiveData.observeForever(locationStateObserver)
            systemTracker.networkDetailsLiveData.observeForever(mNetworkDetailsObserver)
            // Called after the observers are attached.
            systemTracker.trackSystemState()
        }
    }

    /**
     * Reverses start: both trackers stop and the three observers are detached.
     */
    fun stop() {
        if (isInitialized) {
            systemTracker!!.stop()
            locationTracker!!.stop()
            systemTracker.bluetoothStateLiveData.removeObserver(mBluetoothObserver)
            systemTracker.locationStateLiveData.removeObserver(locationStateObserver)
            systemTracker.networkDetailsLiveData.removeObserver(mNetworkDetailsObserver)
        }
    }

    /**
     * Stores the flag for a later init and forwards it if the tracker already exists.
     */
    fun setMapModeEnabled(enabled: Boolean) {
        mapModeEnabled = enabled
        locationTracker?.setMapModeEnabled(enabled)
    }

    fun setTrackerEventListener(listener: TrackerEventListener) {
        mTrackerEventListener = listener
    }

    /**
     * Notifies the listener, records the enter in the database when one is configured, then may
     * publish a transition of 616 for this venue.
     */
    override fun venueEntered(venueId: String) {
        Log.d(TAG, "venueEntered: $venueId")
        if (mTrackerEventListener != null) {
            mTrackerEventListener!!.venueEntered(venueId)
        }
        if (trackerConfig.appDatabase != null) {
            VenueMonitorRepository
                .monitorVenueEnter(trackerConfig.appDatabase, venueId, true)
        }
        val currentVenueId = mCurrentVenueIdMutableLiveData.value
        // && binds tighter than ||, so a value is posted when nothing is current, or when the same
        // venue is current with a transition other than 616. Example: current {"A", 523} and
        // venueEntered("A") posts {"A", 616}; current {"B", 523} and venueEntered("A") posts
        // nothing.
        if (currentVenueId == null || currentVenueId.venueId == venueId && currentVenueId.boundaryTransition != 616
        ) {
            val venueBoundaryTransition: VenueBoundaryTransition =
                VenueBoundaryTransition.Builder().setBoundaryTransition(616).setVenueId(
                    venueId
                ).build()
            Log.d(TAG, "venueEntered: venueId")
            // postValue hands the value to the main thread, so observers receive it
            // asynchronously.
            mCurrentVenueIdMutableLiveData.postValue(venueBoundaryTransition)
        }
    }

    /**
     * Mirrors venueEntered, using transition 523 and the exit monitor.
     */
    override fun venueExited(venueId: String) {
        Log.d(TAG, "venueExited: $venueId")
        if (mTrackerEventListener != null) {
            mTrackerEventListener!!.venueExited(venueId)
        }
        if (trackerConfig.appDatabase != null) {
            VenueMonitorRepository
                .monitorVenueExit(trackerConfig.appDatabase, venueId, true)
        }
        val currentVenueId = mCurrentVenueIdMutableLiveData.value
        // Example: current {"A", 616} and venueExited("A") posts {"A", 523}; a second
        // venueExited("A") posts nothing because 523 is already set.
        if (currentVenueId == null || currentVenueId.venueId == venueId && currentVenueId.boundaryTransition != 523
        ) {
            val venueBoundaryTransition: VenueBoundaryTransition =
                VenueBoundaryTransition.Builder().setBoundaryTransition(523).setVenueId(
                    venueId
                ).build()
            Log.d(TAG, "venueExited: venueId")
            mCurrentVenueIdMutableLiveData.postValue(venueBoundaryTransition)
        }
    }

    /**
     * Called when the user enters a beacon's range.
     */
    private fun onBeaconEntered(beaconInfo: BeaconInfo) {
        // Tags the beacon event with the last known location, or with 0.0, 0.0 and accuracy 0 when
        // no location has been received yet.
        var locationUpdate: Location?
        val locationRepository: LocationRepository = LocationRepository.getInstance()
        var accuracy = 0f
        var lat = 0.0
        var lng = 0.0
        // `also` stores the LiveData value into locationUpdate before the null test, so the !!
        // reads below see the tested value.
        if (locationRepository.locationLiveData.value.also { locationUpdate = it } != null) {
            lat = locationUpdate!!.latitude
            lng = locationUpdate!!.longitude
            accuracy = locationUpdate!!.accuracy
        }
        // The final true marks an enter; onBeaconExited passes false for the same call.
        trackerDataProvider.trackBeaconChanged(
            beaconInfo.proximityUUID,
            beaconInfo.major,
            beaconInfo.minor,
            lat,
            lng,
            accuracy,
            true
        )
        // The database log is written only when trackerConfig has an appDatabase.
        if (trackerConfig.appDatabase != null) {
            BeaconLoggerRepository.logBeaconEnter(
                trackerConfig.appDatabase,
                beaconInfo,
                true
            )
        }
    }

    /**
     * Called when the user exits a beacon's range.
     */
    private fun onBeaconExited(beaconInfo: BeaconInfo) {
        // Same location fallback as onBeaconEntered: zeros when no location is known.
        var locationUpdate: Location?
        val locationRepository: LocationRepository = LocationRepository.getInstance()
        var accuracy = 0f
        var lat = 0.0
        var lng = 0.0
        if (locationRepository.locationLiveData.value.also { locationUpdate = it } != null) {
            lat = locationUpdate!!.latitude
            lng = locationUpdate!!.longitude
            accuracy = locationUpdate!!.accuracy
        }
        // false marks an exit for the data provider.
        trackerDataProvider.trackBeaconChanged(
            beaconInfo.proximityUUID,
            beaconInfo.major,
            beaconInfo.minor,
            lat,
            lng,
            accuracy,
            false
        )
        if (trackerConfig.appDatabase != null) {
            BeaconLoggerRepository.logBeaconExit(
                trackerConfig.appDatabase,
                beaconInfo,
                true
            )
        }
    }

    /**
     * Builds a GeofenceEntity and logs the enter only when a tracker event listener is set and a
     * database is configured; the listener itself is not called here.
     */
    private fun onGeofenceEntered(id: String, lat: Double, lng: Double) {
        Log.d(TAG, "onGeofenceEntered: $id")
        if (mTrackerEventListener != null) {
            val geofenceEntity = GeofenceEntity()
            geofenceEntity.latitude = lat
            geofenceEntity.longitude = lng
            geofenceEntity.id = id
            if (trackerConfig.appDatabase != null) {
                GeofenceLoggerRepository.logGeofenceEnter(
                    trackerConfig.appDatabase, geofenceEntity, true
                )
            }
        }
    }

    /**
     * Same as onGeofenceEntered, except that it also returns early with a warning when
     * TrackerModule.instance is null.
     */
    private fun onGeofenceExited(id: String, lat: Double, lng: Double) {
        Log.d(TAG, "onGeofenceExited: $id")
        if (mTrackerEventListener != null) {
            if (TrackerModule.instance == null) {
                Log.w(TAG, "onChanged: trackerModule is null")
                return
            }
            val geofenceEntity = GeofenceEntity()
            geofenceEntity.latitude = lat
            geofenceEntity.longitude = lng
            geofenceEntity.id = id
            if (trackerConfig.appDatabase != null) {
                GeofenceLoggerRepository.logGeofenceExit(
                    trackerConfig.appDatabase, geofenceEntity, true
                )
            }
        }
    }

    companion object {
        private val TAG = SingleVenueTrackerModule::class.java.simpleName
    }

    /**
     * Fields are assigned before the config fetch so that the async callbacks and init can read
     * them. The geofence and beacon subscriptions are registered after init has either run or been
     * scheduled.
     */
    init {
        // Bluetooth on or off is passed to the LocationTracker as its Bluetooth permission flag.
        mBluetoothObserver = object : Observer<Boolean?> {
            override fun onChanged(isTurnedOn: Boolean?) {
                if (isTurnedOn != null) {
                    locationTracker!!.setHasBluetoothPermission(isTurnedOn)
                }
            }
        }
        locationStateObserver = object : Observer<LocationState?> {
            override fun onChanged(locationState: LocationState?) {
                if (locationState != null) {
                    // Any state other than STATE_LOCATION_MODE_OFF counts as location being on.
                    val locationOn = LocationState.STATE_LOCATION_MODE_OFF != locationState
                    locationTracker!!.setHasLocationPermission(locationOn)
                }
            }
        }
        mNetworkDetailsObserver = object : Observer<NetworkDetails?> {
            override fun onChanged(networkDetails: NetworkDetails?) {
                if (networkDetails != null) {
                    // Only the network-state permission from the details is passed on, not whether
                    // the network is connected.
                    locationTracker!!.setHasNetworkPermission(networkDetails.isHasNetworkStatePermission)
                }
            }
        }
        mCurrentVenueIdMutableLiveData = CurrentVenueIdLiveData.instance
        this.context = context
        this.trackerConfig = trackerConfig
        this.trackerDataProvider = trackerDataProvider
        this.systemTracker = systemTracker
        this.positionTracker = positionTracker
        // When a network config is wanted, init is deferred until the fetch task finishes, whether
        // it succeeds or fails.
        if (loadNetworkConfig) {
            val appConfigTask = trackerDataProvider.fetchAppConfig()
            appConfigTask.addOnSuccessListener(object : OnSuccessListener<AppConfig?> {
                override fun onSuccess(appConfig: AppConfig?) {
                    // Each section of the AppConfig is applied only when present; missing sections
                    // keep trackerConfig's current values.
                    val beaconConfig = appConfig!!.beacon
                    if (beaconConfig != null) {
                        // Each period is multiplied by 1000 before storing, so an
                        // insideVenueForegroundScanPeriod of 2 sets foregroundScanPeriod to 2000.
                        trackerConfig.foregroundScanPeriod =
                            (beaconConfig.insideVenueForegroundScanPeriod * 1000).toLong()
                        trackerConfig.foregroundBetweenScanPeriod =
                            (beaconConfig.insideVenueForegroundBetweenScanPeriod * 1000).toLong()
                        trackerConfig.backgroundScanPeriod =
                            (beaconConfig.insideVenueBackgroundScanPeriod * 1000).toLong()
                        trackerConfig.backgroundBetweenScanPeriod =
                            (beaconConfig.insideVenueBackgroundBetweenScanPeriod * 1000).toLong()
                        Log.i(TAG,
                            "beaconConfig set from API: { ForegroundScanPeriod = " + trackerConfig.foregroundScanPeriod
                                .toString() + ", ForegroundBetweenScanPeriod = " + trackerConfig.foregroundBetweenScanPeriod
                                .toString() + ", BackgroundScanPeriod = " + trackerConfig.backgroundScanPeriod
                                .toString() + ", BackgroundBetweenScanPeriod = " + trackerConfig.backgroundBetweenScanPeriod
                                .toString() + "}")
                    }
                    val mapModeConfig = appConfig.mapModeLocationUpdates
                    if (mapModeConfig != null) {
                        // fastestInterval sets the map-mode time the same way (5 becomes 5000),
                        // while distanceFilter is copied unchanged.
                        trackerConfig.locationUpdateFrequencyTime = (mapModeConfig.fastestInterval
                            .toLong() * 1000)
                        trackerConfig.locationUpdateFrequencyDistance = mapModeConfig.distanceFilter
                        Log.i(
                            TAG,
                            "madModeCongi set from API: { LocationUpdateFrequencyTime = " + trackerConfig.locationUpdateFrequencyTime
                                .toString() + ", LocationUpdateFrequencyDistance = " + trackerConfig.locationUpdateFrequencyDistance
                                .toString() + "}"
                        )
                    }
                    val locationNormalConfig = appConfig.normalLocationUpdates
                    if (locationNormalConfig != null) {
                        // The low-frequency distance comes from the distance filter and the time
                        // from the interval, so an interval of 30 sets the time to 30000.
                        trackerConfig.locationUpdateFrequencyDistanceLow =
                            locationNormalConfig.distanceFilter.toFloat()
                        trackerConfig.locationUpdateFrequencyTimeLow =
                            locationNormalConfig.interval * 1000L
                        Log.i(
                            TAG,
                            "locationNormalConfig set from API: { LocationUpdateFrequencyTimeLow = " + trackerConfig.locationUpdateFrequencyTimeLow
                                .toString() + ", LocationUpdateFrequencyDistanceLow = " + trackerConfig.locationUpdateFrequencyDistanceLow
                                .toString() + "}"
                        )
                    }
                    val accuracyThreshold = appConfig.locationUpdateAccuracyThreshold
                    // -1 means no threshold was sent, so the existing locationAccuracyThreshold is
                    // kept.
                    if (accuracyThreshold != -1) {
                        trackerConfig.locationAccuracyThreshold = accuracyThreshold.toFloat()
                        Log.i(
                            TAG,
                            "locationAccuracyThreshold set from Api: locationAccuracyThreshold = " + trackerConfig.locationAccuracyThreshold
                        )
                    }
                    val apiTrackerConfig = appConfig.tracker
                    if (apiTrackerConfig != null) {
                        // Scaled by 1000 like the other timings, so an uploadDelay of 30 becomes
                        // 30000.
                        trackerConfig.uploadDelay = apiTrackerConfig.uploadDelay * 1000
                        Log.i(TAG,
                            "uploadDelay set from Api: uploadDelay = " + trackerConfig.uploadDelay)
                    }
                    // Called after every value above is copied, so initBeaconManager and the
                    // LocationTracker are built from the API values.
                    init()
                }
            })
            appConfigTask.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    // On failure, init still runs with trackerConfig as it was passed in.
                    init()
                }
            })
        } else {
            // Without a network config, init runs synchronously during construction.
            init()
        }
        // Only GEOFENCE_TRANSITION_ENTER and GEOFENCE_TRANSITION_EXIT are handled; other
        // transition types and null events are ignored.
        GeofenceRepository.instance.geofenceTransitionLiveData
            .observeForever { geofenceTransitionEvent: GeofenceTransitionEvent? ->
                if (geofenceTransitionEvent != null) {
                    val geofenceTransition = geofenceTransitionEvent.geofenceTransition
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        onGeofenceEntered(
                            geofenceTransitionEvent.id,
                            geofenceTransitionEvent.location.latitude,
                            geofenceTransitionEvent.location.longitude
                        )
                    }
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        onGeofenceExited(
                            geofenceTransitionEvent.id,
                            geofenceTransitionEvent.location.latitude,
                            geofenceTransitionEvent.location.longitude
                        )
                    }
                }
            }
        // Subscribe to BeaconExitLiveData provided by beaconrepository
        beaconRepository?.onBeaconExitedLiveData?.observeForever { beaconInfo: BeaconInfo? -> if (beaconInfo != null) onBeaconExited(beaconInfo) }
        // Subscribe to BeaconEnterLiveData provided by beaconrepository
        beaconRepository?.onBeaconEnteredLiveData?.observeForever { beaconInfo: BeaconInfo? -> if (beaconInfo != null) onBeaconEntered(beaconInfo) }
    }
}
