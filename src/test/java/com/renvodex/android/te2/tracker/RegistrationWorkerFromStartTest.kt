package com.renvodex.android.te2.tracker

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.android.gms.location.LocationResult
import com.renvodex.android.te2.tracker.location.LocationRepository
import io.te2.defaults.BaseApplication
import io.te2.refapp.RefApplication
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer

/**
 * The tracker that the registration worker starts, from program B's start: RefApplication queues the worker
 * (BaseApplication); the user grants the location after the start, as on a first launch, and the worker starts the
 * tracker whole: in a venue, it reports location on. A class of its own: WorkManager keeps the application of the first
 * test in a class, which in TrackerModuleTest has to be the venue switch's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RefApplication::class)
class RegistrationWorkerFromStartTest {

    @Test
    fun theRegistrationWorkerStartsTheTrackerWhole() {
        val app = RuntimeEnvironment.getApplication() as RefApplication
        val tracker = BaseApplication.getInstance().trackerModule!!
        // the device is online and validated, as the worker's network constraint asks; WorkManager follows the callbacks
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)

        // WorkManager times the worker's 20 s delay by the wall clock, and hands it on through the main looper
        Thread.sleep(20_000)
        val water = Location("fused").apply { latitude = 41.4901; longitude = -82.6899; accuracy = 20f }
        await("the venue entry") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            LocationRepository.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(water)))
            tracker.trackerConfig.venueId.takeIf { it == "REF_WATER" }
        }
        await("the location access") { tracker.locationAccessLiveData.value?.takeIf { it } }
    }

    private fun <T> await(what: String, read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StandInServer(8787) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.close() }
    }
}
