/*
 * Drives the events module against a StandInServer. Both tests use the same setup order:
 * Events2Module.init with a config pointing at the server, then Host as the data retriever, then
 * the current venue. The first test fetches tomorrow's events through Events2Repository and checks
 * their titles, the parade's POI names and a category. The second replaces the server's calendar
 * reply with a multi-day full-day schedule and opens EventDetailActivity for that event. It then
 * taps the full-schedule view and counts the distinct lines of the time text.
 */
package com.renvodex.android.te2.events

import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renvodex.android.te2.events.activity.EventDetailActivity
import com.renvodex.android.te2.events.dataprovider.EventsModuleConfig
import com.renvodex.android.te2.events.events2.Events2Repository
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

/** A day's events of a venue, fetched by the events module from the calendar and joined to the venue's POIs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsByDayTest {

    /** The host's side of the events module: its venue and map POIs, as the app hands them in. */
    private class Host : Events2Module.Events2ModuleAppRepositoryBridge {
        /**
         * The id matches the config's venueId. The UTC zone is the zone the second test writes its
         * schedule times in.
         */
        override suspend fun fetchVenue() = Venue("REF_PARK").apply { timeZone = "UTC" }
        override suspend fun getLastKnownLocationAsync(): Location? = null
        /**
         * The parade's expected POI names are Harbor Cafe then Lake Stage, which is not the order
         * of this list, so the result's order does not follow this list.
         */
        override suspend fun getMapPoisAsync(venueId: String) =
                listOf(Poi("poi-stage", name = "Lake Stage"), Poi("poi-cafe", name = "Harbor Cafe"))
        override val hasInternetConnectionLiveData: LiveData<Boolean> = MutableLiveData(true)
        /**
         * The walking, location and launch members give empty, null or no-op answers, so none of
         * them affects which events come back.
         */
        override fun getWalkingTimeText(walkingTime: Long?) = ""
        override suspend fun getWalkingTimeTask(poi: Poi): Long? = null
        override fun getWalkingPath(poi: Poi): Task<List<Position>> = Tasks.forResult(emptyList())
        override fun shouldShowWalkingDirections() = false
        override fun launchPoiDetails(activity: Activity, poi: Poi) {}
        override fun launchWalkingManActivity(activity: Activity, poiId: String) {}
    }

    @Test
    fun aDaysEventsComeWithTheirLocations() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            val config = EventsModuleConfig().apply {
                baseSettings = BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                            username = "app", password = "secret", venueId = "REF_PARK")
                thumborFullURL = server.baseUrl()
            }
            Events2Module.init(app, config)
            Events2Module.dataRetriever = Host()
            runBlocking { Events2Module.setCurrentVenue("REF_PARK") }

            // tomorrow: the stand-in's schedules are days counted from the venue's today, in its local time (America/Chicago),
            // where the device is
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Chicago"))
            // The day is added in the default zone set just above, so the date handed to the
            // repository is tomorrow as counted in America/Chicago.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
            // The !! fails the test if the repository returns null.
            val events = runBlocking { Events2Repository.getEventsByDateDataAsync(day) }!!

            assertEquals(setOf("Night Fireworks", "Harbor Parade"), events.map { it.title }.toSet())
            val parade = events.first { it.id == "ev-parade" }
            assertEquals(listOf("Harbor Cafe", "Lake Stage"), parade.poiList?.map { it.name })
            assertEquals(true, events.first { it.id == "ev-fireworks" }.hasCategory("evcat-shows"))
        }
    }

    @Test
    fun aFullDayRunOfSeveralDaysShowsEachOfItsDaysInTheFullSchedule() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer(0).use { server ->
            // a three-day festival, all day, and one more showing after it (the venue's zone is UTC)
            val today = LocalDate.now(ZoneOffset.UTC)
            // Builds a quoted UTC timestamp for a day counted from today. For example, at(4,
            // "15:00") gives today plus four days at T15:00:00Z, wrapped in double quotes for the
            // JSON below.
            fun at(days: Long, time: String) = "\"${today.plusDays(days)}T$time:00Z\""
            // This route answers the module's calendar request for REF_PARK with just the
            // festival: a full-day run from day 0 to day 3 and a one-hour showing on day 4.
            server.route("/v2/venues/REF_PARK/calendars/events") { ex ->
                StandInServer.reply(ex, 200, """{"events": [{"id": "ev-fest", "title": "Harvest Festival", "state": "PUBLISHED",
                    "images": [], "associatedPois": [], "displayCategories": [], "attributes": []}],
                    "schedules": [{"eventId": "ev-fest", "start": ${at(0, "00:00")}, "end": ${at(3, "00:00")}, "isFullDay": true},
                    {"eventId": "ev-fest", "start": ${at(4, "15:00")}, "end": ${at(4, "16:00")}, "isFullDay": false}],
                    "featuredEvents": [], "trendingEvents": []}""")
            }
            Events2Module.init(app, EventsModuleConfig().apply {
                baseSettings = BaseModuleConfig(app, CacheConfiguration(true, true), baseUrl = server.baseUrl(),
                            username = "app", password = "secret", venueId = "REF_PARK")
                thumborFullURL = server.baseUrl()
            })
            Events2Module.dataRetriever = Host()
            runBlocking { Events2Module.setCurrentVenue("REF_PARK") }

            // The intent carries "ev-fest", the id that the routed reply's event and both
            // schedules use.
            val activity = Robolectric.buildActivity(EventDetailActivity::class.java,
                    EventDetailActivity.createIntent(app, "ev-fest")).setup().get()
            val time = activity.findViewById<TextView>(R.id.time_text_view)
            // Pumps the main looper up to 2000 times with 10 ms sleeps, about 20 seconds, until
            // the time text has been filled in.
            for (i in 0 until 2000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (time.text.isNotEmpty()) break
                Thread.sleep(10)
            }
            // The extra idle after the click lets the full schedule's text be set before it is
            // read.
            activity.findViewById<View>(R.id.full_schedule_textView).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // each day of the festival once, then the showing
            val lines = time.text.lines()
            // A full-day run from day 0 midnight to day 3 midnight covers days 0, 1 and 2. With
            // the day-4 showing, that makes 4 distinct lines. Counting day 3 as a festival day
            // would give 5. On failure, the lines are printed as the message.
            assertEquals(lines.toString(), 4, lines.distinct().size)
        }
    }
}
