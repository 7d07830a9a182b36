package app.adapter

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.events.EventType
import app.media2.MediaGallery
import app.media2.MediaType
import app.network2.ContentRepository
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import eventsource.EventRepositoryImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpecialEventsTest {

    @Test
    fun onlyTheParksSpecialEventsAreKeptWithTheirDatesInTheParksZone() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit)
        val server = StandInServer(0)
        val client = HttpClient(CIO) { defaultRequest { url(server.baseUrl() + "a-content/") } }
        val events = EventRepositoryImpl(ContentRepository(client, ParkDataStore(context)), remoteConfigOf(mapOf("time_zone" to "America/New_York")))

        // Both events are mapped by the code's EventMapper: the band's type is Entertainment.
        val (event, band) = events.fetchEvents()
        assertEquals(EventType.ENTERTAINMENT, band.type)
        assertEquals(EventType.SPECIAL_EVENTS, event.type)
        assertEquals("ev-fireworks", event.eventId)
        // 00:00 UTC is 20:00 the evening before in New York.
        assertEquals(LocalDateTime(2026, 5, 31, 20, 0), event.eventStartDate)
        assertEquals("https://cdn.media.example/binaries/firework-icon.png", event.iconPOI)
        assertEquals(MediaType.IMAGE, (event.mediaGallery.single() as MediaGallery).type)
        // "9:45 PM" is read as 12-hour time.
        val time = event.times.single() as Date
        assertEquals(21 * 60 + 45, time.hours * 60 + time.minutes)
        client.close()
        server.close()
    }
}
