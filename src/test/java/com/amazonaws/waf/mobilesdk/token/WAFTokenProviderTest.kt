package com.amazonaws.waf.mobilesdk.token

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WAFTokenProviderTest {

    @Test
    fun theTokenIsFetchedOnceForTheConfiguredDomainAndKept() {
        StandInServer(0).use { server ->
            val issuedBefore = URL(server.baseUrl() + "waf/issued").readText().toInt()
            // The configuration trims the trailing slash of the integration URL.
            val configuration = WAFConfiguration.builder()
                .applicationIntegrationURL(server.baseUrl() + "waf/")
                .domainName("parks.example")
                .build()
            val provider = WAFTokenProvider(RuntimeEnvironment.getApplication(), configuration)
            val token = provider.getToken().value
            assertTrue(token.startsWith("parks.example:"))
            assertEquals(token, provider.getToken().value)
            assertEquals(issuedBefore + 1, URL(server.baseUrl() + "waf/issued").readText().toInt())
            provider.shutdown()
        }
    }
}
