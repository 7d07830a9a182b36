/*
 * Wraps the EventsModuleInteractor from the config and keeps the venue id and time zone that the
 * events module works with. The constructor copies settings from the config and builds the web
 * service and the EventsModuleCache. setCurrentVenue keeps the config, this object and the cache
 * on the same venue. fetchVenueInfo records the venue's time zone as a side effect, and the other
 * interactor calls are passed through unchanged.
 */
package com.renvodex.android.te2.events.dataprovider

import android.content.Context

import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.api.events.EventRetrofitWebService
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Venue

import java.util.TimeZone

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.Interceptor

/** Provides venue and POI data for the events module through the configured interactor. */
@Deprecated("")
class EventsDataProvider(config: EventsModuleConfig) : EventsModuleInteractor, CoroutineScope {

    private val job: CompletableJob = Job()
    /**
     * Coroutines launched in this scope run on the main thread, with job as their parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var config: EventsModuleConfig = config
        internal set
    private val context: Context
    private var venueId: String?
    private var interceptor: Interceptor?
    private var mEventRetrofitWebService: EventRetrofitWebService? = null
    private var eventsModuleInteractor: EventsModuleInteractor
    private val daysToFetch: Int
    private var currentVenueTimeZone: TimeZone? = null
    private var eventsModuleCache: EventsModuleCache?

    init {
        context = config.baseSettings.application
        venueId = config.baseSettings.venueId
        interceptor = config.baseSettings.interceptor

        mEventRetrofitWebService = EventRetrofitWebService(config.baseSettings.baseUrl, interceptor)
        eventsModuleInteractor = config.eventsModuleInteractor
        daysToFetch = config.dayLimit

        eventsModuleCache = EventsModuleCache(config)
    }

    fun setCurrentVenue(venueId: String) {
        config.baseSettings.venueId = venueId
        this.venueId = venueId
        // The non-null assertion holds because init always assigns the cache.
        eventsModuleCache!!.setCurrentVenue(venueId)
    }
    fun setCurrentVenueTimeZone(currentVenueTimeZone: TimeZone) {
        this.currentVenueTimeZone = currentVenueTimeZone
    }

    override suspend fun fetchVenueInfo(): Venue? {
        return try {
            this.eventsModuleInteractor.fetchVenueInfo()?.also {
                // TimeZone.getTimeZone falls back to GMT when the id is not recognised.
                val timeZone = TimeZone.getTimeZone(it.timeZone)
                setCurrentVenueTimeZone(timeZone)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Deprecated("")
    override fun checkIsThemePark(): Boolean {
        return eventsModuleInteractor.checkIsThemePark()
    }

    override fun fetchPoiById(poiId: String, callback: DataCallback<Poi>) {
        eventsModuleInteractor.fetchPoiById(poiId, callback)
    }

}
