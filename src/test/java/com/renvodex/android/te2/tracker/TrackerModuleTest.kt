package com.renvodex.android.te2.tracker

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import com.renvodex.android.te2.tracker.location.GeofenceIntentService
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import io.te2.defaults.BaseApplication
import io.te2.refapp.RefApplication
import io.te2.refapp.SplashActivity
import io.te2.refapp.push.FcmService
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import te2.io.commerce.CommerceModule
import java.net.URL
import java.time.Duration

/**
 * The tracker's jobs from program B's start: the TrackerModule that RefApplication sets up (the multi-venue brand's
 * settings, its core database) on the stand-in server that those settings name. The device's radios (fused location,
 * geofencing, Bluetooth scans) and the user's location grant are played by the test.
 *
 * Robolectric keeps process-wide state (WorkManager, the current venue, the geofence events that the monitoring worker
 * replays) from one test to the next, where a device would start a new process: each test ends by stopping the venue
 * monitoring and clearing the current venue, and the geofence tests, whose venue entry a later monitoring run would
 * replay, run last; the venue switch, which the beacon test's monitoring of the park would disturb, runs first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TrackerModuleTest {
    private lateinit var app: RefApplication
    private lateinit var tracker: TrackerModule

    companion object {
        private const val PARK_UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e"
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as RefApplication
        tracker = BaseApplication.getInstance().trackerModule!!
        // the manifest's install-time permissions, which Android grants with the install
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH)
        // The device's network is up and validated, which the upload workers' CONNECTED constraint asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager read the network's state when the start enqueued its first constrained worker and follows the
        // network callbacks since: they hear of the change.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    @After
    fun endProcess() {
        WorkManager.getInstance(app).cancelUniqueWork("multiVenuePlaceWorkRequest")
        CurrentVenueIdLiveData.instance.value = VenueBoundaryTransition(0, "")
    }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Location granted, the store's location check has the app start its tracker (DefaultsModule's bridge). */
    private fun storeStartsTheTracker() = CommerceModule.startTrackerModule()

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

    private fun received(): String = URL(server!!.baseUrl() + "tracker/received").readText()

    private fun rows(sql: String, vararg args: Any): List<String> {
        val out = ArrayList<String>()
        app.appDB.openHelper.readableDatabase.query(sql, args).use { c -> while (c.moveToNext()) out.add(c.getString(0)) }
        return out
    }

    @Test
    fun beaconNearAPoiIsLoggedAndSent() {
        grantLocation()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        storeStartsTheTracker()
        // The venue monitoring fetches the brand's places and watches their beacons; the park's gate beacon is heard.
        val beaconManager = BeaconManager.getInstanceForApplication(app)
        fun monitors(major: Int) = beaconManager.monitoredRegions.any { it.id1?.toString() == PARK_UUID && it.id2?.toInt() == major }
        await("monitoring of the park's beacons") { true.takeIf { monitors(100) } }
        beaconManager.onScanCycle(listOf(Beacon(Identifier.parse(PARK_UUID), Identifier.fromInt(100), Identifier.fromInt(1))))
        // In the park, the tracker watches the beacons of the park's POIs too; the carousel's is heard.
        await("the park's POI beacons") { true.takeIf { tracker.trackerConfig.venueId == "REF_PARK" && monitors(150) } }
        beaconManager.onScanCycle(listOf(Beacon(Identifier.parse(PARK_UUID), Identifier.fromInt(150), Identifier.fromInt(4))))

        await("the beacon row") { rows("SELECT proximity_uuid FROM BeaconsEntity WHERE major = 150 AND minor = 4").takeIf { PARK_UUID in it } }
        await("the beacon upload") {
            received().takeIf { it.contains("\"/beacon/detect\",\"query\":\"event=ENTER\"") && it.contains("\"major\":150") }
        }
    }

    @Test
    fun aVenueLeftForAnotherSwitchesWhatIsMonitored() {
        assertEquals("REF", tracker.trackerConfig.venueId)
        grantLocation()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // the park's home, opened, makes the park the app's venue, whose own geofence its tracker watches
        app.setSelectedVenueId("REF_PARK")
        storeStartsTheTracker()

        // The monitoring worker fetches the places, then watches the fixes against their geofences.
        await("the switch to REF_PARK") {
            deliver(fix(41.4801, -82.6801))
            tracker.trackerConfig.venueId.takeIf { it == "REF_PARK" }
        }
        await("the park's tracker in its geofence") {
            deliver(fix(41.4801, -82.6801))
            rows("SELECT type FROM LoggerEventsEntity WHERE type = ?", "Entering venue single venue REF_PARK").firstOrNull()
        }
        // at the water park the park's tracker sees the park left, and the monitoring, queued again, the water park entered
        await("the switch to REF_WATER") {
            deliver(fix(41.4901, -82.6899))
            tracker.trackerConfig.venueId.takeIf { it == "REF_WATER" }
        }
        await("the uploads") {
            received().takeIf { it.contains("fenceId=REF_PARK&event=EXIT") && it.contains("fenceId=REF_WATER&event=ENTER") }
        }
    }

    /** A new push token (Cloud Messaging's FcmService) starts the tracker whole: in a venue, it reports location on. */
    @Test
    fun theTrackerStartsWholeOnANewPushToken() {
        grantLocation()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("push-token")

        await("the venue entry") {
            deliver(fix(41.4901, -82.6899))
            tracker.trackerConfig.venueId.takeIf { it == "REF_WATER" }
        }
        await("the location access") { tracker.locationAccessLiveData.value?.takeIf { it } }
    }

    @Test
    fun locationPermissionStateIsLogged() {
        fun enabledRows() = rows("SELECT COUNT(*) FROM LocationPermissionsEntity WHERE location_permission = ?", "Enabled").single().toInt()
        val before = enabledRows()
        grantLocation()
        storeStartsTheTracker()

        await("the permission row") { enabledRows().takeIf { it > before } }
    }

    @Test
    fun locationUpdateIsRecordedAndSent() {
        grantLocation()
        deliver(fix(41.5612, -82.7421))

        assertEquals(41.5612, LocationRepository.getInstance().lastLat, 0.0)
        await("the location upload") { received().takeIf { it.contains("\"/user/device\"") && it.contains("\"lat\":41.5612") } }
    }

    /** The intent that Play services sends the geofence service when the device crosses a geofence. */
    private fun geofencingIntent(transition: Int, at: Location): Intent {
        val geofence = Geofence.Builder().setRequestId("REF_PARK").setCircularRegion(41.48, -82.68, 500f)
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
        val service = Robolectric.buildService(GeofenceIntentService::class.java).create().get()
        service.onStartCommand(geofencingIntent(Geofence.GEOFENCE_TRANSITION_ENTER, fix(41.4801, -82.6801)), 0, 1)
        await("the geofence entry row") {
            rows("SELECT boundary_transition FROM GeofenceEntity WHERE id = ?", "REF_PARK").takeIf { it.any { t -> t.startsWith("Enter") } }
        }
        service.onStartCommand(geofencingIntent(Geofence.GEOFENCE_TRANSITION_EXIT, fix(41.52, -82.75)), 0, 2)
        await("the geofence exit row") {
            rows("SELECT boundary_transition FROM GeofenceEntity WHERE id = ?", "REF_PARK").takeIf { it.any { t -> t.startsWith("Exit") } }
        }
    }

    /** After the geofence test (by name): the launcher, once destroyed, leaves the database open for the tracker. */
    @Test
    fun withTheLauncherDestroyedTheTrackerStillLogs() {
        locationPermissionStateIsLogged()
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) }
        fun entries() = rows("SELECT COUNT(*) FROM GeofenceEntity WHERE id = ?", "REF_PARK").single().toInt()
        val before = entries()
        Robolectric.buildService(GeofenceIntentService::class.java).create().get()
            .onStartCommand(geofencingIntent(Geofence.GEOFENCE_TRANSITION_ENTER, fix(41.4801, -82.6801)), 0, 1)
        await("the geofence row") { entries().takeIf { it > before } }
    }
}
