/*
 * Holds process-wide state for the events module: application, config, current venue id, that
 * venue's time zone and per-venue in-venue flags. init must run before anything reads venueId or
 * config. Setting dataRetriever launches a fetch on the Default dispatcher that applies the
 * bridge's venue time zone and id through setCurrentVenue. setCurrentVenue then notifies
 * Events2Repository. Location and venue lookups are delegated to the bridge.
 */
package com.renvodex.android.te2.events

import android.app.Activity
import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.events.dataprovider.EventsModuleConfig
import com.renvodex.android.te2.events.events2.Events2Repository
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.Venue
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.danlew.android.joda.JodaTimeAndroid

object Events2Module : CoroutineScope {
    /**
     * Parent of every coroutine launched from this scope, including the setter's venue fetch;
     * cancelling it cancels them all.
     */
    val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    internal lateinit var application: Application
    internal lateinit var venueId: String
    internal lateinit var config: EventsModuleConfig

    var currentVenueTimeZone: TimeZone = TimeZone.getDefault()
        get() = if (dataRetriever == null) throw IllegalStateException("please set dataRetriever first") else field
        internal set
    private val inVenueMap = mutableMapOf<String, Boolean>()
    private val venueFetchMutex = Mutex()

    @Volatile
    var dataRetriever: Events2ModuleAppRepositoryBridge? = null
        set(value) {
            field = value
            // load the bridge's venue to pick up its time zone and id
            launch {
                val venue = value?.fetchVenue()
                // The lock makes the staleness check and the apply one step against other setter
                // coroutines, so two quickly set bridges cannot interleave their writes.
                venueFetchMutex.withLock {
                    // a newer bridge has been set; its own fetch applies its venue
                    if (dataRetriever !== value) return@launch
                    venue?.let {
                        currentVenueTimeZone = TimeZone.getTimeZone(it.timeZone)
                        it.id?.let { venueId -> setCurrentVenue(venueId) }
                    }
                }
            }
        }
    val hasInternetConnectionLiveData: LiveData<Boolean>
        get() = if (dataRetriever == null) throw IllegalStateException("please set dataRetriever first") else dataRetriever!!.hasInternetConnectionLiveData

    /**
     * Reads the lateinit venueId, so init must run first; a venue never passed to setInVenue
     * counts as not in venue.
     */
    val isUserInVenue: Boolean
        get() = isInVenue(venueId)

    suspend fun getVenue(): Venue {
        // A bridge that returns a null venue fails the same way as a missing bridge.
        return dataRetriever?.fetchVenue() ?: throw IllegalStateException("must set dataRetriever before using events module")
    }
    suspend fun getLastKnownLocation() = dataRetriever!!.getLastKnownLocationAsync()

    fun init(application: Application, config: EventsModuleConfig) {
        this.application = application
        this.config = config
        venueId = config.baseSettings.venueId
        JodaTimeAndroid.init(application)
    }

    suspend fun setCurrentVenue(venueId: String) {
        val previousVenueId = this.venueId
        this.config.baseSettings.venueId = venueId
        this.venueId = venueId
        // An unchanged id only notifies the repository; a new id first refetches the time zone
        // through the bridge, which must be set, so the repository sees the new zone.
        if (previousVenueId == venueId) {
            Events2Repository.onVenueChanged()
        } else {
            // venue changed, refresh its time zone
            dataRetriever!!.fetchVenue()?.let {
                currentVenueTimeZone = TimeZone.getTimeZone(it.timeZone)
            }
            Events2Repository.onVenueChanged()
        }
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String) = inVenueMap[venueId] == true

    // bridge to the app's repository implementations
    interface Events2ModuleAppRepositoryBridge {
        suspend fun fetchVenue(): Venue?
        suspend fun getLastKnownLocationAsync(): Location?
        suspend fun getMapPoisAsync(venueId: String): List<Poi>?
        val hasInternetConnectionLiveData: LiveData<Boolean>

        fun getWalkingTimeText(walkingTime: Long?): String
        suspend fun getWalkingTimeTask(poi: Poi): Long?
        fun getWalkingPath(poi: Poi): Task<List<Position>>
        fun shouldShowWalkingDirections(): Boolean
        fun launchPoiDetails(activity: Activity, poi: Poi)
        fun launchWalkingManActivity(activity: Activity, poiId: String)
    }
}
