/*
 * Stores a venue in VenueCache with a two-second max-age. It polls for up to 1.5 seconds until the
 * entry reads back, since the store may land after the call returns, and checks the name. It then
 * waits 2.3 seconds and expects a miss.
 */
package com.renvodex.android.te2.venue

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VenueCacheTest {

    @Test
    fun cachedVenueIsServedUntilItsMaxAgeRunsOut() {
        val app = RuntimeEnvironment.getApplication()
        val config = BaseModuleConfig(app, CacheConfiguration(true, true), username = "app", password = "secret")
        val cache = VenueCache(app, VenueModuleConfig(config))
        val venue = Venue("refvenue").apply { name = "Reference Park" }

        val storedAt = System.currentTimeMillis()
        // max-age=2 gives the entry a two-second life counted from storing.
        cache.cacheVenue("refvenue", venue, mapOf("Cache-Control" to "public, max-age=2"))
        var cached = runBlocking { cache.getCachedVenue("refvenue") }
        // The read back is due within 1.5 s of storing, which leaves margin before the two seconds
        // run out.
        while (cached == null && System.currentTimeMillis() < storedAt + 1500) {
            Thread.sleep(20)
            cached = runBlocking { cache.getCachedVenue("refvenue") }
        }
        assertEquals("Reference Park", cached?.name)

        // The entry was stored before it was first read, so two seconds after that read it has expired.
        Thread.sleep(2300)
        // At least 2.3 s have now passed since storing, beyond max-age=2, so the read must miss.
        assertNull(runBlocking { cache.getCachedVenue("refvenue") })
    }
}
