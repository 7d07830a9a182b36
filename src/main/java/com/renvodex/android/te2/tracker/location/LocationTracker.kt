/*
 * Decides whether the device is inside or outside one configured venue and reports that, combining
 * three sources: geofence transitions, raw location updates and beacon sightings, all delivered
 * through LiveData observers registered in the constructor. Geofence data and beacon lists are
 * fetched through TrackerDataProvider. The venue geofence is monitored first, while geofences
 * outside the venue are monitored only while the user is outside. Each sub-tracker starts only
 * when its permission flag, background state and prerequisites allow it, so start() and the
 * permission setters can arrive in any order, and each one retries the starts. Venue changes go to
 * an optional LocationEventListener and, for beacon entries and geofence transitions, to the data
 * provider as tracker events.
 */
package com.renvodex.android.te2.tracker.location

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.OnSuccessListener
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.android.te2.tracker.dataprovider.TrackerDataProvider
import com.renvodex.android.te2.tracker.location.beacon.BeaconRepository
import com.renvodex.android.te2.tracker.location.beacon.BeaconTracker
import com.renvodex.android.te2.tracker.system.BackgroundStatusLiveData
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.GeofenceInfo
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationTracker(
        context: Context,
        private val trackerDataProvider: TrackerDataProvider,
        private val trackerConfig: TrackerConfig,
        private val positionTracker: PositionTracker
) : CoroutineScope {

    /**
     * The geofence fetches launch on Dispatchers.Default under this Job, so
     * handleGeofenceDataCallback runs off the main thread.
     */
    private val job = Job()
    override val coroutineContext = Dispatchers.Default + job

    private val mBackgroundStatusLiveData: BackgroundStatusLiveData = BackgroundStatusLiveData.getInstance()
    private var geofenceTracker: GeofenceTracker? = null
    private var mLocationEventListener: LocationEventListener? = null

    private val bluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Resolved on first access. It is null when beacon scanning is disabled in the config or
     * Bluetooth is off at that moment, and it stays null afterwards, since lazy caches the result.
     * Every beacon call goes through this null check.
     */
    private val beaconTracker: BeaconTracker? by lazy {
        if (trackerConfig.beaconScanningEnabled && (bluetoothAdapter?.isEnabled == true))
            BeaconTracker.getInstance(context) else null }
    /**
     * A synchronized list because it is refilled from a coroutine on Dispatchers.Default and read
     * from LiveData callbacks. Bulk reads are wrapped in synchronized(outVenueGeofences) because
     * iterating a synchronizedList requires the caller to hold its lock.
     */
    private val outVenueGeofences: MutableList<GeofenceInfo> = Collections.synchronizedList(mutableListOf())
    val beacons = hashSetOf<BeaconInfo>()                              // list of in venue beacons
    private val poiAllBeacons = hashSetOf<BeaconInfo>()                // list of all poi beacons (including out of venue beacons)

    private var hasBluetoothPermission: Boolean = false
    private var hasLocationPermission: Boolean = false
    private var hasNetworkPermission: Boolean = false
    /**
     * Starts true, so the first in-venue location, geofence entry or in-venue beacon counts as an
     * entry. trackVenueEnterExit uses this flag to drop repeated events.
     */
    private var isOutOfVenue = true
    private val mContext: Context = context.applicationContext
    /**
     * Starts true, so the position tracker stays off until the background-status LiveData reports
     * foreground after start().
     */
    private var mIsInBackground = true

    /**
     * Dereferences geofenceTracker with !!. It is assigned in the constructor, before any caller
     * can reach this getter.
     */
    val isStarted: Boolean
        get() = positionTracker.isStarted && geofenceTracker!!.isStarted

    /**
     * Null emissions are ignored. Each true or false value stops or starts the position tracker.
     */
    private val mBackgroundStatusObserver = Observer<Boolean> { b -> b?.let { setInBackground(it) } }

    /**
     * Collects valid venue beacons into the beacons set, which accumulates across fetches, and
     * registers the whole set again each time. Entries with a malformed UUID are logged and
     * skipped.
     */
    private val beaconListOnSuccessListener by lazy {
            OnSuccessListener<List<BeaconInfo>?> { beaconInfoList ->
                if (beaconInfoList != null && beaconInfoList.isNotEmpty()) {
                    for (beaconInfo in beaconInfoList) {
                        // add venue beacons
                        if (isValidUUID(beaconInfo.proximityUUID))
                            beacons.add(beaconInfo)
                        else
                            Log.e(TAG, "LocationTracker.beaconDataCallback.onData(): invalid beacon from fetchBeacons " + " beacon uuid = " + beaconInfo.proximityUUID)
                    }
                    // register beacon
                    beaconTracker?.registerBeacons(beacons.toList())
                }
                // Called even for an empty or null list, so a start is re-attempted after every
                // fetch. startBeaconTracker still needs a non-empty beacons set.
                startBeaconTracker()
            }
        }

    /**
     * Gathers beacons from every POI, in or out of the venue, into poiAllBeacons. onBeaconEntered
     * later uses this set and each beacon's isOutOfVenue flag to decide whether a sighting means
     * the venue was entered.
     */
    private val poiListOnSuccessListener = OnSuccessListener<List<Poi>?> { poiList ->
                if (poiList != null && poiList.isNotEmpty()) {
                    for (poi in poiList) {
                        for (beaconInfo in poi.beacons) {
                            // add poi beacons
                            if (isValidUUID(beaconInfo.proximityUUID))
                                poiAllBeacons.add(beaconInfo)
                            else
                                Log.e(TAG, "LocationTracker.poiAllBeaconDataCallback.onData(): invalid beacon from fetchBeacons " + " beacon uuid = " + beaconInfo.proximityUUID)
                        }
                    }
                    // register poi beacons
                    beaconTracker?.registerBeacons(poiAllBeacons.toList())
                }
                startBeaconTracker()
            }

    init {

        // Uses the same condition as the beaconTracker lazy, so the fetches are issued only when a
        // beacon tracker will exist to register the results.
        if (trackerConfig.beaconScanningEnabled && (bluetoothAdapter?.isEnabled == true)) {
            trackerDataProvider.fetchBeacons().addOnSuccessListener (beaconListOnSuccessListener)
            trackerDataProvider.fetchPoiAllBeacons().addOnSuccessListener (poiListOnSuccessListener)
        }
        // hasNetworkPermission is still false at this point, so the geofence fetch inside is not
        // launched here. setHasNetworkPermission(true) triggers it instead.
        initGeofenceTracker(context)

        // observeForever must be called on the main thread, so the constructor has to run there.
        // Only ENTER and EXIT transitions are handled; any other transition type is ignored.
        GeofenceRepository.instance.geofenceTransitionLiveData.observeForever(object : Observer<GeofenceTransitionEvent?> {
            override fun onChanged(event: GeofenceTransitionEvent?) {
                event?.let {
                    if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER)
                        this@LocationTracker.onGeofenceEntered(event.id, event.location.latitude, event.location.longitude, event.location.accuracy)
                    if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)
                        this@LocationTracker.onGeofenceExited(event.id, event.location.latitude, event.location.longitude, event.location.accuracy)
                }
            }
        })

        // Unlike the fetches above, these observers depend only on the config, not on Bluetooth
        // being on.
        if (trackerConfig.beaconScanningEnabled) {
            BeaconRepository.getInstance(context).run {
                onBeaconExitedLiveData.observeForever(object : Observer<BeaconInfo?> {
                    override fun onChanged(beaconInfo: BeaconInfo?) {
                        beaconInfo?.let {
                            onBeaconExited(it)
                        }
                    }
                })

                onBeaconEnteredLiveData.observeForever(object : Observer<BeaconInfo?> {
                    override fun onChanged(beaconInfo: BeaconInfo?) {
                        beaconInfo?.let {
                            onBeaconEntered(it)
                        }
                    }
                })
            }
        }

        // Every location is passed on; null locations are dropped in onLocationChanged, and the
        // rest are checked against the venue geofence radius.
        LocationRepository.getInstance().locationLiveData.observeForever(object : Observer<Location?> {
            override fun onChanged(location: Location?) {
                onLocationChanged(trackerConfig.venueId, location)
            }
        })
    }

    /**
     * Each start call checks its own preconditions, so some may do nothing until permissions or
     * data arrive. The position tracker will not start here while mIsInBackground is still true.
     */
    fun start() {
        startPositionTracker()
        startGeofenceTracker()
        startBeaconTracker()

        // LiveData delivers its current value to a new observer if one is set, which can start the
        // position tracker immediately.
        mBackgroundStatusLiveData.observeForever(mBackgroundStatusObserver)
    }

    private fun setInBackground(isInBackground: Boolean) {
        mIsInBackground = isInBackground
        if (mIsInBackground) stopPositionTracker() else startPositionTracker()
    }

    /**
     * Sends the last cached coordinates and accuracy from LocationRepository; it does not request
     * a fresh fix.
     */
    fun forceLocationUpdate() {
        trackerDataProvider.trackLocationUpdated(LocationRepository.getInstance().lastLat,
                LocationRepository.getInstance().lastLong, LocationRepository.getInstance().lastAccuracy)
    }

    /**
     * The list holds the venue geofence plus the out-of-venue geofences. The venue geofence is the
     * entry whose id equals its venueId. It is stored in GeofenceRepository, removed from
     * outVenueGeofences and added to the tracker before the rest. A null list leaves the existing
     * state untouched.
     */
    private fun handleGeofenceDataCallback(data: MutableList<GeofenceInfo>?) {
        data ?: return
        // Note the request also contains the venue geofence
        outVenueGeofences.clear()
        outVenueGeofences.addAll(data)

        var venueGeofence: GeofenceInfo? = null
        // Set the venue geofence
        for (geofenceInfo in data) {
            if (geofenceInfo.id == geofenceInfo.venueId) {
                GeofenceRepository.instance.setVenueGeofenceInfo(geofenceInfo)
                venueGeofence = geofenceInfo
                break
            }
        }

        // Setup monitoring for in venue geofences first
        venueGeofence?.run {
            // Remove it from the outVenueGeofences array because outVenueGeofences contains
            // the geofences outside of the venue
            if (outVenueGeofences.contains(this)) outVenueGeofences.remove(this)

            // Add venue geofence first
            geofenceTracker?.addGeofence(this)
        }

        // Add the out venue geofences last
        synchronized(outVenueGeofences) { geofenceTracker?.addGeofences(outVenueGeofences) }

        // startGeofenceTracker reads venueGeofenceInfoLiveData, so it starts the tracker only once
        // that holds a venue geofence.
        startGeofenceTracker()
    }

    /**
     * Also detaches the background observer, so a later switch to the foreground will not restart
     * the position tracker until start() is called again.
     */
    fun stop() {
        stopBeaconTracker()
        if (geofenceTracker!!.isStarted) geofenceTracker!!.stop()
        stopPositionTracker()
        mBackgroundStatusLiveData.removeObserver(mBackgroundStatusObserver)
    }

    private fun stopPositionTracker() {
        if (positionTracker.isStarted) positionTracker.stop()
    }

    private fun stopBeaconTracker() {
       if (beaconTracker?.isStarted == true) beaconTracker?.stop()
    }

    /**
     * Forwards the flag to both the position tracker and LocationRepository.
     */
    fun setMapModeEnabled(mapModeEnabled: Boolean) {
        positionTracker.setMapModeEnabled(mapModeEnabled)
        LocationRepository.getInstance().mapModeEnabled = mapModeEnabled
    }

    private fun startPositionTracker() {
        // Requires location permission and the foreground; calling start() alone is not enough.
        if (!positionTracker.isStarted && hasLocationPermission && !mIsInBackground)
            positionTracker.start()
    }

    private fun startGeofenceTracker() {
        val venueGeofenceInfo = GeofenceRepository.instance.venueGeofenceInfoLiveData.value
        // Monitoring starts only after a venue geofence is known, which comes from
        // handleGeofenceDataCallback.
        if (!geofenceTracker!!.isStarted && hasLocationPermission && venueGeofenceInfo != null)
            geofenceTracker!!.start()
    }

    fun setHasBluetoothPermission(hasBluetoothPermission: Boolean) {
        this.hasBluetoothPermission = hasBluetoothPermission
        // Revoking this permission stops only beacon scanning; geofence and position tracking keep
        // running.
        if (this.hasBluetoothPermission) startBeaconTracker() else stopBeaconTracker()
    }

    /**
     * Revoking location permission calls stop(), which also removes the background observer.
     */
    fun setHasLocationPermission(hasLocationPermission: Boolean) {
        this.hasLocationPermission = hasLocationPermission

        if (this.hasLocationPermission) {
            startPositionTracker()
            startGeofenceTracker()
            // Beacon scanning resumes only while inside the venue; when outside, onGeofenceEntered
            // starts it later.
            if (!isOutOfVenue) startBeaconTracker()
        } else stop()
    }

    fun setHasNetworkPermission(hasNetworkPermission: Boolean) {
        this.hasNetworkPermission = hasNetworkPermission
        if (this.hasNetworkPermission) {
            val venueGeofenceInfo = GeofenceRepository.instance.venueGeofenceInfoLiveData.value
            // Check outVenueGeofences and venueGeofence
            if (outVenueGeofences.isEmpty() && venueGeofenceInfo == null) {
                // Geofences are fetched only when neither out-of-venue geofences nor a venue
                // geofence is known. Otherwise the existing data is reused and only monitoring is
                // restarted.
                launch {
                    try {
                        val geofences = trackerDataProvider.fetchGeofenceInfo()
                        handleGeofenceDataCallback(geofences?.filterNotNull()?.toMutableList())
                    } catch (e: Exception) {
                        // Kotlin's CancellationException is the java.util.concurrent one, so
                        // rethrowing it keeps coroutine cancellation working, while other failures
                        // are only printed.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                    }
                }
            } else startGeofenceTracker()

            // Beacons are refetched only when none have been loaded yet and a beacon tracker
            // exists.
            if (trackerConfig.beaconScanningEnabled && beacons.isEmpty() && (beaconTracker != null)) {
                trackerDataProvider.fetchBeacons().addOnSuccessListener(beaconListOnSuccessListener)
                trackerDataProvider.fetchPoiAllBeacons().addOnSuccessListener (poiListOnSuccessListener)
            }
        } else {
            stopBeaconTracker()
            // Unlike stop(), this stops the geofence tracker without checking isStarted and leaves
            // the position tracker running.
            geofenceTracker!!.stop()
        }
    }

    /**
     * Checks only the shape: 36 characters with exactly four hyphens, as in the 8-4-4-4-12 UUID
     * text form. Hex digits are not checked, and a 32-character UUID without hyphens fails.
     */
    internal fun isValidUUID(proximityUUID: String) = (proximityUUID.length == 36) &&
            (proximityUUID.toCharArray().fold(0) { acc: Int, c: Char -> if(c == '-') acc+1 else acc } == 4)

    private fun trackVenueEnterExit(venueId: String, enterExit: Boolean, sendTrackerEvent: Boolean) {
        // enterExit true means enter. For example, when already inside (isOutOfVenue false) with
        // enterExit true, false != true holds, so it returns. When outside with enterExit true,
        // both values are true, so it proceeds.
        if (isOutOfVenue != enterExit) return // no need to send the same event twice

        isOutOfVenue = !enterExit

        mLocationEventListener?.run { if (enterExit) venueEntered(venueId) else venueExited(venueId) }

        // Location-derived changes pass false here, so only the listener is told. Beacon entries
        // pass true and also send a RegionEvent carrying the last known position.
        if (sendTrackerEvent) {
            val regionEvent = RegionEvent(trackerConfig.appId,
                    trackerConfig.appUserId,
                    trackerConfig.version,
                    trackerConfig.pushDeviceToken,
                    LocationRepository.getInstance().lastLat,
                    LocationRepository.getInstance().lastLong,
                    LocationRepository.getInstance().lastAccuracy)
            trackerDataProvider.trackVenueEnterExit(venueId, enterExit, regionEvent)
        }
    }

    private fun initGeofenceTracker(context: Context) {
        geofenceTracker = GeofenceTracker.getInstance(context)
        if (hasNetworkPermission) launch {
            try {
                val ret = trackerDataProvider.fetchGeofenceInfo()
                handleGeofenceDataCallback(ret?.filterNotNull()?.toMutableList())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
               e.printStackTrace()
            }
        }
    }

    /**
     * Starts scanning only when all of these hold: a beacon tracker exists, the adapter exists and
     * is enabled, Bluetooth permission was granted, the geofence tracker is running and at least
     * one venue beacon is loaded. POI beacons alone are not enough.
     */
    internal fun startBeaconTracker() {
        if (beaconTracker != null) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null) {
                if (hasBluetoothPermission && !beaconTracker!!.isStarted) {
                    if (geofenceTracker!!.isStarted && beacons.isNotEmpty() && adapter.isEnabled) beaconTracker!!.start()
                }
            }
        }
    }

    fun setLocationEventListener(locationEventListener: LocationEventListener) {
        this.mLocationEventListener = locationEventListener
    }

    /**
     * venueId comes from the config, while the geofence is read from GeofenceRepository. With no
     * venue geofence stored, neither check passes and nothing changes.
     */
    private fun onLocationChanged(venueId: String, location: Location?) {
        location ?: return
        val venueGeofence = GeofenceRepository.instance.venueGeofenceInfoLiveData.value

        // Entry uses the bare radius, but exit needs the distance minus accuracy to exceed 1.5
        // times the radius. Positions between the two bounds keep the current state.
        if (isLocationInVenue(venueGeofence, location))
            trackVenueEnterExit(venueId, true, false)
        else if (isLocationOutOfVenue(venueGeofence, location) && !isOutOfVenue)
            trackVenueEnterExit(venueId, false, false)
    }

    /**
     * Accuracy is ignored here. For example, with a 100 m radius, a distance of 80 m counts as
     * inside, but exactly 100 m does not.
     */
    private fun isLocationInVenue(venueGeofence: GeofenceInfo?, location: Location): Boolean {
        if (venueGeofence == null) return false

        val venueLocation = Location(LocationTracker::class.java.simpleName)
        venueLocation.latitude = venueGeofence.latitude
        venueLocation.longitude = venueGeofence.longitude

        val updatedLocation = Location(LocationTracker::class.java.simpleName)
        updatedLocation.latitude = location.latitude
        updatedLocation.longitude = location.longitude

        val distance = venueLocation.distanceTo(updatedLocation)
        return distance < venueGeofence.radius
    }

    /**
     * For example, with a 100 m radius, a 200 m distance and 30 m accuracy give 170 > 150, so the
     * location is out. With 60 m accuracy, 140 is not above 150, so it is not out, and since 200 m
     * is not under 100 m it is not in either.
     */
    private fun isLocationOutOfVenue(venueGeofence: GeofenceInfo?, location: Location): Boolean {
        if (venueGeofence == null) return false

        // distanceBetween fills only as many slots as the array has, so this single slot receives
        // just the distance.
        val results = FloatArray(1) { 0f }

        /*
         * Distance in meters between the two specified points
         * results[0] is the distance between the two points.
         * results[1] is the initial bearing between the two points.
         * results[2] is the final bearing between the two points.
         *
         */
        Location.distanceBetween(venueGeofence.latitude, venueGeofence.longitude, location.latitude, location.longitude, results)
        val distanceFromCenter = abs(results[0])

        return (distanceFromCenter - location.accuracy) > venueGeofence.radius * 1.5
    }

    /**
     * Only the configured venue id counts; other geofence entries are logged and otherwise
     * ignored. It sets isOutOfVenue directly instead of going through trackVenueEnterExit, so a
     * later location-based entry is not reported twice.
     */
    private fun onGeofenceEntered(id: String, latitude: Double, longitude: Double, accuracy: Float) {

        Log.i(TAG, "onGeofenceEntered : id=$id, lat=$latitude" + "lng=$longitude")

        // Entered venue (in venue)
        if (id == trackerConfig.venueId) {
            isOutOfVenue = false
            mLocationEventListener?.venueEntered(id)

            // Turn off monitoring the out venue geofences
            synchronized(outVenueGeofences) { geofenceTracker!!.removeGeofences(outVenueGeofences) }

            // Turn on beacon monitoring
            startBeaconTracker()

            // Send TrackerEvent for entering or exiting the venue
            trackerDataProvider.trackGeoFenceChanged(id, latitude, longitude, accuracy, true)
        }
    }

    private fun onGeofenceExited(id: String, latitude: Double, longitude: Double, accuracy: Float) {

        Log.i(TAG, "onGeofenceExited : id=$id, lat=$latitude" + "lng=$longitude")

        val venueGeofence = GeofenceRepository.instance.venueGeofenceInfoLiveData.value
        // Compared against the stored venue geofence's venueId, not the config's venueId as on
        // entry. With no venue geofence stored, exits are ignored.
        if (venueGeofence != null && venueGeofence.venueId != null && id == venueGeofence.venueId) {
            isOutOfVenue = true

            // Notify listeners
            mLocationEventListener?.venueExited(id) // Notify listeners

            // Turn on additional geofence monitoring (out venue)
            synchronized(outVenueGeofences) { geofenceTracker!!.addGeofences(outVenueGeofences) }

            // Turn off beacon monitoring
            stopBeaconTracker()

            trackerDataProvider.trackGeoFenceChanged(id, latitude, longitude, accuracy, false)
        }
    }

    /**
     * Every sighting is reported to the data provider. Only a known POI beacon flagged as in-venue
     * also marks the venue as entered, with a tracker event. Matching relies on BeaconInfo's
     * equals.
     */
    private fun onBeaconEntered(beaconInfo: BeaconInfo?) {

        // Entering a known in venue poi beacon means the venue was entered
        for (poiAllbeacon in poiAllBeacons) {
            if (beaconInfo == poiAllbeacon)  {
                if (!poiAllbeacon.isOutOfVenue)
                    trackVenueEnterExit(trackerConfig.venueId, true, true)
                break
            }
        }

        trackerDataProvider.trackBeaconChanged(beaconInfo!!.proximityUUID,
                beaconInfo.major, beaconInfo.minor,
                LocationRepository.getInstance().lastLat, LocationRepository.getInstance().lastLong,
                LocationRepository.getInstance().lastAccuracy, true)
    }

    /**
     * Exits are only reported; they never change the in-venue or out-of-venue state.
     */
    private fun onBeaconExited(beaconInfo: BeaconInfo) {

        trackerDataProvider.trackBeaconChanged(beaconInfo.proximityUUID,
                beaconInfo.major, beaconInfo.minor,
                LocationRepository.getInstance().lastLat, LocationRepository.getInstance().lastLong,
                LocationRepository.getInstance().lastAccuracy, false)
    }

    companion object {
        private const val TAG = "LocationTracker"
    }

}
