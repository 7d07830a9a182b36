package io.te2.refapp.remote_config

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import io.te2.defaults.DefaultsModuleConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer

/**
 * The remote-config switches that decide whether home offers tickets and gated wait times: their local defaults come
 * from the program's settings, the back end's values replace them once RemoteConfigFetchWorker has fetched them, and
 * a venue's values are laid over its park's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigSwitchesTest {

    @Test
    fun switchesFollowTheBackEndPerVenue() {
        // The port is fixed rather than 0, and use closes the server when the block ends, even if
        // an assertion throws.
        StandInServer(8787).use { server ->
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.initializeApp(app)
            // this machine is online: the fetch worker waits for a connected network
            val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
            // The active network gets both INTERNET and VALIDATED, so the shadow connectivity
            // manager reports it as online to the fetch worker.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
            // setExecutor { it.run() } runs each worker on the thread that hands it over, so
            // enqueued fetches need no background pool.
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).setExecutor { it.run() }.build())
            // Both program defaults are off, so any true value read later must have come from the
            // back end.
            val config = DefaultsModuleConfig(
                singleVenueId = "REF",
                venueIdList = listOf("REF_PARK", "REF_WATER"),
                isMultiVenue = true,
                isTicketModuleEnabled = false,
                isAnonymousRWTGated = false
            )

            RemoteConfigRepository.init(config, app)
            // init completes firebaseRemoteConfigDeferred asynchronously, so no switch is read
            // until it has completed.
            awaitTrue { RemoteConfigRepository.firebaseRemoteConfigDeferred.isCompleted }
            // the back end turns ticketing on where the program's default has it off
            awaitTrue { RemoteConfigRepository.isTicketingEnabled() }
            // The same switch reads false for REF_WATER, so the back end's ticketing value is kept
            // per venue and is not one global value.
            RemoteConfigRepository.venueId = "REF_WATER"
            assertEquals(false, RemoteConfigRepository.isTicketingEnabled())

            put(server.baseUrl() + "remote-config/PROD_REF_WATER", """{"AnonymousGatedWaitTimes": true}""")
            // Enqueues a new fetch so the changed value reaches the repository; the synchronous
            // executor runs it.
            RemoteConfigFetchWorker.enqueueUniqueRemoteConfigFetchWorkRequest(app)
            awaitTrue { RemoteConfigRepository.isAnonymousGatedRideWaitTimesEnabled() }
            // Back on REF_PARK, the water venue's gated value does not carry over, and the park's
            // ticketing value is still true after the second fetch.
            RemoteConfigRepository.venueId = "REF_PARK"
            assertEquals(false, RemoteConfigRepository.isAnonymousGatedRideWaitTimesEnabled())
            assertEquals(true, RemoteConfigRepository.isTicketingEnabled())
        }
    }

    /**
     * Polls condition for up to 10 seconds, idling the main looper between tries so that posted
     * callbacks run; after the deadline the assertion fails the test instead of looping forever.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("switch did not change in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Sends json as the body of a PUT and requires a 200 reply; the output stream is closed before
     * responseCode is read.
     */
    private fun put(url: String, json: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
