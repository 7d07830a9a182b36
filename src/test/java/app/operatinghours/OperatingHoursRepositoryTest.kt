/*
 * Builds OperatingHoursRepository over an in-memory Room database, a Ktor client aimed at a
 * StandInServer, and remote config with no values. Each test stores the park id cp first. Hours
 * then either come from the server or from rows written straight into the hours tables, which
 * shows how stored slots and show times are parsed.
 */
package app.operatinghours

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.cache.Cache
import app.network2.DependencyPairProvider
import app.operatinghours.model.HourRange
import app.park.ParkDataStore
import app.park.ParkIdCollector
import app.park.parkDataStore
import app.remoteconfig.remoteConfigOf
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import venue.hours.dao.EventHoursDao
import venue.hours.dao.OperatingHoursDao
import venue.hours.dao.ShowHoursDao

/** The park's hours of a chosen day, read by the hours repository as the home screen reads them (observeHours). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OperatingHoursRepositoryTest {

    /**
     * Port 0 lets the server take any free port. Its baseUrl() then becomes the client's default
     * request URL.
     */
    private val server = StandInServer(0)
    private val client = HttpClient(CIO) {
        expectSuccess = true
        defaultRequest { url(server.baseUrl()) }
    }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the raw execSQL inserts and the repository's reads run on the
     * test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A Cache whose flow never emits, whose put ignores its key and whose get always returns null.
     * It fills both cache arguments of the repository.
     */
    private val noSignature = object : Cache {
        override fun observe() = emptyFlow<Any>()
        override fun put(key: String) = Unit
        override fun get(key: String): Any? = null
    }

    /**
     * Stores the park id cp on each call, before the repository is built, so every test starts
     * with a park chosen.
     */
    private fun repository(): OperatingHoursRepository {
        @Suppress("UNCHECKED_CAST")
        runBlocking { context.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
        return OperatingHoursRepository(
            OperatingHoursDao(database), database.venueHoursDaoHolder(), ShowHoursDao(database),
            DependencyPairProvider(client, ParkDataStore(context)), remoteConfigOf(emptyMap()), EventHoursDao(database),
            noSignature, Dispatchers.IO, noSignature, CoroutineScope(Dispatchers.IO),
        )
    }

    @Test
    fun aChosenDaysHoursComeFromTheHoursService() = runBlocking {
        // The database is empty for this day, so the hours read here are expected to come from the
        // server's answer.
        val day = repository().observeHours(LocalDate.of(2026, 7, 4)).first()

        assertEquals(listOf("Park", "Water Park"), day.map { it.dayName })
        // The first day's second slot: id 2, an early entry from nine to ten, with its flag true.
        assertEquals(HourRange(2, "Early Entry", LocalTime.of(9, 0), LocalTime.of(10, 0), true), day[0].slots[1])
        client.close()
    }

    @Test
    fun aClosedDayHasNoHoursAndStoredHoursDropASlotWithoutTimes() = runBlocking {
        val repository = repository()
        // A closed day emits an empty list rather than nothing; otherwise first() would not
        // return.
        assertEquals(emptyList<Any>(), repository.observeHours(LocalDate.of(2026, 12, 25)).first())

        // A stored day whose slots are JSON text. The second slot has a null start.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO operatingHoursOperatings (date, dayIndex, label, slots) VALUES ('07/05/2026', 0, 'Park', ?)",
            arrayOf("""[{"id":1,"name":"Park","start":"12:00","end":"20:00"},{"id":2,"name":"Fireworks","start":null,"end":"21:00"}]"""),
        )
        val stored = repository.observeHours(LocalDate.of(2026, 7, 5)).first()
        // Only the slot with both times is kept, and its flag reads false.
        assertEquals(listOf(HourRange(1, "Park", LocalTime.of(12, 0), LocalTime.of(20, 0), false)), stored.single().slots)
        client.close()
    }

    @Test
    fun aShowsTimesAreReadInTwelveAndTwentyFourHourFormAndAnUnreadableOneIsSkipped() = runBlocking {
        // One string holding 12-hour times, a 24-hour time and an unreadable entry, separated by a
        // comma and a line break.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO operatingHoursShows (date, showId, times) VALUES ('07/05/2026', 12, ?)",
            arrayOf("10:00 AM,2:30 PM\n19:15,soon"),
        )

        val times = repository().getShowTimes(12, "07/05/2026")

        // Formatting back as HH:mm in Locale.US shows that 2:30 PM became 14:30, that 19:15 was
        // read after the line break, and that "soon" was dropped.
        assertEquals(listOf("10:00", "14:30", "19:15"), times.map { SimpleDateFormat("HH:mm", Locale.US).format(it) })
        client.close()
    }

    @Test
    fun aShowTimeWithItsAmOrPmRightAfterTheMinutesIsReadAsTwelveHourTime() = runBlocking {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO operatingHoursShows (date, showId, times) VALUES ('07/05/2026', 13, ?)",
            arrayOf("11:00am,2:30pm"),
        )

        val times = repository().getShowTimes(13, "07/05/2026")

        // am and pm in lower case with no space are also read as 12-hour, so 2:30pm gives 14:30.
        assertEquals(listOf("11:00", "14:30"), times.map { SimpleDateFormat("HH:mm", Locale.US).format(it) })
        client.close()
    }
}
