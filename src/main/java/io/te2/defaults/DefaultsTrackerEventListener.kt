/*
 * Acts as the tracker's event listener: its constructor registers itself with the tracker module
 * and subscribes, with observeForever, to geofence, beacon, compass, location, venue-boundary and
 * location-access LiveData streams. Most callbacks build a LoggerEventsEntity from an export
 * filter, type, timestamp, filter and data string, pass it to saveLogToDB and echo the same text
 * through Logger. Venue boundary and venue enter/exit events also push an in-venue flag and venue
 * id into the maps, POI, commerce, events, preferences, tickets, user and application objects. The
 * last venue state is kept in isInVenue, isInVenueMap and trackerVenue, and location fixes reach
 * the maps layer on a coroutine.
 */
package io.te2.defaults

import android.app.Application
import android.location.Location

import biz.te2.seasonpasses.BeldaVexModule

import com.google.android.gms.location.Geofence
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleRepository
import com.renvodex.android.te2.tracker.TrackerEventListener
import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.android.te2.tracker.location.beacon.BeaconMonitoringError
import com.renvodex.android.te2.tracker.location.beacon.BeaconRepository
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.user.UserModule
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.GeofenceInfo
import com.renvodex.te2.core.util.Logger

import io.te2.defaults.analytics.DefaultGoogleAnalytics
import io.te2.tickets.TicketsModule

import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.altbeacon.beacon.BeaconManager

import te2.io.commerce.CommerceModule
import te2.io.userpreferences.UserPreferencesModule

/**
 * The nullable collaborators (userModule, googleAnalytics, beldaVexModule, ticketsModule) are
 * reached only through ?. calls, so a null one is skipped without error. mapsModule and
 * trackerModule are used only during construction and are not kept as fields.
 */
class DefaultsTrackerEventListener(
    application: Application,
    mapsModule: MapsModule,
    private val userModule: UserModule?,
    private val googleAnalytics: DefaultGoogleAnalytics?,
    trackerModule: TrackerModule,
    private val commerceModule: CommerceModule,
    private val events2Module: Events2Module,
    private val userPreferencesModule: UserPreferencesModule,
    private val beldaVexModule: BeldaVexModule?,
    private val ticketsModule: TicketsModule?
) : TrackerEventListener {

    companion object {
        /**
         * The tag is exactly 23 characters, the limit Android places on log tags before API 26.
         */
        const val TAG = "DefaultsTrackerEventLis"

        /**
         * This is the shared sink for the entity each handler builds. It sits in the companion
         * object, so it can be called without an instance.
         */
        fun saveLogToDB(entity: LoggerEventsEntity) {
        }
    }

    /**
     * These four values are read from the modules once, at construction. Later changes to the
     * modules' fields or to trackerConfig are not picked up.
     */
    private val mapsDataProvider = mapsModule.mapsDataProvider
    private val mapsModuleRepository = mapsModule.mapsModuleRepository
    private val poiModuleRepository = mapsModule.poiModuleRepository
    /**
     * This flag decides only whether the beacon observers are wired up in init; flipping the
     * config afterwards has no effect on this listener.
     */
    private val beaconScanningEnabled = trackerModule.trackerConfig.beaconScanningEnabled

    /**
     * Starts false, so a first "off" notification writes no log entry. Only a real off-to-on or
     * on-to-off change is logged and forwarded to mapsDataProvider.
     */
    private var isLocationAccessible = false
    /**
     * A single flag that holds the result of the most recent venueEntered or venueExited for any
     * venue. For example, entering A and then exiting B leaves it false even though A is still
     * marked true in isInVenueMap.
     */
    var isInVenue: Boolean = false
    /**
     * Holds the last in/out state per venue id; put overwrites an earlier entry, and LinkedHashMap
     * keeps the order in which venues were first seen.
     */
    private var isInVenueMap: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Holds the id of the venue named in the latest venue callback. The boundary handlers set it
     * to an empty string when the event carries no id.
     */
    private var trackerVenue = ""

    init {
        // Registers this object so the tracker module delivers the overridden network, Bluetooth
        // and venue callbacks to it.
        trackerModule.setTrackerEventListener(this)

        val geofenceRepository = trackerModule.getGeofenceRepository()

        // The method reference means each error string is logged through onGeofenceError.
        geofenceRepository.geofenceErrorLiveData.observeForever(::onGeofenceError)

        // A null transition is skipped, and a transition code other than enter, dwell or exit
        // falls through the when with no action.
        geofenceRepository.geofenceTransitionLiveData.observeForever { geofenceTransition ->
                geofenceTransition?.let {
                    when (it.geofenceTransition) {
                        Geofence.GEOFENCE_TRANSITION_ENTER -> {
                            onGeofenceEntered(
                                it.id,
                                it.location.lat,
                                it.location.lon
                            )
                        }

                        Geofence.GEOFENCE_TRANSITION_DWELL -> {
                            onGeofenceDwell(
                                it.id,
                                it.location.lat,
                                it.location.lon
                            )
                        }

                        Geofence.GEOFENCE_TRANSITION_EXIT -> {
                            onGeofenceExited(
                                it.id,
                                it.location.lat,
                                it.location.lon
                            )
                        }
                    }
                }
            }

        // Failure and success of geofence registration are reported on separate streams and
        // handled by the two methods below.
        geofenceRepository.geofenceTransactionFailedLiveData.observeForever(::onGeofenceTransactionFailed)

        geofenceRepository.geofenceTransactionSuccessLiveData.observeForever(::onGeofencesTransactionComplete)

        // If desired, set up the BeaconRepository to handle beacon entry/exit events
        if (beaconScanningEnabled) {
            // Configures the process-wide AltBeacon manager before the repository starts using it.
            BeaconManager.getInstanceForApplication(application).run {
                // Scan periods in milliseconds
                setBackgroundScanPeriod(1001)
                // In the background this gives a scan of about 1 s followed by a 10 s pause, so a
                // beacon is sampled roughly every 11 s.
                setBackgroundBetweenScanPeriod(10000)
                setForegroundScanPeriod(1001)
                // A zero pause in the foreground means scan periods run back to back, which trades
                // battery for faster detection.
                setForegroundBetweenScanPeriod(0)
            }
            BeaconRepository.getInstance(application).run {
                beaconTrackerRunningLiveData.observeForever {
                    // A null running state is ignored; only an explicit true or false is logged.
                    when (it) {
                        true -> onBeaconTrackerStarted()
                        false -> onBeaconTrackerStopped()
                        else -> {
                        }
                    }
                }
                onBeaconMonitoringStartedLiveData.observeForever { beaconInfo ->
                        onBeaconMonitoringStarted(beaconInfo)
                    }
                onBeaconMonitoringStoppedLiveData.observeForever { beaconInfo ->
                        onBeaconMonitoringStopped(beaconInfo)
                    }
                onBeaconMonitoringErrorLiveData.observeForever {
                        onBeaconMonitoringError(it)
                    }
                onBeaconServiceConnectLiveData.observeForever { onBeaconServiceConnect() }
                onBeaconExitedLiveData.observeForever { beaconInfo ->
                        onBeaconExited(beaconInfo)
                    }
                onBeaconEnteredLiveData.observeForever { beaconInfo ->
                        onBeaconEntered(beaconInfo)
                    }
            }
        }

        // The same LocationRepository singleton supplies the compass, the location stream and the
        // cached location read by the venue observer below.
        val locationRepository = LocationRepository.getInstance()

        //sets the compass direction observable on the mapsModuleRepository
        MapsModuleRepository.instance
            .compassOrientationDegreesBackingLiveData = locationRepository.compassBearingDegreesLiveData
        //feeds new compass headings to the maps data provider
        locationRepository.compassBearingDegreesLiveData.observeForever { heading ->
            heading?.run {
                // Null headings are skipped, so the maps data provider only ever receives a real
                // bearing.
                mapsDataProvider.onCompassBearingChanged(heading)
            }
        }

        // Observe the device's location.
        locationRepository.locationLiveData.observeForever { location ->
            onLocationChanged(location)
        }

        // The venue handlers receive locationLiveData.value, the latest cached fix. It is null if
        // no location has arrived yet, and boundary codes other than the two handled are ignored.
        CurrentVenueIdLiveData.instance.observeForever { venueIdEvent ->
            // 616: inside the venue, 523: outside the venue
            when (venueIdEvent.boundaryTransition) {
                616 -> onLocationInsideVenue(
                    venueIdEvent.venueId,
                    locationRepository.locationLiveData.value
                )

                523 -> onLocationOutsideVenue(
                    venueIdEvent.venueId,
                    locationRepository.locationLiveData.value
                )

                else -> {}
            }
        }

        // A null value counts as location being off.
        trackerModule.locationAccessLiveData.observeForever { isLocationOn ->
            locationAccessChanged(isLocationOn == true)
        }
    }

    /**
     * The enter, dwell and exit handlers share one format and differ only in the type text and the
     * log prefix.
     */
    private fun onGeofenceEntered(id: String, latitude: Double, longitude: Double) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Entered")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        // For example, id "g1" at 51.5, -0.12 produces the text "{ id = g1 , latitude = 51.5 ,
        // longitude = -0.12 }".
        loggerEventsEntity.data = (("{ id = " + id + " , latitude = " + latitude
                + " , longitude = " + longitude + " }"))
        saveLogToDB(loggerEventsEntity)

        Logger.i(
            TAG, "onGeofenceEntered : { id = " + id + " , latitude = " + latitude
                    + " , longitude = " + longitude + " }"
        )
    }

    private fun onGeofenceDwell(id: String, latitude: Double, longitude: Double) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Dwell")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        loggerEventsEntity.data = (("{ id = " + id + " , latitude = " + latitude
                + " , longitude = " + longitude + " }"))
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onGeofenceDwell : { id = " + id + " , latitude = " + latitude
                    + " , longitude = " + longitude + " }"
        )
    }

    private fun onGeofenceExited(id: String, latitude: Double, longitude: Double) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Exited")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        loggerEventsEntity.data = (("{ id = " + id + " , latitude = " + latitude
                + " , longitude = " + longitude + " }"))
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onGeofenceExited : { id = " + id + " , latitude = " + latitude
                    + " , longitude = " + longitude + " }"
        )
    }


    /**
     * The raw error message becomes the entity's data with no added formatting.
     */
    private fun onGeofenceError(message: String) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Error")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        loggerEventsEntity.data = (message)
        saveLogToDB(loggerEventsEntity)


        Logger.i(
            TAG, "onGeofenceError : $message"
        )
    }

    /**
     * This handler is public and takes a nullable message, so a null message is stored as the
     * entity's data and printed as "null" in the log.
     */
    fun onGeofenceTransactionFailed(message: String?) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Transaction Failed")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        loggerEventsEntity.data = (message)
        saveLogToDB(loggerEventsEntity)


        Logger.i(
            TAG, "onGeofenceTransactionFailed : $message"
        )
    }


    /**
     * The list is formatted twice, once for the entity and once for the log line;
     * Logger.createGeofenceInfoListString does the formatting.
     */
    private fun onGeofencesTransactionComplete(registeredGeofences: List<GeofenceInfo>) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter =
            ("GEOFENCE_EVENT")
        loggerEventsEntity.type = ("Geofence Transaction Complete")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Geofence events")
        loggerEventsEntity.data =
            (Logger.createGeofenceInfoListString(registeredGeofences))
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onGeofencesTransactionComplete : " + Logger.createGeofenceInfoListString(
                registeredGeofences
            )
        )
    }

    /**
     * Started and stopped use the same type, "Beacon Tracker", and differ only in the data text.
     */
    private fun onBeaconTrackerStarted() {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Tracker")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = ("Beacon Tracking Started")
        saveLogToDB(loggerEventsEntity)
        Logger.i(TAG, "onBeaconTrackerStarted")
    }

    private fun onBeaconTrackerStopped() {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Tracker")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = ("Beacon Tracking Stopped")
        saveLogToDB(loggerEventsEntity)
        Logger.i(TAG, "onBeaconTrackerStopped")
    }

    /**
     * The monitoring, entry and exit handlers accept a nullable BeaconInfo and leave its
     * formatting, null included, to Logger.createBeaconInfoString.
     */
    private fun onBeaconMonitoringStarted(beaconInfo: BeaconInfo?) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Monitoring Started")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = (Logger.createBeaconInfoString(beaconInfo))
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onBeaconMonitoringStarted : " + Logger.createBeaconInfoString(beaconInfo)
        )
    }

    private fun onBeaconMonitoringStopped(beaconInfo: BeaconInfo?) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Monitoring Stopped")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = (Logger.createBeaconInfoString(beaconInfo))
        saveLogToDB(loggerEventsEntity)

        Logger.i(
            TAG, "onBeaconMonitoringStopped : " + Logger.createBeaconInfoString(beaconInfo)
        )
    }

    /**
     * If the exception has no message, the text ends with "ERROR = null".
     */
    private fun onBeaconMonitoringError(beaconMonitoringError: BeaconMonitoringError) {
        val beaconInfo = beaconMonitoringError.beaconInfo
        val exception = beaconMonitoringError.exception
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Monitoring Error")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data =
            (Logger.createBeaconInfoString(beaconInfo) + " : ERROR = " + exception.message)
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onBeaconMonitoringError : " + Logger.createBeaconInfoString(beaconInfo) + " : ERROR = "
                    + exception.message
        )
    }

    fun onBeaconServiceConnect() {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Service")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = ("Beacon Service Connected")
        saveLogToDB(loggerEventsEntity)
        Logger.i(TAG, "onBeaconServiceConnect")
    }

    fun onBeaconExited(beaconInfo: BeaconInfo?) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Exit")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = (Logger.createBeaconInfoString(beaconInfo))
        saveLogToDB(loggerEventsEntity)
        Logger.i(
            TAG, "onBeaconExited : " + Logger.createBeaconInfoString(beaconInfo)
        )
    }

    private fun onBeaconEntered(beaconInfo: BeaconInfo?) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BEACON_EVENT")
        loggerEventsEntity.type = ("Beacon Entry")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Beacon events")
        loggerEventsEntity.data = (Logger.createBeaconInfoString(beaconInfo))
        saveLogToDB(loggerEventsEntity)

        Logger.i(
            TAG, "onBeaconEntered : " + Logger.createBeaconInfoString(beaconInfo)
        )
    }

    /**
     * The user module is told first, then the maps data provider; logging happens last, after both
     * have been notified.
     */
    override fun networkAccessChanged(isOn: Boolean) {
        onNetworkAccessChangedForUserModule(isOn)

        mapsDataProvider.networkAccessChanged(isOn)
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("NETWORK_ACCESS")
        loggerEventsEntity.type = ("Network Access Changed")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("ALL")
        if (isOn) {
            loggerEventsEntity.data = ("Network Turned ON")
            Logger.i(
                TAG, "networkAccessChanged : Network Turned ON"
            )
        } else {
            loggerEventsEntity.data = ("Network Turned OFF")
            Logger.i(
                TAG, "networkAccessChanged : Network Turned OFF"
            )
        }
        saveLogToDB(loggerEventsEntity)
    }

    /**
     * Bluetooth changes are only logged and passed on to analytics; no other module is notified
     * here.
     */
    override fun bluetoothAccessChanged(bluetoothOn: Boolean) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("BLUETOOTH")
        loggerEventsEntity.type = ("Bluetooth Access Changed")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("ALL")
        if (bluetoothOn) {
            loggerEventsEntity.data = ("Bluetooth Turned ON")
            Logger.i(
                TAG, "bluetoothAccessChanged : Bluetooth Turned ON"
            )
        } else {
            loggerEventsEntity.data = ("Bluetooth Turned OFF")
            Logger.i(
                TAG, "bluetoothAccessChanged : Bluetooth Turned OFF"
            )
        }
        saveLogToDB(loggerEventsEntity)
        googleAnalytics?.bluetoothAccessChanged(bluetoothOn)
    }

    /**
     * Location Services got turned On or Off
     *
     * @param onOff : true if Location services is turned on, false if Location services is turned off
     */
    private fun locationAccessChanged(onOff: Boolean) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("LOCATION_ACCESS")
        loggerEventsEntity.type = ("Location Access Changed")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Location events")
        // The log entry and the maps call happen only on a real change. For example, starting from
        // false, a sequence of true, true, false logs ON once and OFF once, and the second true is
        // ignored.
        if (onOff == true && !isLocationAccessible) {
            loggerEventsEntity.data = ("Location Turned ON")
            Logger.i(
                TAG, "locationAccessChanged : Location Turned ON"
            )
            mapsDataProvider.locationAccessChanged(onOff)
            isLocationAccessible = true
            saveLogToDB(loggerEventsEntity)
        } else if (onOff == false && isLocationAccessible) {
            loggerEventsEntity.data = ("Location Turned OFF")
            Logger.i(TAG, "locationAccessChanged : Location Turned OFF")
            mapsDataProvider.locationAccessChanged(onOff)
            isLocationAccessible = false
            saveLogToDB(loggerEventsEntity)
        }
        // These three calls run on every notification, repeats included, unlike the guarded branch
        // above.
        poiModuleRepository.setLocationTurnedOn(onOff)
        commerceModule.setLocationPermissions(onOff)
        googleAnalytics?.locationAccessChanged(onOff)
    }

    /**
     * Null fixes are ignored. Inside run, latitude, longitude and accuracy refer to the Location's
     * own properties.
     */
    private fun onLocationChanged(it: Location?) {
        it?.run {
            Logger.v(
                TAG,
                "onLocationChanged : { latitude = " + latitude + " , longitude = " + longitude + " }"
            )
            // The coroutine runs in GlobalScope, so it is not tied to any lifecycle and is not
            // cancelled when a screen goes away.
            GlobalScope.launch {

                try {
                    // If the first call throws, the user position update is skipped for that fix.
                    mapsDataProvider.onLocationChanged(latitude, longitude, accuracy)
                    mapsModuleRepository.updateUserPosition(latitude, longitude)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Coroutine cancellation is left out of crash reporting, while every other
                    // exception is sent to Crashlytics. All exceptions have their stack trace
                    // printed first.
                    if (ex is CancellationException) {
                        // Do nothing
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

            }

        }
    }

    private fun onLocationInsideVenue(venueId: String?, it: Location?) {
        //you may want to do something when user is in venue
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("LOCATION_UPDATE")
        loggerEventsEntity.type = ("Location Inside Venue ")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Location events")
        // When no location is cached, the coordinates appear in the text as "null".
        loggerEventsEntity.data = (("{ venue = " + venueId + " , latitude = " + it?.latitude
                + " , longitude = " + it?.longitude + " , accuracy = " + it?.accuracy
                + " }"))
        saveLogToDB(loggerEventsEntity)
        // The submodules are updated here only when a location is available. The venueEntered call
        // below updates them again whenever the venue id is non-null.
        it?.run {
            mapsDataProvider.onLocationInsideVenue(venueId!!)
            poiModuleRepository.setInVenue(true, venueId)
            commerceModule.setInVenue(true, venueId)
            events2Module.setInVenue(true, venueId)
            userPreferencesModule.setInVenue(true, venueId)
            beldaVexModule?.setInVenue(true, venueId)
            ticketsModule?.ticketsConfig?.setInVenue(true, venueId)
            userModule?.setInVenue(true, venueId)
            BaseApplication.getInstance().setInVenue(true, venueId)
        }

        // A null venue id leaves trackerVenue as an empty string and skips venueEntered.
        trackerVenue = venueId ?: ""

        venueId?.run {
            venueEntered(venueId)
        }


    }

    private fun onLocationOutsideVenue(venueId: String?, it: Location?) {
        //you may want to do something when user is not in venue
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("LOCATION_UPDATE")
        loggerEventsEntity.type = ("Location Outside Venue ")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Location events")
        loggerEventsEntity.data = (("{ venue = " + venueId + " , latitude = " + it?.latitude
                + " , longitude = " + it?.longitude + " , accuracy = " + it?.accuracy
                + " }"))
        saveLogToDB(loggerEventsEntity)
        // The order mirrors onLocationInsideVenue: the submodules are updated with false only when
        // a location is cached, and venueExited repeats the update for a non-null id.
        it?.run {
            mapsDataProvider.onLocationOutsideVenue(venueId!!)
            poiModuleRepository.setInVenue(false, venueId)
            commerceModule.setInVenue(false, venueId)
            events2Module.setInVenue(false, venueId)
            userPreferencesModule.setInVenue(false, venueId)
            beldaVexModule?.setInVenue(false, venueId)
            ticketsModule?.ticketsConfig?.setInVenue(false, venueId)
            userModule?.setInVenue(false, venueId)
            BaseApplication.getInstance().setInVenue(false, venueId)
        }
        trackerVenue = venueId ?: ""
        venueId?.run {
            venueExited(venueId)
        }
    }

    /**
     * Maps the Boolean onto the two user-module callbacks; nothing happens when userModule is
     * null.
     */
    private fun onNetworkAccessChangedForUserModule(onOff: Boolean) {
        if (onOff) {
            userModule?.onNetworkConnected()
        } else {
            userModule?.onNetworkDisconnected()
        }
    }

    /**
     * This handler is reached both from the tracker module and from onLocationInsideVenue. The
     * flags are set in the message and info data providers and analytics before the shared
     * in-venue state is updated.
     */
    override fun venueEntered(venueId: String) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("VENUE_EVENT")
        loggerEventsEntity.type = ("Venue Entered ")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Venue monitoring")
        loggerEventsEntity.data = (("Venue = " + venueId))
        saveLogToDB(loggerEventsEntity)

        Logger.i(
            TAG, "venueEntered : { venueId = " + venueId
        )


        // Any null link in either chain skips that assignment.
        DefaultsModule.getInstance().messagesModule?.dataProvider?.isInVenue = true
        BaseApplication.getInstance().mInfoDataProvider?.isInVenue = true
        googleAnalytics?.venueEntered(venueId)
        isInVenue = true
        // The single flag and the per-venue entry are updated together, so the map keeps this
        // venue's true state even after other venues change the flag.
        isInVenueMap.put(venueId, isInVenue)
        trackerVenue = venueId
        //Setting the in-venue flag in the submodules
        poiModuleRepository.setInVenue(isInVenue, venueId)
        commerceModule.setInVenue(isInVenue, venueId)
        events2Module.setInVenue(isInVenue, venueId)
        userPreferencesModule.setInVenue(isInVenue, venueId)
        beldaVexModule?.setInVenue(isInVenue, venueId)
        ticketsModule?.ticketsConfig?.setInVenue(isInVenue, venueId)
        userModule?.setInVenue(isInVenue, venueId)
        BaseApplication.getInstance().setInVenue(isInVenue, venueId)
    }

    /**
     * Mirrors venueEntered with false. The venue's map entry is overwritten rather than removed,
     * so exited venues stay in the map.
     */
    override fun venueExited(venueId: String) {
        val loggerEventsEntity = LoggerEventsEntity()
        loggerEventsEntity.exportFilter = ("VENUE_EVENT")
        loggerEventsEntity.type = ("Venue Exited ")
        loggerEventsEntity.dateOfLog = (Date())
        loggerEventsEntity.filter = ("Venue monitoring")
        loggerEventsEntity.data = (("Venue = " + venueId))
        saveLogToDB(loggerEventsEntity)

        Logger.i(
            TAG, "venueExited : { venueId = " + venueId
        )
        DefaultsModule.getInstance().messagesModule?.dataProvider?.isInVenue = false
        BaseApplication.getInstance().mInfoDataProvider?.isInVenue = false
        googleAnalytics?.venueExited(venueId)
        isInVenue = false
        isInVenueMap.put(venueId, isInVenue)
        trackerVenue = venueId
        //Setting the in-venue flag in the submodules
        poiModuleRepository.setInVenue(isInVenue, venueId)
        commerceModule.setInVenue(isInVenue, venueId)
        events2Module.setInVenue(isInVenue, venueId)
        userPreferencesModule.setInVenue(isInVenue, venueId)
        beldaVexModule?.setInVenue(isInVenue, venueId)
        ticketsModule?.ticketsConfig?.setInVenue(isInVenue, venueId)
        userModule?.setInVenue(isInVenue, venueId)
        BaseApplication.getInstance().setInVenue(isInVenue, venueId)
    }
}
