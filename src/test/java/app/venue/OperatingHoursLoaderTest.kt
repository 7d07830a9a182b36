/*
 * Builds an OperatingHoursRepository over an in-memory Room database and a remote config given as
 * a map, then stores one day of event hours for the active signature event. It checks what
 * OperatingHoursLoader returns. The loader must pick the event whose date range covers today and
 * pair it with that day's stored hours row, keyed by the event's fimsId. It must also report that
 * it is no longer loading.
 */
package app.venue

import android.app.Application
import androidx.room.Room
import account.AccountCoroutineScope
import app.cache.Cache
import app.network2.DependencyPairProvider
import app.operatinghours.OperatingHoursRepository
import app.park.ParkDataStore
import app.remoteconfig.remoteConfigOf
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import dates.DateHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import park.signature.SignatureEvent
import venue.hours.dao.EventHoursDao
import venue.hours.dao.OperatingHoursDao
import venue.hours.dao.ShowHoursDao

/** What the main activity fetches on resume: today's signature event (remote config) with its stored hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OperatingHoursLoaderTest {

    @Test
    fun theActiveSignatureEventComesWithItsHours() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val today = LocalDate.now()
        // Dates are relative to today, so the test holds on any day. The first event ended two
        // days ago and the second runs from yesterday to tomorrow, so only the second is active.
        val events = """[
            {"event":"Winterfest","fimsId":"w1","startDate":"${today.minusDays(9)}","endDate":"${today.minusDays(2)}","mapId":null},
            {"event":"Haunt","fimsId":"h1","startDate":"${today.minusDays(1)}","endDate":"${today.plusDays(1)}","mapId":null}]"""
        // The config's time zone is the system one, the same zone LocalDate.now uses, so both
        // agree on what today is.
        val config = remoteConfigOf(mapOf("signature_events" to events, "time_zone" to ZoneId.systemDefault().id))
        val database = Room.inMemoryDatabaseBuilder(context, CedarFairDatabase::class.java).allowMainThreadQueries().build()
        // Today's date in zero-padded month/day/year form, taken from DateHelper for the system
        // zone, used as the key of the hours row.
        val day = DateHelper.currentDate(0, ZoneId.systemDefault().id).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // One hours row for that date under location h1, the active event's fimsId. Its hours JSON
        // carries the name the result must report.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO eventsOperatingHours (date, locationId, hours) VALUES (?, 'h1', ?)",
            arrayOf(day, """{"id":7,"name":"Haunt Nights","openingTimes":[{"hours":"19:00 - 23:00"}]}"""),
        )
        // A Cache whose observe emits nothing, whose get always returns null and whose put does
        // nothing. It fills both cache parameters of the repository.
        val noSignature = object : Cache {
            override fun observe() = emptyFlow<Any>()
            override fun put(key: String) = Unit
            override fun get(key: String): Any? = null
        }
        val repository = OperatingHoursRepository(
            OperatingHoursDao(database), database.venueHoursDaoHolder(), ShowHoursDao(database),
            DependencyPairProvider(HttpClient(CIO), ParkDataStore(context)), config, EventHoursDao(database),
            noSignature, Dispatchers.IO, noSignature, CoroutineScope(Dispatchers.IO),
        )

        // fetchOperatingHours may return null, and the !! makes a null result fail the test at
        // once.
        val result = OperatingHoursLoader(repository, SignatureEventLoader(AccountCoroutineScope(config), Json)).fetchOperatingHours()!!

        assertEquals("h1", result.fimsId)
        assertEquals(SignatureEvent.Haunt, result.signatureEvent)
        assertEquals("Haunt", result.signatureEventName)
        assertEquals("Haunt Nights", result.hours.name)
        assertFalse(result.isLoading)
    }
}
