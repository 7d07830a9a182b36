/*
 * Runs a token refresh through ApiCallHelper against a StandInServer on a free port. It checks
 * that the failed call comes back as an ErrorResult holding the server's status and the requested
 * URL, rather than throwing.
 */
package app.network2

import app.network.result.ApiCallHelper
import app.network.result.ErrorResult
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StandInServer

class CommerceTokenFetchTest {

    @Test
    fun aFailedCallSurfacesTheServersErrorAsAnErrorResult() = runBlocking {
        StandInServer(0).use { server ->
            // The commerce client as the app's graph hands it to DependencyHolder: host set, JSON bodies, 4xx/5xx fail.
            val client = HttpClient(CIO) {
                // With expectSuccess, Ktor throws on any 4xx or 5xx answer. ApiCallHelper is
                // expected to turn that throw into the ErrorResult checked below.
                expectSuccess = true
                defaultRequest { url(server.baseUrl()) }
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            }

            val failed = ApiCallHelper.call(RefreshTokenFetcher(DependencyHolder(client), "expired")) as ErrorResult
            assertEquals(400, failed.code)
            assertTrue(failed.url!!.endsWith("/oauth/token"))
            client.close()
        }
    }
}
