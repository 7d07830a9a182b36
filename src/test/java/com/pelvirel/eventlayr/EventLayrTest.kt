package com.pelvirel.eventlayr

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import com.pelvirel.eventlayr.event.EventName
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StandInServer
import java.net.URL
import java.time.Duration

/**
 * The map library's analytics queue: an event enqueued while an activity is in the foreground is
 * written to the queue file and, once the queue's time is up, flushed to the events back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLayrTest {
    @Test
    fun queuedEventIsFlushedToTheBackEnd() {
        StandInServer(0).use { server ->
            val app = RuntimeEnvironment.getApplication()
            // The manifest's provider that hands the library its context, as the host installs it.
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName("com.pelvirel.pelvirel.util.ApplicationContextProvider") as Class<ContentProvider>)
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
                .metaData.putString("com.pelvirel.EVENTS_URL", server.baseUrl() + "v3/events")
            Robolectric.buildActivity(Activity::class.java).setup()

            EventLayr.enqueue(object : EventName.NoProperties("exploreOpened") {})

            var received = ""
            val deadline = System.currentTimeMillis() + 40_000
            while (!received.contains("exploreOpened") && System.currentTimeMillis() < deadline) {
                // The queue flushes its file 30 seconds after the file's first event.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
                Thread.sleep(200)
                received = URL(server.baseUrl() + "v3/events/received").readText()
            }
            assertTrue(received, received.contains("\"eventName\":\"exploreOpened\""))
        }
    }
}
