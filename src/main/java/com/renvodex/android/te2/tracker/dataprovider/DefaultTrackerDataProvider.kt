/*
 * Implements the tracker data provider on top of a Retrofit web service, which is built from the
 * credentials in TrackerConfig, an optional module interactor and a background event queue.
 * Fetching beacons, points of interest and the app config runs as coroutines in the global scope,
 * and each result comes back as a Play Services Task. Geofences are built in a suspend call from
 * the venue that the interactor returns. Each track call builds an event stamped with the app id,
 * app user id and version from the config, then passes it to TrackerWorker with an enter/exit flag
 * and an optional venue id. Beacon tracking keeps, per instance, the last reported state of each
 * beacon, so only changes are sent.
 */
package com.renvodex.android.te2.tracker.dataprovider

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.te2.core.api.tracker.TrackerRetrofitWebService
import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.renvodex.te2.core.model.BeaconDevice
import com.renvodex.te2.core.model.BeaconEvent
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.CouponActionEvent
import com.renvodex.te2.core.model.GeofenceInfo
import com.renvodex.te2.core.model.Message
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageActionState
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent
import com.renvodex.te2.core.model.TrackerEvent
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Basic implementation of the tracker data provider.
 */
class DefaultTrackerDataProvider(private val trackerConfig: TrackerConfig) : TrackerDataProvider {
    /**
     * Built once in init from the config and shared by every fetch call and by the standing-offer
     * call.
     */
    private val trackerWebservice: TrackerRetrofitWebService
    /**
     * Copied from the config; when it is null, fetchGeofenceInfo has no venue to read and returns
     * an empty list.
     */
    private val trackerModuleInteractor: TrackerModuleInteractor?
    private val beaconStatusMap: HashMap<String, Boolean> = HashMap()

    companion object {
        private val TAG = DefaultTrackerDataProvider::class.java.simpleName

        // Launches func in the receiving scope and catches every Exception: each one is printed,
        // and all except cancellations are also recorded in Crashlytics, so a failure never
        // propagates to the scope.
        private fun CoroutineScope.launchInsideTryCatchWithPrintTraceAndLog(func: suspend () -> Unit) {
            launch {
                try {
                    func()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        /**
         * Runs [func] in the global scope and exposes its result or failure as a [Task].
         */
        private fun <T> suspendToTask(func: suspend () -> T): Task<T> {
            // The task is returned before the coroutine runs, so callers attach listeners to a
            // task that later completes with func's value or its exception.
            val taskCompletionSource = TaskCompletionSource<T>()
            GlobalScope.launch {
                try {
                    taskCompletionSource.setResult(func())
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e !is CancellationException) {
                        taskCompletionSource.setException(e)
                    }
                }
            }
            return taskCompletionSource.task
        }
    }

    init {
        // Every request from this service goes through BasicAuthenticationInterceptor, which
        // receives the username, password and content version from the config.
        trackerWebservice = TrackerRetrofitWebService(trackerConfig.baseUrl,
                BasicAuthenticationInterceptor(trackerConfig.username, trackerConfig.password,
                        trackerConfig.contentVersion))
        trackerModuleInteractor = trackerConfig.trackerModuleInteractor
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fetchBeacons(): Task<List<BeaconInfo>?> {
        Log.d(TAG, "Called fetchBeacons()")
        // The venue id is read from the config when the coroutine runs, not when the task is
        // created.
        return suspendToTask { trackerWebservice.fetchBeacons(trackerConfig.venueId) }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fetchPoiAllBeacons(): Task<List<Poi>?> {
        Log.d(TAG, "Called fetchPOIAllBeacons()")
        return suspendToTask { trackerWebservice.fetchPoiAllBeacons(trackerConfig.venueId) }
    }

    override suspend fun fetchGeofenceInfo(): List<GeofenceInfo?>? {
        Log.d(TAG, "Called fetchGeofenceInfo()")
        val venue = trackerModuleInteractor?.fetchVenueInfo()
        val geofenceList = ArrayList<GeofenceInfo?>()
        if (venue != null) {
            val mainGeofenceRadius = venue.location?.radius?.toFloat()
            val mainGeofenceLatitude = venue.location?.center?.lat
            val mainGeofenceLongitude = venue.location?.center?.lon
            // The venue's own circle comes first and is added only when center latitude, longitude
            // and radius are all present; e.g. a venue "V1" centred at 52.0, 4.3 with radius 150
            // yields an entry with id and venueId "V1", radius 150.0f, and the venue name as both
            // name and label.
            if (mainGeofenceLatitude != null && mainGeofenceLongitude != null && mainGeofenceRadius != null) {
                val mainGeofenceInfo = GeofenceInfo()
                mainGeofenceInfo.id = venue.id
                mainGeofenceInfo.venueId = venue.id
                mainGeofenceInfo.latitude = mainGeofenceLatitude
                mainGeofenceInfo.longitude = mainGeofenceLongitude
                mainGeofenceInfo.radius = mainGeofenceRadius
                mainGeofenceInfo.name = venue.name
                mainGeofenceInfo.label = venue.name
                geofenceList.add(mainGeofenceInfo)
            }
            // Each non-null custom geofence follows in list order and carries the enclosing
            // venue's id; a venue with an incomplete location skips the main entry but still keeps
            // these.
            venue.geofences?.let { geofenceList.addAll(it.filter { geofence -> geofence != null }.map { geofence ->
                val geofenceInfo = GeofenceInfo()
                geofenceInfo.id = geofence.id
                geofenceInfo.venueId = venue.id
                geofenceInfo.latitude = geofence.center.lat
                geofenceInfo.longitude = geofence.center.lon
                geofenceInfo.radius = geofence.radius.toFloat()
                geofenceInfo.name = geofence.name
                geofenceInfo.label = geofence.label
                geofenceInfo
            }) }
        }
        // Never null: with no interactor or no venue the result is an empty list.
        return geofenceList
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fetchAppConfig(): Task<AppConfig?> {
        return suspendToTask { trackerWebservice.fetchConfig(trackerConfig.appId) }
    }

    override fun trackMessageAction(message: Message, action: MessageActionState) {
        Log.d(TAG, "Called trackMessageAction()")
        // A missing message id, or an action that convertEnum does not map, ends the call silently
        // with nothing queued.
        val messageId = message.messageId ?: return
        val actionConverted = convertEnum(action) ?: return
        sendTrackerEvent(null, false, MessageActionEvent(trackerConfig.appId, trackerConfig.appUserId,
                trackerConfig.version, messageId, actionConverted))
    }

    override fun trackMessageLinkTapped(message: Message) {
        Log.d(TAG, "Called trackMessageLinkTapped()")
        val messageId = message.messageId ?: return
        val linkType = message.linkType ?: return
        val linkId = message.linkId ?: return
        sendTrackerEvent(null, false, MessageLinkTappedEvent(trackerConfig.appId, trackerConfig.appUserId,
                trackerConfig.version, messageId, linkType, linkId))
    }

    override fun trackCouponAction(message: Message) {
        Log.d(TAG, "Called trackCouponAction()")
        val venueId = message.venueId ?: return
        // The coupon id must be present for the event to be sent, but only the venue id and the
        // fixed REDEEMED action go into the event.
        message.couponId ?: return
        sendTrackerEvent(null, false, CouponActionEvent(trackerConfig.appId, trackerConfig.appUserId,
                trackerConfig.version, venueId, CouponActionEvent.Action.REDEEMED))
    }

    override fun trackAppNotificationState() {
        Log.d(TAG, "Called trackAppNotificationState()")

        // The notification state is always sent as true; nothing here reads the device's actual
        // setting.
        sendTrackerEvent(null, false, AppNotificationStateEvent(trackerConfig.appId, trackerConfig.appUserId,
                trackerConfig.version, true))
    }

    override fun trackGeoFenceChanged(venueId: String, latitude: Double, longitude: Double, accuracy: Float, enterExit: Boolean) {
        Log.d(TAG, "Called trackGeoFenceChanged()")
        // Unlike trackLocationUpdated, this passes the venue id and the enter/exit flag on to the
        // queue, while the event itself carries only the position and the device token.
        sendTrackerEvent(venueId, enterExit, RegionEvent(trackerConfig.appId, trackerConfig.appUserId,
            trackerConfig.version, trackerConfig.pushDeviceToken, latitude, longitude, accuracy))
    }

    override fun trackLocationUpdated(latitude: Double, longitude: Double, accuracy: Float) {
        Log.d(TAG, "Called trackLocationUpdated() - Lat : $latitude Lon : $longitude Accuracy : $accuracy")
        sendTrackerEvent(null, false, RegionEvent(trackerConfig.appId, trackerConfig.appUserId,
                trackerConfig.version, trackerConfig.pushDeviceToken, latitude, longitude, accuracy))
    }

    override fun trackBeaconChanged(uuid: String, major: Int, minor: Int, latitude: Double, longitude: Double, accuracy: Float, enterExit: Boolean) {
        Log.d(TAG, "Called trackBeaconChanged()")
        val beaconDevice = BeaconDevice(uuid, major, minor)
        val beaconEvent = BeaconEvent(trackerConfig.appId, trackerConfig.appUserId, trackerConfig.version, trackerConfig.pushDeviceToken,
                latitude, longitude, accuracy, beaconDevice)
        val uuidConcat = "$uuid:$major:$minor"
        // A beacon is reported only the first time it is seen or when its enter/exit state flips,
        // so repeated ranging callbacks with the same state send nothing. The key joins uuid,
        // major and minor with a separator, so each uuid/major/minor triple has its own key.
        if (!beaconStatusMap.containsKey(uuidConcat) || beaconStatusMap[uuidConcat] != enterExit) {
            // Example trace for uuid U, major 1, minor 2: a first call with true stores true and
            // queues an event; a repeat with true sends nothing; a later call with false replaces
            // the entry with false and queues an event flagged false.
            if (beaconStatusMap.containsKey(uuidConcat)) {
                beaconStatusMap.remove(uuidConcat)
            }
            beaconStatusMap[uuidConcat] = enterExit
            sendTrackerEvent(null, enterExit, beaconEvent)
        }
    }

    @Suppress("UNUSED")
    suspend fun trackBeaconStandingOffer(uuid: String?, major: Int, minor: Int, latitude: Double, longitude: Double, accuracy: Float) {
        Log.d(TAG, "Called trackBeaconChanged()")
        val beaconDevice = BeaconDevice(uuid, major, minor)
        val beaconEvent = BeaconEvent(trackerConfig.appId, trackerConfig.appUserId,
            trackerConfig.version, trackerConfig.pushDeviceToken, latitude, longitude,
            accuracy, beaconDevice)

        // A null uuid appears as the text "null" in this key.
        val uuidConcat = "$uuid:$major:$minor"
        // Sends directly through the web service, suspending the caller's coroutine, and only for
        // a beacon with no entry in the map; it records nothing itself, so it sends again on every
        // call until trackBeaconChanged has stored that beacon.
        if (!beaconStatusMap.containsKey(uuidConcat)) {
            if (beaconStatusMap.containsKey(uuidConcat)) {
                beaconStatusMap.remove(uuidConcat)
            }
            trackerWebservice.trackBeaconStandingOffer(beaconEvent)
        }
    }

    override fun trackVenueEnterExit(venueId: String, enterExit: Boolean, regionEvent: RegionEvent) {
        // Passes the caller's event on unchanged; the venue id and the flag go to the queue
        // alongside it.
        sendTrackerEvent(venueId, enterExit, regionEvent)
    }

    private fun convertEnum(action: MessageActionState): MessageActionEvent.Action? {
        // Only these three states map; any other state yields null, which trackMessageAction
        // treats as nothing to send.
        return when (action) {
            MessageActionState.READ -> MessageActionEvent.Action.Read
            MessageActionState.PUSH_WHILE_NOT_OPEN -> MessageActionEvent.Action.PushWhileNotOpen
            MessageActionState.PUSH_WHILE_OPEN -> MessageActionEvent.Action.PushWhileOpen
            else -> null
        }
    }

    private fun sendTrackerEvent(id: String?, enterExit: Boolean, trackerEvent: TrackerEvent) {
        // Every track method except the standing offer reaches the queue through here; the id is
        // the venue id for venue and geofence events and null otherwise, and the config travels
        // with each event.
        TrackerWorker.queueTrackerEvent(trackerEvent, trackerConfig, enterExit, id)
    }
}
