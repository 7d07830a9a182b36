package com.renvodex.android.te2.tracker

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import com.renvodex.android.te2.tracker.location.GeofenceIntentService
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.model.BeaconInfo
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import java.net.URL

/**
 * The tracker's jobs, run through TrackerModule as program B's start builds it, with the
 * stand-in tracker server and the in-memory logger database. The device's radios (fused
 * location, geofencing, Bluetooth scans) are played by the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerModuleTest {
    private lateinit var app: Application

    companion object {
        private val server by lazy { StandInServer(0) }
        private var database: AppDatabase? = null
        private const val UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e"
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's network is up and validated, which the upload workers' CONNECTED constraint asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        try {
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        if (database == null) {
            database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        }
    }

    private fun config(multiVenueUrl: String? = null, beacons: Boolean = false) = TrackerConfig(
        app, venueId = "VENUE_NORTH", baseUrl = server.baseUrl(), multiVenueUrl = multiVenueUrl,
        appServerUserName = "tracker", appServerPassword = "secret", appId = "refapp", appUserId = "user-1",
        versionName = "1.0", appDatabase = database, beaconScanningEnabled = beacons
    )

    private fun fix(lat: Double, lon: Double) = Location("fused").apply { latitude = lat; longitude = lon; accuracy = 20f }

    private fun deliver(location: Location) =
        LocationRepository.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(location)))

    private fun <T> await(what: String, read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun received(): String = URL(server.baseUrl() + "tracker/received").readText()

    private fun rows(sql: String, vararg args: Any): List<String> {
        val out = ArrayList<String>()
        database!!.openHelper.readableDatabase.query(sql, args).use { c -> while (c.moveToNext()) out.add(c.getString(0)) }
        return out
    }

    @Test
    fun locationUpdateIsRecordedAndSent() {
        TrackerModule(app, config(), false)
        deliver(fix(41.4822, -82.6835))

        assertEquals(41.4822, LocationRepository.getInstance().lastLat, 0.0)
        await("the location upload") { received().takeIf { it.contains("\"/user/device\"") && it.contains("\"lat\":41.4822") } }
    }

    /** The intent that Play services sends the geofence service when the device crosses a geofence. */
    private fun geofencingIntent(transition: Int, at: Location): Intent {
        val geofence = Geofence.Builder().setRequestId("VENUE_NORTH").setCircularRegion(41.4822, -82.6835, 800f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent(app, GeofenceIntentService::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", at)
    }

    @Test
    fun venueGeofenceEntryAndExitAreLogged() {
        TrackerModule(app, config(), false)
        val service = Robolectric.buildService(GeofenceIntentService::class.java).create().get()
        service.onStartCommand(geofencingIntent(Geofence.GEOFENCE_TRANSITION_ENTER, fix(41.4822, -82.6835)), 0, 1)
        await("the geofence entry row") {
            rows("SELECT boundary_transition FROM GeofenceEntity WHERE id = ?", "VENUE_NORTH").takeIf { it.any { t -> t.startsWith("Enter") } }
        }
        service.onStartCommand(geofencingIntent(Geofence.GEOFENCE_TRANSITION_EXIT, fix(41.60, -82.90)), 0, 2)
        await("the geofence exit row") {
            rows("SELECT boundary_transition FROM GeofenceEntity WHERE id = ?", "VENUE_NORTH").takeIf { it.any { t -> t.startsWith("Exit") } }
        }
    }

    @Test
    fun beaconSeenIsLoggedAndSent() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val module = TrackerModule(app, config(beacons = true), false)
        val gate = BeaconInfo().apply { proximityUUID = UUID; major = 100; minor = 1 }
        module.beaconRepository!!.createBeaconWatcherLiveData(listOf(gate)).observeForever { }
        val beaconManager = BeaconManager.getInstanceForApplication(app)
        await("monitoring of the gate region") { beaconManager.monitoredRegions.takeIf { it.isNotEmpty() } }

        beaconManager.onScanCycle(listOf(Beacon(Identifier.parse(UUID), Identifier.fromInt(100), Identifier.fromInt(1))))

        await("the beacon row") { rows("SELECT proximity_uuid FROM BeaconsEntity WHERE major = 100 AND minor = 1").takeIf { UUID in it } }
        await("the beacon upload") { received().takeIf { it.contains("\"/beacon/detect\",\"query\":\"event=ENTER\"") } }
    }

    @Test
    fun locationPermissionStateIsLogged() {
        TrackerModule(app, config(), false).logRequestPermissionsData()

        await("the permission row") { rows("SELECT location_permission FROM LocationPermissionsEntity").takeIf { "Enabled" in it } }
    }

    @Test
    fun standingOfferIsSentWhenItsRuleHolds() {
        val module = TrackerModule(app, config(), false)
        module.onBeaconStandingOffer(BeaconInfo().apply { proximityUUID = UUID; major = 300; minor = 7 })

        await("the standing offer upload") {
            received().takeIf { it.contains("\"/beacon/detect\",\"query\":\"\"") && it.contains("\"major\":300") }
        }
        await("the standing offer row") { rows("SELECT type FROM LoggerEventsEntity WHERE type = ?", "Beacon Standing Offer").takeIf { it.isNotEmpty() } }
    }

    @Test
    fun enteringAnotherVenueSwitchesWhatIsMonitored() {
        val trackerConfig = config(multiVenueUrl = server.baseUrl() + "multivenue/places")
        val module = TrackerModule(app, trackerConfig, false)
        module.start()

        // The monitoring worker fetches the places, then watches the fixes against their geofences.
        await("the switch to VENUE_SOUTH") {
            deliver(fix(39.3457, -84.2686))
            trackerConfig.venueId.takeIf { it == "VENUE_SOUTH" }
        }
        await("the venue entry upload") { received().takeIf { it.contains("fenceId=VENUE_SOUTH&event=ENTER") } }
    }
}
