package com.renvodex.android.te2.events

import android.app.Activity
import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.util.Calendar

/** A day's events of a venue, fetched by the events module from the calendar and joined to the venue's POIs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsByDayTest {

    /** The host's side of the events module: its venue and map POIs, as the app hands them in. */
    private class Host : Events2Module.Events2ModuleAppRepositoryBridge {
        override suspend fun fetchVenue() = Venue("REF_PARK").apply { timeZone = "UTC" }
        override suspend fun getLastKnownLocationAsync(): Location? = null
        override suspend fun getMapPoisAsync(venueId: String) =
                listOf(Poi("poi-stage", name = "Lake Stage"), Poi("poi-cafe", name = "Harbor Cafe"))
        override val hasInternetConnectionLiveData: LiveData<Boolean> = MutableLiveData(true)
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
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
            val events = runBlocking { Events2Repository.getEventsByDateDataAsync(day) }!!

            assertEquals(setOf("Night Fireworks", "Harbor Parade"), events.map { it.title }.toSet())
            val parade = events.first { it.id == "ev-parade" }
            assertEquals(listOf("Harbor Cafe", "Lake Stage"), parade.poiList?.map { it.name })
            assertEquals(true, events.first { it.id == "ev-fireworks" }.hasCategory("evcat-shows"))
        }
    }
}
