/*
 * Runs a one-shot background job that fetches multi-venue places from a URL, registers geofences,
 * beacon watching and location and geofence-event observers for them, then suspends until a venue
 * entry is reported. doWork calls onStartJobAsync, which returns the CompletableDeferred held by
 * venueIdObserver; that observer completes it when the shared CurrentVenueIdLiveData emits a
 * transition with a non-empty venueId. checkVenuesEnteredFromGeofence can post such a transition
 * straight away from geofencing events GeofenceIntentService already holds. When the await returns
 * or is cancelled, shutdown ends the lifecycle and detaches the observers and geofences this
 * worker registered, and queueWork is how the job is enqueued with its URL.
 */
package com.renvodex.android.te2.tracker.multivenue

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.tracker.location.GeofenceIntentService
import com.renvodex.android.te2.tracker.location.GeofenceTracker
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.android.te2.tracker.location.beacon.BeaconRepository
import com.renvodex.android.te2.tracker.logger.venuemonitor.VenueMonitorRepository
import com.renvodex.android.te2.tracker.multivenue.observers.BeaconSetObserver
import com.renvodex.android.te2.tracker.multivenue.observers.GPSLocationObserver
import com.renvodex.android.te2.tracker.multivenue.observers.GeofenceEventObserver
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.GeofenceInfo
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Coroutine worker that is also its own LifecycleOwner: the lifecycle is moved to RESUMED when the
 * job starts and to STOPPED then DESTROYED in shutdown, while all LiveData here is observed with
 * observeForever and removed explicitly.
 */
class MultiVenueMonitoringWorker
(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), LifecycleOwner {
    // Nothing in this class assigns these two; when both are set before onStartJobAsync runs, the
    // observer is attached there and detached in shutdown.
    internal var mMultiVenuePlacesLiveData: MutableLiveData<List<MultiVenuePlace>>? = null
    internal var mMultiVenuePlaceObserver: Observer<List<MultiVenuePlace>>? = null
    private var mMultiVenuePlaces: List<MultiVenuePlace>? = null
    private var geofencingEvents: MutableList<GeofencingEvent>? = null
    private var geofenceTracker: GeofenceTracker? = null
    // Replaced on each fetch; the same list is handed to addGeofences and later to
    // removeGeofences, so shutdown removes exactly the geofences added.
    private var geofenceInfoList: ArrayList<GeofenceInfo> = ArrayList()

    // createUnsafe skips main-thread checks, which is needed because ON_RESUME is sent from the
    // worker's own dispatcher, not the main thread.
    private val mLifecycleRegistry = LifecycleRegistry.createUnsafe(this)

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    // Read once when the worker is built; false or a missing config means no BeaconSetObserver
    // exists and beacon watching is skipped.
    val beaconScanningEnabled = TrackerModule.instance?.trackerConfig?.beaconScanningEnabled ?: false
    internal val beaconSetObserver: BeaconSetObserver? = if (beaconScanningEnabled) BeaconSetObserver() else null

    private var beaconInfos: ArrayList<BeaconInfo> = ArrayList()

    // Sets up all monitoring for one URL and returns the deferred that completes on the first
    // venue entry, or null when there is nothing to start.
    internal suspend fun onStartJobAsync(url: String): Deferred<VenueBoundaryTransition>? {
        Log.d(TAG, "onStartJobAsync: called")
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        Log.d(TAG, "onStartJobAsync: got url = $url")
        val permissionCheck =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)

        // Returning before any observer is attached leaves nothing to clean up, and doWork turns
        // the null into Result.failure().
        if (TextUtils.isEmpty(url) || permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Canceling ing since we do not have location permissions")
            return null
        }

        // LiveData requires observeForever on the main thread; the venue observer is attached
        // before the fetch so entries posted during setup reach it.
        withContext(Dispatchers.Main) {
            mCurrentVenueIdMutableLiveData.observeForever(venueIdObserver)
        }

        // A failed fetch is logged unless it is a cancellation and yields null, so no place is set
        // up and the returned deferred waits only on the venue LiveData.
        val result = try {
            MultiVenueDataRepository.getMultiVenuePlaceFromWeb(url)
        } catch (e: Exception) {
            if (e !is CancellationException) {
                e.printStackTrace()
            }
            null
        }?.places

        result?.asSequence()
            ?.toMutableList()
            ?.let { multiVenuePlaces ->
                Log.d(TAG, "mMultiVenuePlaceObserver onChanged: multiVenuePlaces data != null")

                mMultiVenuePlaces = multiVenuePlaces
                geofenceInfoList = ArrayList()
                beaconInfos = ArrayList()

                // Each place with an id is registered with VenueMonitorRepository when a database
                // is configured; a place without location, id or brandId adds no geofence but can
                // still add beacons.
                multiVenuePlaces.forEach { multiVenuePlace ->
                    TrackerModule.instance?.trackerConfig?.appDatabase?.let { appDatabase ->
                        multiVenuePlace.id?.let {
                            VenueMonitorRepository.monitorNewVenue(
                                appDatabase, it
                            )
                        }
                    }
                    Log.d(TAG, "mMultiVenuePlaceObserver onChanged: setting up ${multiVenuePlace.id}")
                    multiVenuePlace.getGeofenceInfo()?.also { geofenceInfoList.add(it) }
                    beaconInfos.addAll(multiVenuePlace.extractBeaconInfos())
                }

                if (geofenceInfoList.size > 0) {
                    geofenceTracker = GeofenceTracker.getInstance(applicationContext)
                    if (geofenceTracker?.isStarted == false) geofenceTracker?.start()
                    geofenceTracker?.addGeofences(geofenceInfoList)

                    // Events received before this worker started are checked now, so a venue
                    // already entered completes the job without waiting for a new event.
                    if (GeofenceIntentService.geofenceEventLiveData.value != null) {
                        geofencingEvents = GeofenceIntentService.geofenceEventLiveData.value
                        checkVenuesEnteredFromGeofence(geofencingEvents, multiVenuePlaces)
                    }
                }

                if (beaconInfos.size > 0) {
                    Log.d(TAG, "onChanged: ${beaconInfos.size} beacons in list")

                    if (beaconScanningEnabled && beaconSetObserver != null) {
                        mBeaconWatcherLiveData =
                            BeaconRepository
                                .getInstance(applicationContext)
                                .createBeaconWatcherLiveData(beaconInfos)
                        withContext(Dispatchers.Main) { mBeaconWatcherLiveData?.observeForever(beaconSetObserver) }
                    }
                } else {
                    Log.w(TAG, "onChanged: 0 beacons in list")
                }

                // The observer gets the geofence list even when it is empty.
                mLocationObserver = GPSLocationObserver(geofenceInfoList)
                withContext(Dispatchers.Main) { mLocationLiveData.observeForever(mLocationObserver!!) }

                // live data observing
                geofenceEventObserver = GeofenceEventObserver(mMultiVenuePlaces!!)
                geofenceEventLiveData = GeofenceIntentService.geofenceEventLiveData
                withContext(Dispatchers.Main) {
                    geofenceEventLiveData?.observeForever(geofenceEventObserver!!)
                }
            }

        withContext(Dispatchers.Main) {
            mMultiVenuePlaceObserver?.let { multiVenuePlaceObserver ->
                mMultiVenuePlacesLiveData?.observeForever(multiVenuePlaceObserver)
            }
        }

        // The deferred comes from venueIdObserver, so whatever emits a non-empty venueId on the
        // shared LiveData ends the wait in doWork.
        return venueIdObserver.deferredVenueBoundaryTransition
    }

    // Yields null when location, id or brandId is missing; the place id becomes both geofence id
    // and venueId, which is what lets checkVenuesEnteredFromGeofence match a triggering geofence's
    // requestId. Example: id "A", lat 1.0, lon 2.0, radius 150 gives a GeofenceInfo with id and
    // venueId "A" and radius 150.0f.
    private fun MultiVenuePlace.getGeofenceInfo(): GeofenceInfo? {
        this.location?.let {
            if (this.id == null || this.brandId == null) return null

            Log.d(
                TAG,
                "adding " + this.id + " lat, lon = " + it.lat + ", " + it.lon + " radius = " + it.radius
            )
            return GeofenceInfo().apply {
                id = this@getGeofenceInfo.id
                venueId = this@getGeofenceInfo.id
                latitude = it.lat
                longitude = it.lon
                radius = it.radius.toFloat()
            }
        }?: return null
    }

    override suspend fun doWork(): Result {
        // The !! throws if the URL input is absent; queueWork always supplies it.
        val deferredVenueBoundaryTransition = onStartJobAsync(inputData.getString(KEY_PARAM_URL)!!)
            ?: return Result.failure()
        try {
            deferredVenueBoundaryTransition.await()
        } finally {
            // NonCancellable lets cleanup run even when WorkManager stops the job and cancels the
            // await, and Main is needed because removeObserver must run on the main thread.
            withContext(NonCancellable + Dispatchers.Main) { shutdown() }
        }

        return Result.success()
    }

    // Turns the first venue transition with a non-empty venueId into a completed deferred.
    class VenueIdObserver: Observer<VenueBoundaryTransition?> {
        val deferredVenueBoundaryTransition = CompletableDeferred<VenueBoundaryTransition>()

        override fun onChanged(venueBoundaryTransition: VenueBoundaryTransition?) {
            // Null or empty venue ids are ignored, and once completed the deferred keeps its first
            // value, so later transitions have no effect.
            if (venueBoundaryTransition != null && !TextUtils.isEmpty(venueBoundaryTransition.venueId)) {
                Log.d(TAG, "onChanged: entered " + venueBoundaryTransition.venueId +
                        " shutting down multi-venue monitoring")
                deferredVenueBoundaryTransition.complete(venueBoundaryTransition)
            }
        }
    }

    // Must run on the main thread, as doWork arranges, because it removes LiveData observers.
    internal fun shutdown() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mCurrentVenueIdMutableLiveData.removeObserver(venueIdObserver)
        geofenceTracker?.removeGeofences(geofenceInfoList)
        if (geofenceEventObserver != null) geofenceEventLiveData?.removeObserver(geofenceEventObserver!!)
        if (mMultiVenuePlaceObserver != null) mMultiVenuePlacesLiveData?.removeObserver(mMultiVenuePlaceObserver!!)
        mCurrentVenueIdMutableLiveData.removeObserver(venueIdObserver)
        if (mLocationObserver != null) mLocationLiveData.removeObserver(mLocationObserver!!)
        if (beaconSetObserver != null) mBeaconWatcherLiveData?.removeObserver(beaconSetObserver)
    }

    // Scans events in order and, for ENTER or DWELL, looks for a place of type "venue" whose id
    // equals a triggering geofence's requestId; the first match is posted and all scanning stops.
    // Example: events [EXIT(A), ENTER(B)] with venue places A and B skips the exit and posts B.
    private fun checkVenuesEnteredFromGeofence(
        geofencingEvents: MutableList<GeofencingEvent>?,
        multiVenuePlaces: MutableList<MultiVenuePlace>?
    ) {
        if (multiVenuePlaces == null || geofencingEvents == null) return

        Log.d(TAG, "checkVenuesEnteredFromGeofence: multiVenuePlaces != null && geofencingEvents != null")

        var matchFound = false
        for (geofencingEvent in geofencingEvents) {
            // A break leaves only the innermost loop, so the flag is checked at each outer level
            // to stop after the first match.
            if (matchFound) break
            if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                || geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL
            ) {
                for (multiVenuePlace in multiVenuePlaces) {
                    if (matchFound) break
                    for (geofence in geofencingEvent.triggeringGeofences!!) {
                        val geofenceRequestId = geofence.requestId
                        if (geofenceRequestId == multiVenuePlace.id && multiVenuePlace.type == "venue") {
                            val venueBoundaryTransition = VenueBoundaryTransition.Builder()
                                .setVenueId(geofenceRequestId)
                                .setBoundaryTransition(616)
                                .build()
                            Log.d(TAG, "checkVenuesEnteredFromGeofence: entered $geofenceRequestId")
                            // postValue is used because this can run off the main thread; the
                            // value reaches venueIdObserver on a later main-thread dispatch.
                            mCurrentVenueIdMutableLiveData.postValue(venueBoundaryTransition)
                            matchFound = true
                            break
                        }
                    }
                }
            }
        }

        if (matchFound) {
            // The list is cleared in place, which from onStartJobAsync is the very object held by
            // GeofenceIntentService's LiveData, and reposted when geofenceEventLiveData is set, so
            // consumed events are not matched again.
            geofencingEvents.clear()
            geofenceEventLiveData?.postValue(geofencingEvents)
        }
    }

    // Produces one BeaconInfo per major, all sharing the place id and the uuid; example: uuid U
    // with majors [1, 2] gives two entries, and no beacons or no majors gives an empty list.
    private fun MultiVenuePlace.extractBeaconInfos(): ArrayList<BeaconInfo> {
        val resultList = arrayListOf<BeaconInfo>()
        this.beacons?.let { beacons ->
            beacons.majors?.forEach {
                val beaconInfo = BeaconInfo().apply {
                    id = this@extractBeaconInfos.id
                    proximityUUID = beacons.uuid
                    major = it
                }
                resultList.add(beaconInfo)
                Log.v(TAG, "extractBeaconInfos: processing beacon: " + beacons.uuid + " Maj= " + it)
            }
        }

        return resultList
    }

    internal var geofenceEventLiveData: MutableLiveData<MutableList<GeofencingEvent>>? = null
    internal var geofenceEventObserver: GeofenceEventObserver? = null

    internal var mBeaconWatcherLiveData: LiveData<Set<BeaconInfo>>? = null

    internal var mLocationObserver: GPSLocationObserver? = null

    // Resolved on first access, which is the observeForever in onStartJobAsync or the
    // removeObserver in shutdown.
    internal val mLocationLiveData: LiveData<Location?> by lazy {
        val locationRepository = LocationRepository.getInstance()
        locationRepository.locationLiveData
    }

    internal var venueIdObserver: VenueIdObserver = VenueIdObserver()

    companion object {
        // Held in the companion, so every worker instance posts to and observes the same venue
        // LiveData.
        @JvmField
        internal val mCurrentVenueIdMutableLiveData = CurrentVenueIdLiveData.instance

        private const val KEY_PARAM_URL = "KEY_PARAM_URL"
        private const val TAG = "MultiVenueMonitoringW"

        // Enqueues a one-time job needing a connected network, with exponential backoff from 10
        // seconds; under the unique name with KEEP, a call while that work is still pending or
        // running is ignored, URL included.
        fun queueWork(url: String, context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putString(KEY_PARAM_URL, url)
                .build()

            val periodicWorkRequest =
                OneTimeWorkRequest.Builder(MultiVenueMonitoringWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork("multiVenuePlaceWorkRequest", ExistingWorkPolicy.KEEP, periodicWorkRequest)
        }
    }
}
