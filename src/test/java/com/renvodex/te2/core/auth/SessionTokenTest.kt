/*
 * Exercises AuthManager and AuthInterceptor against a StandInServer token service. session builds
 * an OkHttp client with AuthInterceptor and makes two calls to a session route, each on a worker
 * thread while the main looper is drained, because the token is handed over on the main thread.
 * The tests check three things: one token is issued and reused across two managers; a refused
 * refresh still lets the call answer with 401; and a token fetch with nothing listening fails with
 * an IOException on each try.
 */
package com.renvodex.te2.core.auth

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import okhttp3.OkHttpClient
import okhttp3.Request
import com.renvodex.te2.core.auth.cache.AuthTokenCache
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.CoreRoutes
import stubs.server.StandInServer
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTokenTest {

    @Test
    fun sessionTokenIsKeptAndSentWithEachCall() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val interceptorConfig = AuthTokenServiceInterceptorConfig("app", "secret", hashMapOf("appID" to "refapp"))
            // Read first, so the check below counts only tokens issued by these sessions.
            val before = CoreRoutes.tokensIssued()

            val first = session(server, AuthManager(app, server.baseUrl(), interceptorConfig))
            val second = session(server, AuthManager(app, server.baseUrl(), interceptorConfig))

            assertEquals(200, first.first)
            assertEquals(first, second)
            // before + 1: four calls across two managers caused exactly one token to be issued.
            assertEquals(before + 1, CoreRoutes.tokensIssued())
        }
    }

    @Test
    fun refusedRefreshStillAnswersTheCall() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val interceptorConfig = AuthTokenServiceInterceptorConfig("app", "secret", hashMapOf("appID" to "refapp"))
            // a refresh token that the token service does not know, so it refuses the refresh
            AuthTokenCache(app).storeRefreshToken("unknown")

            val answer = session(server, AuthManager(app, server.baseUrl(), interceptorConfig))

            // The call is answered rather than hanging or throwing, and the refused refresh shows
            // as 401.
            assertEquals(401, answer.first)
        }
    }

    @Test
    fun failedRefreshDoesNotLeaveLaterFetchesWaiting() {
        val app = RuntimeEnvironment.getApplication()
        // nothing listens on this port, so each refresh fails
        val port = ServerSocket(0).use { it.localPort }
        val authManager = AuthManager(app, "http://127.0.0.1:$port/", null)

        runBlocking {
            // Two rounds, so the second fetch must fail on its own rather than wait on the first
            // failure; a timeout raises TimeoutCancellationException, which is not an IOException.
            repeat(2) {
                val failure = runCatching { withTimeout(10000) { authManager.fetchAccessToken(null) } }.exceptionOrNull()
                assertTrue(failure.toString(), failure is IOException)
            }
        }
    }

    /** Two calls through the program's AuthInterceptor; the answer code and body of the last. */
    private fun session(server: StandInServer, authManager: AuthManager): Pair<Int, String> {
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(authManager)).build()
        val executor = Executors.newSingleThreadExecutor()
        try {
            var result: Pair<Int, String>? = null
            repeat(2) {
                val call = executor.submit<Pair<Int, String>> {
                    // execute blocks the single worker thread until the answer arrives.
                    client.newCall(Request.Builder().url(server.baseUrl() + "auth/session").build()).execute()
                            .use { it.code to it.body!!.string() }
                }
                // the token is handed over on the main thread, so it runs while the call waits
                val until = System.currentTimeMillis() + 10000
                // Drains the main looper for up to ten seconds while the call waits.
                while (!call.isDone && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                // get throws TimeoutException if the call is still unfinished one second later.
                result = call.get(1, TimeUnit.SECONDS)
            }
            // Holds the second call's code and body.
            return result!!
        } finally {
            // shutdownNow interrupts a call still running, so the worker does not outlive the
            // session.
            executor.shutdownNow()
        }
    }
}
