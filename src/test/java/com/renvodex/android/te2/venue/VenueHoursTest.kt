/*
 * Points VenueModule at a StandInServer, fetches a venue's hours through HoursRepository and
 * checks that 120 days starting today came back, then closes the server. A new HoursRepository is
 * then polled for up to five seconds until it returns the hours from local storage. Finally, the
 * stored days are checked for a Saturday water park opening at 11:00 and a closed park on Sunday.
 */
package com.renvodex.android.te2.venue

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.renvodex.android.te2.venue.openhours.HoursRepository
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VenueHoursTest {

    @Test
    fun hoursAreFetchedStoredAndReadBackForADay() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer(0)
        val config = BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                username = "app", password = "secret", venueId = "refvenue")
        // Initialised first, so the repositories below work from this config and the server's base
        // URL.
        VenueModule.initialize(VenueModuleConfig(config), app)

        val fetched = try {
            runBlocking { HoursRepository(app).getParkHoursData("refvenue") }
        } finally {
            server.close()
        }
        assertEquals(120, fetched!!.days.size)
        // The first day returned is the current date.
        assertEquals(LocalDate.now(), fetched.days.first().date)

        // The back end is gone: a new repository reads the stored hours back, once the background store has written them.
        var stored = runBlocking { HoursRepository(app).getParkHoursData("refvenue") }
        val until = System.currentTimeMillis() + 5000
        while (stored == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            stored = runBlocking { HoursRepository(app).getParkHoursData("refvenue") }
        }
        assertNotNull(stored)
        // first throws if no Saturday is stored, but 120 consecutive days always include one.
        val saturday = stored!!.days.first { it.date.dayOfWeek == DateTimeConstants.SATURDAY }
        val waterPark = saturday.hours.first { it.label == "Water Park" }
        assertEquals(true, waterPark.isOpen())
        // The start is built from that Saturday's own date at 11:00, so the check holds on any run
        // date.
        assertEquals(LocalDateTime(saturday.date.year, saturday.date.monthOfYear, saturday.date.dayOfMonth, 11, 0),
                waterPark.schedule.start)
        val sunday = stored.days.first { it.date.dayOfWeek == DateTimeConstants.SUNDAY }
        assertEquals(true, sunday.hours.first { it.label == "Park" }.isClosed())
    }
}
