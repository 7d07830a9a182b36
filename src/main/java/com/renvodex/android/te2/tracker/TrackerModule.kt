/*
 * Wires the tracker together and is the single entry point for it. Constructing it stores the
 * object in the companion instance and sets up the location, beacon, network, geofence and
 * permission LiveData sources. It attaches permanent observers that turn each emission into
 * tracking calls on the data provider and writes to the optional app database. With a multi-venue
 * URL configured, a per-venue SingleVenueTrackerModule is created and discarded as venue-boundary
 * transitions arrive; otherwise one such module is built up front. start and stop toggle the
 * bluetooth and location-state observers and forward to the current per-venue module; the
 * observers attached in init are never removed.
 */
package com.renvodex.android.te2.tracker

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.gms.location.Geofence
import com.renvodex.android.te2.tracker.dataprovider.DefaultTrackerDataProvider
import com.renvodex.android.te2.tracker.location.GeofenceRepository
import com.renvodex.android.te2.tracker.location.GeofenceTransitionEvent
import com.renvodex.android.te2.tracker.location.LocationEventListener
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.android.te2.tracker.location.LocationValidator
import com.renvodex.android.te2.tracker.location.PositionTracker
import com.renvodex.android.te2.tracker.location.beacon.BeaconRepository
import com.renvodex.android.te2.tracker.logger.beacons.BeaconLoggerRepository
import com.renvodex.android.te2.tracker.logger.geofence.GeofenceLoggerRepository
import com.renvodex.android.te2.tracker.logger.locationpermission.LocationPermissionsRepository
import com.renvodex.android.te2.tracker.logger.locationpermission.PermissionStaticsLiveDataRepository
import com.renvodex.android.te2.tracker.logger.venuemonitor.VenueMonitorRepository
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.MultiVenueMonitoringWorker
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import com.renvodex.android.te2.tracker.standingoffer.StandingOfferWorker
import com.renvodex.android.te2.tracker.system.BackgroundStatusLiveData
import com.renvodex.android.te2.tracker.system.SystemTracker
import com.renvodex.android.te2.tracker.system.location.LocationState
import com.renvodex.android.te2.tracker.system.network.NetworkDetails
import com.renvodex.android.te2.tracker.system.network.NetworkDetailsLiveData
import com.renvodex.android.te2.tracker.system.network.NetworkDetailsRepository
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.GeofenceEntity
import com.renvodex.te2.core.entity.LocationPermissionsEntity
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionState
import com.renvodex.te2.core.model.RegionEvent

import org.altbeacon.beacon.powersave.BackgroundPowerSaver

/**
 * com.renvodex.android.te2.tracker
 * Main class that must be interacted with for the tracker, see constructor for interactions
 */
class TrackerModule(private val context: Context,
    val trackerConfig: TrackerConfig,
    loadNetworkConfig: Boolean
) : LocationEventListener {
    /**
     * Receives every tracking call made here: location, beacon, venue and message actions. It is
     * also passed into each SingleVenueTrackerModule, so both layers report through the same
     * provider.
     */
    private val trackerDataProvider: DefaultTrackerDataProvider = DefaultTrackerDataProvider(trackerConfig)
    /**
     * Supplies the bluetooth and location-state LiveData observed between start and stop, plus the
     * permission checks used by handleLocationState. It is shared with the per-venue module.
     */
    private val systemTracker: SystemTracker = SystemTracker(context, trackerDataProvider)

    /**
     * Assigned once in init when no multi-venue URL exists; otherwise it stays null until a
     * venue-enter transition builds one. Whenever it is non-null, isStarted, isLocationOn,
     * restart, start, stop and setMapModeEnabled defer to it.
     */
    private var mSingleVenueTrackerModule: SingleVenueTrackerModule? = null

    /**
     * Remembered so that a per-venue module created later by the venue observer receives the map
     * mode the caller last set.
     */
    private var isMapModuleEnabled: Boolean = false

    /**
     * Registered only between start and stop; each emission recomputes the location-access flag.
     */
    private val mLocationStateObserver = Observer<LocationState?> { locationState ->
        handleLocationState(locationState,
                trackerDataProvider, systemTracker)
    }

    /**
     * Registered for the life of the object in init. A true value stops the position tracker. A
     * false or null value does nothing, so nothing here restarts tracking when the app returns to
     * the foreground.
     */
    private val mBackgroundStateObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(isBackground: Boolean?) {
            if (isBackground != null && mPositionTracker != null) {
                if (isBackground) {
                    mPositionTracker.stop()
                }
            }
        }
    }
    /**
     * Set exactly once in init: an observer of venue-boundary transitions when a multi-venue URL
     * is configured, null otherwise.
     */
    private val mVenueIdObserver: Observer<VenueBoundaryTransition?>?

    private val networkAccessAvailableMutableLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Written only by mBluetoothObserver through postValue, so updates may come from any thread
     * and reach observers on the main thread.
     */
    private val bluetoothAccessMutableLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Starts null and may be set at any time. Each observer reads it when its event arrives, so
     * events before setTrackerEventListener are only posted to LiveData and not forwarded.
     */
    private var mTrackerEventListener: TrackerEventListener? = null
    private val locationAccessMutableLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Read-only view of the flag computed by handleLocationState: true only when both location
     * permissions are held and at least one provider is on.
     */
    val locationAccessLiveData: LiveData<Boolean?> = locationAccessMutableLiveData

    /**
     * Posted with the venue id on every venueEntered call, whether or not a listener is set.
     */
    private val venueEnteredMutableLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Posted with the venue id on every venueExited call, whether or not a listener is set.
     */
    private val venueExitedMutableLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Shared singleton; init observes it forever with mBackgroundStateObserver.
     */
    private val mBackgroundStatusLiveData: BackgroundStatusLiveData = BackgroundStatusLiveData.getInstance()
    /**
     * Null values are ignored. The listener, if any, is told before the value is posted, so a
     * listener and a LiveData observer may see the change in either order.
     */
    private val mBluetoothObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(bluetoothOn: Boolean?) {
            if (bluetoothOn != null) {
                if (mTrackerEventListener != null) {
                    mTrackerEventListener!!.bluetoothAccessChanged(bluetoothOn)
                }
                bluetoothAccessMutableLiveData.postValue(bluetoothOn)
            }
        }
    }
    /**
     * Assigned in init; non-null only when beacon scanning is enabled in the config.
     */
    private val backgroundPowerSaver: BackgroundPowerSaver?
    val beaconRepository: BeaconRepository? =
            if (trackerConfig.beaconScanningEnabled) BeaconRepository.getInstance(context) else null

    /**
     * Taken from LocationRepository in init and observed forever by observeLiveLocationUpdates.
     */
    val locationLiveData: LiveData<Location?>
    /**
     * Non-null only when the config has an app database; in that case init also observes it.
     */
    var currentLocationPermissionsLiveData: LiveData<LocationPermissionsEntity>? = null
        private set
    /**
     * Filled by observeLiveLocationUpdates.
     */
    private var currentLocationObserver: Observer<Location?>? = null
    /**
     * Taken from LocationRepository in init. Both places that build a SingleVenueTrackerModule
     * apply !! to it, so construction requires that repository to supply one.
     */
    private val mPositionTracker: PositionTracker?
    private val mObservedBeaconLiveData: LiveData<BeaconInfo>?
    var networkDetailsLiveData: NetworkDetailsLiveData

    /**
     * Guards start and stop so that repeated calls do not register or remove the observers twice.
     */
    private var started = false

    /**
     * This will return the Current venue Id LiveData
     *
     * @return getCurrentVenueIdLiveData
     */
    fun getCurrentVenueIdLiveData(): CurrentVenueIdLiveData {
        // Returns the shared singleton, the same one init observes when a multi-venue URL is
        // configured.
        return CurrentVenueIdLiveData.instance
    }

    fun getGeofenceRepository(): GeofenceRepository {
        // Returns the singleton whose transition LiveData init observes for geofence enter and
        // exit.
        return GeofenceRepository.instance
    }

    /**
     * In multi-venue mode before any venue is entered, no per-venue module exists, so this falls
     * back to this object's own flag.
     */
    val isStarted: Boolean
        get() = if (mSingleVenueTrackerModule != null) mSingleVenueTrackerModule!!.isStarted else started

    /**
     * Same fallback as isStarted: the per-venue module's answer when one exists, otherwise the
     * system tracker's.
     */
    val isLocationOn: Boolean
        get() = if (mSingleVenueTrackerModule != null) mSingleVenueTrackerModule!!.isLocationOn else systemTracker.isLocationOn

    /**
     * Restarts the current single venue tracker module, if there is one.
     */
    fun restart() {
        // Without a per-venue module this does nothing.
        if (mSingleVenueTrackerModule != null) {
            if (mSingleVenueTrackerModule != null) {
                mSingleVenueTrackerModule!!.restart()
            }
        }
    }

    fun start() {
        // Only the first call after construction or after stop registers observers. A repeated
        // call skips this block but still reaches the permission refresh below.
        if (!started) {
            started = true
            val url: String? = trackerConfig.multiVenueUrl
            if (url != null) {
                // Queues the multi-venue monitoring worker with the configured URL; the venue-exit
                // branch in init queues it again the same way.
                MultiVenueMonitoringWorker.queueWork(url, context)
            }
            // These two registrations are undone in stop; every other observer is attached in init
            // and stays.
            systemTracker.getBluetoothStateLiveData().observeForever(mBluetoothObserver)
            systemTracker.getLocationStateLiveData().observeForever(mLocationStateObserver)
            // In multi-venue mode this is usually null at this point. A module created later by
            // the venue observer is started there if started is already true.
            if (mSingleVenueTrackerModule != null) {
                if (mSingleVenueTrackerModule != null) {
                    mSingleVenueTrackerModule!!.start()
                }
            }
        }
        // Runs on every call, including when already started, so calling start again still
        // notifies LocationRepository.
        LocationRepository.getInstance().permissionsMayHaveChanged()
    }

    /**
     * The parameters are nullable; if any of them is null the method returns without posting,
     * leaving the previous value in place.
     */
    private fun handleLocationState(
            locationState: LocationState?,
            trackerDataProvider: DefaultTrackerDataProvider?,
            systemTracker: SystemTracker?
    ) {
        if (locationState == null || trackerDataProvider == null || systemTracker == null) {
            return
        }
        // Each provider is read from the single LocationState value through its own enum entry.
        val isGpsEnabled: Boolean = LocationState.STATE_GPS_PROVIDER.isEnabled(locationState)
        val isNetworkEnabled: Boolean =
                LocationState.STATE_NETWORK_PROVIDER.isEnabled(locationState)

        //Location access needs both location permissions and at least one enabled provider
        val isPermissionGranted: Boolean =
                systemTracker.hasCoarseLocationPermission() && systemTracker.hasFineLocationPermission()
        // For example, both permissions granted with GPS off but the network provider on gives
        // true. If the fine permission is missing the result is false whatever the providers
        // report.
        val isLocationGranted: Boolean = isPermissionGranted && (isGpsEnabled || isNetworkEnabled)

        // Posted on every emission, even when the value is unchanged.
        locationAccessMutableLiveData.postValue(isLocationGranted)
    }

    fun stop() {
        // Does nothing unless started. Observers attached in init keep running after stop.
        if (started) {
            started = false
            systemTracker.getBluetoothStateLiveData().removeObserver(mBluetoothObserver)
            systemTracker.getLocationStateLiveData().removeObserver(mLocationStateObserver)
            if (mSingleVenueTrackerModule != null) {
                if (mSingleVenueTrackerModule != null) {
                    mSingleVenueTrackerModule!!.stop()
                }
            }
        }
    }

    /**
     * Does nothing when the config has no app database.
     */
    fun logRequestPermissionsData() {
        val appDatabase: AppDatabase? = trackerConfig.appDatabase
        if (appDatabase != null) {
            PermissionStaticsLiveDataRepository.logRequestPermissionsData(appDatabase, context)
        }
    }

    fun setMapModeEnabled(mapModeEnabled: Boolean) {
        // Stored first so that a per-venue module created later in the venue observer receives the
        // same setting.
        isMapModuleEnabled = mapModeEnabled
        if (mSingleVenueTrackerModule != null) {
            if (mSingleVenueTrackerModule != null) {
                mSingleVenueTrackerModule!!.setMapModeEnabled(mapModeEnabled)
            }
        } else {
            // Reached when no per-venue module exists, as in multi-venue mode between venues, so
            // the setting goes directly to the position tracker.
            mPositionTracker!!.setMapModeEnabled(
                    isMapModuleEnabled
            )
        }
        // Mirrored into LocationRepository in every case, with or without a per-venue module.
        LocationRepository.getInstance().mapModeEnabled = mapModeEnabled
    }

    /**
     * Tracks an action taken on a received push message.
     * @param message the message acted on
     * @param action the action taken
     */
    fun postMessageAction(message: Message, action: MessageActionState) {
        // Forwards unchanged to the data provider; nothing here checks started.
        trackerDataProvider.trackMessageAction(message, action)
    }

    fun postCouponAction(message: Message) {
        // Forwards to the data provider with no state checks.
        trackerDataProvider.trackCouponAction(message)
    }

    fun postAppNotificationState() {
        Log.d(TAG, "postAppNotificationState")
        // Forwards to the data provider, logging first.
        trackerDataProvider.trackAppNotificationState()
    }

    fun setTrackerEventListener(trackerEventListener: TrackerEventListener) {
        // Also handed to the current per-venue module. A module created later receives it inside
        // the venue observer instead.
        mTrackerEventListener = trackerEventListener
        if (mTrackerEventListener != null && mSingleVenueTrackerModule != null) {
            mSingleVenueTrackerModule!!.setTrackerEventListener(trackerEventListener)
        }
    }

    /**
     * Reached through LocationEventListener and from the venue observer in init. The database
     * entry is written only when a listener is set, but the LiveData post below happens in every
     * case.
     */
    override fun venueEntered(venueId: String) {
        Log.d(TAG, "venueEntered: $venueId")
        if (mTrackerEventListener != null) {
            mTrackerEventListener!!.venueEntered(venueId)
            if (trackerConfig.appDatabase != null) {
                VenueMonitorRepository.monitorVenueEnter(trackerConfig.appDatabase, venueId, false)
            }
        }
        venueEnteredMutableLiveData.postValue(venueId)
    }

    /**
     * Mirrors venueEntered: the listener call and database log depend on a listener being set,
     * while the LiveData post always happens.
     */
    override fun venueExited(venueId: String) {
        Log.d(TAG, "venueExited: called")
        if (mTrackerEventListener != null) {
            mTrackerEventListener!!.venueExited(venueId)
            if (trackerConfig.appDatabase != null) {
                VenueMonitorRepository.monitorVenueExit(trackerConfig.appDatabase, venueId, false)
            }
        }
        venueExitedMutableLiveData.postValue(venueId)
    }

    /**
     * Reached from two observers in init, the observed-beacon LiveData and the entered-beacon
     * LiveData, so one beacon may be reported through both. A null beacon is only logged.
     */
    fun onBeaconEntered(beacon: BeaconInfo?) {
        if (beacon == null) {
            Log.d(TAG, "onBeaconEntered: beacon is null")
        }
        if (beacon != null) {
            Log.d(
                    TAG, "onBeaconEntered: " + beacon.getProximityUUID() + " M= " + beacon.getMajor() + " m= " + beacon.getMinor()
            )

            //This will execute a check to get the last location
            val locationData: Location? = LocationRepository.getInstance().locationLiveData.getValue()
            // These defaults are sent when LocationRepository holds no location yet. A beacon seen
            // before the first fix is tracked at 0.0, 0.0 with accuracy 0.
            var lat = 0.0
            var lon = 0.0
            var accuracy = 0f
            if (locationData != null) {
                lat = locationData.getLatitude()
                lon = locationData.getLongitude()
                accuracy = locationData.getAccuracy()
            }
            // The final true marks an entry; onBeaconExited passes false to the same call.
            trackerDataProvider.trackBeaconChanged(
                    beacon.getProximityUUID(),
                    beacon.getMajor(),
                    beacon.getMinor(),
                    lat,
                    lon,
                    accuracy,
                    true
            )
            if (trackerConfig.appDatabase != null) {
                // Written only when the config has an app database; the tracking call above
                // happens regardless.
                BeaconLoggerRepository.logBeaconEnter(trackerConfig.appDatabase, beacon, false)
            }
        }
    }

    /**
     * Uses the same last-location fallback as onBeaconEntered. Instead of calling the data
     * provider directly, it queues StandingOfferWorker with the beacon and location values.
     */
    fun onBeaconStandingOffer(beacon: BeaconInfo?) {
        if (beacon == null) {
            Log.d(TAG, "onBeaconStandingOffer: beacon is null")
        }
        if (beacon != null) {
            Log.d(
                    TAG, "onBeaconStandingOffer: " + beacon.getProximityUUID() + " M= " + beacon.getMajor() + " m= " + beacon.getMinor()
            )
            //This will execute a check to get the last location
            val locationData: Location? = LocationRepository.getInstance().locationLiveData.getValue()
            // Defaults are 0.0, 0.0 and accuracy 0 when no location has been received yet.
            var lat = 0.0
            var lon = 0.0
            var accuracy = 0f
            if (locationData != null) {
                lat = locationData.getLatitude()
                lon = locationData.getLongitude()
                accuracy = locationData.getAccuracy()
            }

            //Schedule a job
            StandingOfferWorker.Companion.queueStandingOffer(
                    beacon.getProximityUUID(),
                    beacon.getMajor(),
                    beacon.getMinor(),
                    lat,
                    lon,
                    accuracy, context
            )

            // Logged only when the config has an app database; the worker is queued either way.
            if (trackerConfig.appDatabase != null) {
                BeaconLoggerRepository.logBeaconStandingOffer(trackerConfig.appDatabase, beacon)
            }
        }
    }

    /**
     * Takes the same six values the public overload queues and forwards them unchanged to the data
     * provider. Being suspend, it must be called from a coroutine.
     */
    internal suspend fun onBeaconStandingOffer(
            beaconUUID: String,
            major: Int,
            minor: Int,
            latitude: Double,
            longitude: Double,
            accuracy: Float
    ) {
        trackerDataProvider.trackBeaconStandingOffer(
                beaconUUID,
                major,
                minor,
                latitude,
                longitude,
                accuracy
        )
    }

    /**
     * Private and reached only from the exited-beacon observer attached in init, which already
     * drops null values.
     */
    private fun onBeaconExited(beacon: BeaconInfo?) {
        if (beacon == null) {
            Log.d(TAG, "onBeaconExited: beacon is null")
        }
        if (beacon != null) {
            Log.d(
                    TAG,
                    "onBeaconExited: " + beacon.getProximityUUID() + " M= " + beacon.getMajor() + " m= " + beacon.getMinor()
            )
            Log.d(TAG, "onBeaconExited: Sending beacon exited")

            //This will execute a check to get the last location
            val locationData: Location? = LocationRepository.getInstance().locationLiveData.getValue()
            // Same 0.0, 0.0, accuracy 0 fallback as for entries when no location is known.
            var lat = 0.0
            var lon = 0.0
            var accuracy = 0f
            if (locationData != null) {
                lat = locationData.getLatitude()
                lon = locationData.getLongitude()
                accuracy = locationData.getAccuracy()
            }
            // The final false marks an exit on the same tracking call used for entries.
            trackerDataProvider.trackBeaconChanged(
                    beacon.getProximityUUID(),
                    beacon.getMajor(),
                    beacon.getMinor(),
                    lat,
                    lon,
                    accuracy,
                    false
            )
            if (trackerConfig.appDatabase != null) {
                BeaconLoggerRepository.logBeaconExit(trackerConfig.appDatabase, beacon, false)
            }
        }
    }

    /**
     * Only writes a database log entry; nothing is sent to the data provider. Without an app
     * database, the call has no effect beyond the debug log.
     */
    fun onGeofenceEntered(identifier: String, latitude: Double, longitude: Double) {
        Log.d(TAG, "onGeofenceEntered: $identifier")

        val geofenceEntity: GeofenceEntity = GeofenceEntity()
        geofenceEntity.setLatitude(latitude)
        geofenceEntity.setLongitude(longitude)
        geofenceEntity.setId(identifier)
        if (trackerConfig.appDatabase != null) {
            GeofenceLoggerRepository.logGeofenceEnter(trackerConfig.appDatabase, geofenceEntity, false)
        }
    }

    /**
     * Exit counterpart of onGeofenceEntered: it builds the same entity and only logs when a
     * database exists.
     */
    private fun onGeofenceExited(identifier: String, latitude: Double, longitude: Double) {
        Log.d(TAG, "onGeofenceExited: $identifier")

        val geofenceEntity: GeofenceEntity = GeofenceEntity()
        geofenceEntity.setLatitude(latitude)
        geofenceEntity.setLongitude(longitude)
        geofenceEntity.setId(identifier)
        if (trackerConfig.appDatabase != null) {
            GeofenceLoggerRepository.logGeofenceExit(trackerConfig.appDatabase, geofenceEntity, false)
        }
    }

    /**
     * Called once from init. The observer is stored in a field and never removed, so every
     * non-null location emission is checked for the life of this object.
     */
    private fun observeLiveLocationUpdates() {
        currentLocationObserver = object : Observer<Location?> {
            override fun onChanged(location: Location?) {
                if (location != null) {
                    trackerConfig.appDatabase
                    if (trackerDataProvider != null) {
                        // Only updates that LocationValidator accepts for this config are tracked;
                        // rejected ones are dropped without logging.
                        if (LocationValidator.isValidLocationUpdate(location, trackerConfig)) {
                            trackerDataProvider.trackLocationUpdated(
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    location.getAccuracy()
                            )
                        }
                    }
                }
            }
        }
        locationLiveData.observeForever(currentLocationObserver!!)
    }

    companion object {
        private const val TAG: String = "TrackerModule"

        /**
         * Get instance of the [TrackerModule]
         */
        var instance: TrackerModule? = null
    }

    /**
     * Main entry into the tracker framework. All lifecycle created objects created here.
     */
    init {
        // Set before any other setup, so the static reference exists while init is still running.
        instance = this
        backgroundPowerSaver =
            if (trackerConfig.beaconScanningEnabled) BackgroundPowerSaver(context) else null
        // Must run before getInstance on the next line, which returns the repository this call set
        // up.
        LocationRepository.init(context, trackerConfig)
        val locationRepository: LocationRepository = LocationRepository.getInstance()
        locationLiveData = locationRepository.locationLiveData
        if (trackerConfig.appDatabase != null) {
            // Taken from the permissions repository and observed at the end of init to log request
            // data when it emits null.
            currentLocationPermissionsLiveData = LocationPermissionsRepository.getInstance(
                    context,
                    trackerConfig.appDatabase
            ).locationPermissionsMutableLiveData
        }
        mPositionTracker = locationRepository.positionTracker
        if (trackerConfig.beaconScanningEnabled) {
            // beaconRepository is non-null whenever scanning is enabled, because it is built from
            // the same flag.
            mObservedBeaconLiveData = if (beaconRepository != null) beaconRepository.observedBeaconLiveData else null
            if (mObservedBeaconLiveData != null) {
                // Observed beacons take the same path as the entered-beacon LiveData, both ending
                // in onBeaconEntered.
                mObservedBeaconLiveData.observeForever(object : Observer<BeaconInfo?> {
                    override fun onChanged(beaconInfo: BeaconInfo?) {
                        if (beaconInfo != null) {
                            Log.d(
                                    TAG,
                                    "ObservedBeaconLiveData onChanged: uuid = " + beaconInfo.getProximityUUID() + " M = " + beaconInfo.getMajor() + " m= " + beaconInfo.getMinor()
                            )
                            onBeaconEntered(beaconInfo)
                        }
                    }
                })
            }
        } else {
            mObservedBeaconLiveData = null
        }
        // Never removed; every background report for the life of this object reaches
        // mBackgroundStateObserver.
        mBackgroundStatusLiveData.observeForever(mBackgroundStateObserver)
        networkDetailsLiveData =
            NetworkDetailsRepository.instance.getNetworkDetailsLiveData(context)
        // Null details are ignored. For the rest, the listener is told first, then the
        // connectivity flag is posted.
        networkDetailsLiveData.observeForever(object : Observer<NetworkDetails?> {
            override fun onChanged(networkDetails: NetworkDetails?) {
                if (networkDetails != null) {
                    if (mTrackerEventListener != null) {
                        mTrackerEventListener!!.networkAccessChanged(networkDetails.isConnected)
                    }
                    networkAccessAvailableMutableLiveData.postValue(networkDetails.isConnected)
                }
            }
        })

        //Multi Venue Module
        val multiVenueUrl: String? = trackerConfig.multiVenueUrl
        // A configured URL switches on multi-venue mode: per-venue modules come and go with
        // transitions. Otherwise one module is built now.
        if (multiVenueUrl != null) {
            mVenueIdObserver = object : Observer<VenueBoundaryTransition?> {
                override fun onChanged(venueBoundaryTransition: VenueBoundaryTransition?) {
                    if (venueBoundaryTransition != null) {
                        // isEmpty is true for both null and empty ids, so such transitions are
                        // ignored completely.
                        if (!TextUtils.isEmpty(venueBoundaryTransition.venueId)) {
                            Log.d(
                                    TAG,
                                    "onChanged: We have entered " + venueBoundaryTransition.venueId
                            )
                            // Any transition with a venue id first discards the current per-venue
                            // module, stopping it if it is running, so at most one exists at a
                            // time. A transition value matching neither branch below leaves no
                            // module and reports nothing.
                            if (mSingleVenueTrackerModule != null) {
                                if (mSingleVenueTrackerModule != null && mSingleVenueTrackerModule!!.isStarted) {
                                    mSingleVenueTrackerModule!!.stop()
                                }
                                mSingleVenueTrackerModule = null
                            } else {
                                mSingleVenueTrackerModule = null
                            }
                            //616 marks entering a venue, 523 leaving it
                            if (venueBoundaryTransition.boundaryTransition == 616) {
                                // The venue id is written into the shared config before
                                // construction, so the new module receives a config carrying this
                                // venue.
                                trackerConfig.venueId = venueBoundaryTransition.venueId
                                mSingleVenueTrackerModule = SingleVenueTrackerModule(
                                        context, beaconRepository, trackerConfig,
                                        trackerDataProvider, systemTracker, mPositionTracker!!, loadNetworkConfig
                                )
                                val trackerEventListener: TrackerEventListener? = mTrackerEventListener
                                if (trackerEventListener != null && mSingleVenueTrackerModule != null) {
                                    mSingleVenueTrackerModule!!.setTrackerEventListener(trackerEventListener)
                                }
                                // Started only when this object is started; otherwise the next
                                // start call starts it through the forwarding there.
                                if (mSingleVenueTrackerModule != null && started) {
                                    mSingleVenueTrackerModule!!.start()
                                }
                                if (mSingleVenueTrackerModule != null) {
                                    // Applies the map mode remembered in isMapModuleEnabled, so a
                                    // setting made between venues carries over.
                                    mSingleVenueTrackerModule!!.setMapModeEnabled(
                                        isMapModuleEnabled)
                                }
                                // Goes through venueEntered, so the listener, database log and
                                // LiveData all see the entry before it is tracked.
                                venueEntered(venueBoundaryTransition.venueId)
                                // Combines the identity fields from the config with the last
                                // latitude, longitude and accuracy cached in LocationRepository.
                                val regionEvent: RegionEvent = RegionEvent(
                                        trackerConfig.appId,
                                        trackerConfig.appUserId,
                                        trackerConfig.version,
                                        trackerConfig.pushDeviceToken,
                                        LocationRepository.getInstance().lastLat,
                                        LocationRepository.getInstance().lastLong,
                                        LocationRepository.getInstance().lastAccuracy
                                )
                                trackerDataProvider.trackVenueEnterExit(
                                        venueBoundaryTransition.venueId,
                                        true,
                                        regionEvent
                                )
                            } else if (venueBoundaryTransition.boundaryTransition == 523) {
                                // Queues the monitoring worker again with the same URL, as start
                                // does, before reporting the exit.
                                MultiVenueMonitoringWorker.Companion.queueWork(multiVenueUrl, context)
                                venueExited(venueBoundaryTransition.venueId)

                                //Track with te2
                                val regionEvent: RegionEvent = RegionEvent(
                                        trackerConfig.appId,
                                        trackerConfig.appUserId,
                                        trackerConfig.version,
                                        trackerConfig.pushDeviceToken,
                                        LocationRepository.getInstance().lastLat,
                                        LocationRepository.getInstance().lastLong,
                                        LocationRepository.getInstance().lastAccuracy
                                )
                                // Same tracking call as the entry branch, with false and a freshly
                                // built RegionEvent.
                                trackerDataProvider.trackVenueEnterExit(
                                        venueBoundaryTransition.venueId,
                                        false,
                                        regionEvent
                                )
                            }
                        }
                    }
                }
            }
            // Never removed, so transitions keep being handled after stop. An enter transition
            // then builds a module without starting it.
            CurrentVenueIdLiveData.instance.observeForever(mVenueIdObserver!!)
        } else {
            mVenueIdObserver = null
            // Built immediately, but not started; start forwards to it. setTrackerEventListener
            // hands it the listener when called.
            mSingleVenueTrackerModule = SingleVenueTrackerModule(
                    context, beaconRepository, trackerConfig,
                    trackerDataProvider, systemTracker, mPositionTracker!!, loadNetworkConfig
            )
            val trackerEventListener: TrackerEventListener? = mTrackerEventListener
            if (trackerEventListener != null && mSingleVenueTrackerModule != null) {
                mSingleVenueTrackerModule!!.setTrackerEventListener(trackerEventListener)
            }
        }
        if (trackerConfig.appDatabase != null) {
            // The !! holds because the field was assigned under the same database check earlier in
            // init.
            currentLocationPermissionsLiveData!!.observeForever(object :
                Observer<LocationPermissionsEntity?> {
                override fun onChanged(locationPermissionsEntity: LocationPermissionsEntity?) {
                    Log.d(TAG, "onChanged: ")
                    // Request-permissions data is logged only when the permissions LiveData emits
                    // null.
                    if (locationPermissionsEntity == null) {
                        PermissionStaticsLiveDataRepository.logRequestPermissionsData(
                                trackerConfig.appDatabase,
                                context
                        )
                    }
                }
            })
        }

        // Registers the forever location observer; it runs whether or not start has been called.
        observeLiveLocationUpdates()
        // Only enter and exit transitions are handled; any other transition value, like a null
        // event, is ignored.
        getGeofenceRepository().geofenceTransitionLiveData.observeForever(object :
            Observer<GeofenceTransitionEvent?> {
            override fun onChanged(geofenceTransitionEvent: GeofenceTransitionEvent?) {
                if (geofenceTransitionEvent != null) {
                    val transition: Int = geofenceTransitionEvent.geofenceTransition
                    if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        onGeofenceEntered(
                                geofenceTransitionEvent.id,
                                geofenceTransitionEvent.location.latitude,
                                geofenceTransitionEvent.location
                                        .longitude
                        )
                    }
                    if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        onGeofenceExited(
                                geofenceTransitionEvent.id,
                                geofenceTransitionEvent.location.latitude,
                                geofenceTransitionEvent.location
                                        .longitude
                        )
                    }
                }
            }
        })
        if (beaconRepository != null) {
            // onBeaconExitedLiveData may be null, in which case no exit observer is attached and
            // onBeaconExited is never reached.
            beaconRepository.onBeaconExitedLiveData?.observeForever(object :
                Observer<BeaconInfo?> {
                override fun onChanged(beaconInfo: BeaconInfo?) {
                    if (beaconInfo != null) {
                        onBeaconExited(beaconInfo)
                    }
                }
            })
        }
        //Beacon has entered Live Data
        if (beaconRepository != null) {
            val beaconLiveData: LiveData<BeaconInfo>? = beaconRepository.onBeaconEnteredLiveData
            // When onBeaconEnteredLiveData is null nothing is attached. Entries can still arrive
            // through the observed-beacon LiveData above.
            beaconLiveData?.observeForever(object : Observer<BeaconInfo?> {
                override fun onChanged(beaconInfo: BeaconInfo?) {
                    if (beaconInfo != null) {
                        onBeaconEntered(beaconInfo)
                    }
                }
            })
        }
    }
}
