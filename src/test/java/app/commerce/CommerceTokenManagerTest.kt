/*
 * Checks CommerceTokenManager's anonymous token cycle against a local StandInServer. The first
 * ensureAnonymousToken call fetches a token and stores it with an expiry. A second call within
 * that expiry keeps the token. A call after expiry gets a new access token through the stored
 * refresh token. The manager and its collaborators share one HttpClient and one SharedPrefsStore,
 * and the test reads that store's preferences to see the token, expiry and refresh values.
 */
package app.commerce

import android.app.Application
import app.auth.CognitoAuthDataSource
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.CommerceAuthRoutes
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommerceTokenManagerTest {

    @Test
    fun tokenIsFetchedCachedAndRefreshedOnceExpired() = runBlocking {
        // Port 0 lets the system pick a free port; baseUrl() carries it into the client's default
        // request.
        StandInServer(0).use { server ->
            val context = RuntimeEnvironment.getApplication()
            val client = HttpClient(CIO) {
                // With expectSuccess, a non-2xx response throws, so a failed token call fails the
                // test instead of storing nothing.
                expectSuccess = true
                defaultRequest { url(server.baseUrl()) }
                // ignoreUnknownKeys lets responses carry fields the models don't declare.
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            }
            val parks = ParkDataStore(context)
            val session = SharedPrefsStore(context)
            // Built as the app component builds it (AppComponent.createSyncCoordinator).
            val manager = CommerceTokenManager(
                CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks),
                DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))
            val prefs = session.preferences

            // The stand-in's tokens live one second: the manager keeps each until the expiry that it works out itself.
            CommerceAuthRoutes.setTokenLifetime(1)
            try {
                val before = System.currentTimeMillis()
                manager.ensureAnonymousToken(false)
                val token = prefs.getString("ct_anonymous_token", "")!!
                assertTrue(token.startsWith("access-"))
                // With a one-second lifetime, the expiry in epoch milliseconds must fall between
                // the start time plus 1000 and the finish time plus 1000; for example, start 5000
                // and finish 5200 allow 6000..6200.
                assertTrue(prefs.getLong("ct_expires", 0) in before + 1000..System.currentTimeMillis() + 1000)

                manager.ensureAnonymousToken(false)
                // Still within expiry, so the same token is kept.
                assertEquals(token, prefs.getString("ct_anonymous_token", ""))

                // Once expired, the session's refresh token gets a new access token: no new session is opened.
                val refresh = prefs.getString("refresh", "")
                // 1100 ms passes the one-second lifetime with 100 ms to spare.
                Thread.sleep(1100)
                manager.ensureAnonymousToken(false)
                assertNotEquals(token, prefs.getString("ct_anonymous_token", ""))
                // An unchanged refresh token shows the same session was refreshed rather than a
                // new one opened.
                assertEquals(refresh, prefs.getString("refresh", ""))
                assertTrue(prefs.getLong("ct_expires", 0) > System.currentTimeMillis())
            } finally {
                // The lifetime is held by CommerceAuthRoutes across tests, so it is reset to
                // 172800 in finally, even after a failed assertion.
                CommerceAuthRoutes.setTokenLifetime(172800)
            }
            client.close()
        }
    }
}
