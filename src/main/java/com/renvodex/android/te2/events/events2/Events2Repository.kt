/*
 * Loads a venue's events and event categories through a REST client, keeps them in local caches
 * and stores per-venue fetch times in shared preferences to decide when a cached copy is still
 * fresh. The full events list goes from the API (or from the cache, if it was fetched less than an
 * hour ago) through conversion with all venue POIs into CompleteEvent objects, and ends in a
 * LiveData that starts loading when it first gains an active observer. Dates outside the cached
 * day window use a per-date endpoint, and the last requested date's pending result is kept for
 * reuse. Categories use the Play services Task API and stay fresh for one day. initFields must
 * have set the venue-dependent client, keys and caches before any fetch, and onVenueChanged
 * rebuilds them.
 */
package com.renvodex.android.te2.events.events2

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.preference.PreferenceManager
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse
import com.renvodex.te2.core.extensions.isSameDayOrAfter
import com.renvodex.te2.core.extensions.isSameDayOrBefore
import com.renvodex.te2.core.extensions.toDeviceTimeZoneGregorieanCalendar
import com.renvodex.te2.core.extensions.toTimeZonedGregorianCalendar
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Poi
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All state lives in this singleton. Fields that depend on the venue are reassigned by initFields,
 * so anything that reads them sees the current venue only after onVenueChanged has run.
 */
object Events2Repository {

    private const val TAG = "Events2Repository"

    /**
     * 3,600,000 ms. The events list is refetched once the stored fetch time is older than this.
     */
    internal val ONE_HOUR_MILLIS: Long = TimeUnit.HOURS.toMillis(1)

    //region Fetch Data
    //region std data
    private var sharedPreferences: SharedPreferences

    /**
     * Rebuilt on each venue change with the trimmed base URL, the venue id and the device
     * language.
     */
    private lateinit var client: Events2RetrofitClient

    /** fetch time key for tracking data freshness on local storage */
    private lateinit var FETCH_TIME_EVENTS_KEY: String
    /**
     * Appended to the venue id, so each venue keeps its own fetch time; venue id "v1" gives key
     * "v1_events_fetch_time".
     */
    private const val FETCH_TIME_EVENTS_KEY_SUFFIX = "_events_fetch_time"
    private lateinit var FETCH_TIME_EVENT_CATEGORY_KEY: String
    private const val FETCH_TIME_EVENT_CATEGORY_KEY_SUFFIX = "_event_category_fetch_time"
    //endregion

    //region list data
    private var numberOfCachedDays = 14 // default 2 weeks
    /**
     * Assigned only when the list is read from the cache, and reset to null by clearData.
     */
    private var eventsData: Events2ApiResponse? = null
    internal lateinit var eventsCache: EventsCache
    //endregion

    //region category data and cache
    internal var eventCategoryData: Events2CategoriesApiResponse? = null
    /**
     * Disk cache for categories, keyed by venue. readCategoryCache reads it only when the
     * in-memory eventCategoryData is null.
     */
    internal lateinit var eventCategoryCache: EventCategoryCache
    //endregion

    init {
        // Preferences must be set before initFields runs, because the fetch-time getters read them
        // with the keys that initFields builds.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Events2Module.application)
        initFields()
    }

    /**
     * Clearing happens before reinitialising, so the old venue's in-memory lists and memoised
     * per-date results are dropped before the keys, client and caches point at the new venue.
     */
    fun onVenueChanged() {
        clearData()
        initFields()
    }

    private fun initFields() {
        with(Events2Module) {
            val config = config
            val application = application
            // Only protocol and authority are kept from the configured URL; see resolveBaseUrl.
            val baseUrl = resolveBaseUrl(config.baseSettings.baseUrl)
            // The language is read here only, so a later locale change reaches the client only
            // through another initFields call.
            val language = Locale.getDefault().language
            val venueId = this.venueId
            FETCH_TIME_EVENTS_KEY = venueId + FETCH_TIME_EVENTS_KEY_SUFFIX
            FETCH_TIME_EVENT_CATEGORY_KEY = venueId + FETCH_TIME_EVENT_CATEGORY_KEY_SUFFIX
            client = Events2RetrofitClient(baseUrl, venueId, language)

            // The config value replaces the default of 14 days. It sets both how many days the
            // list request asks for and the window used by getEventsListByDayAsync.
            numberOfCachedDays = config.dayLimit
            eventsCache = EventsCache(application, venueId)
            eventCategoryCache = EventCategoryCache(application, venueId)
        }
    }

    private fun clearData() {
        // postValue lets this run off the main thread, but the null reaches observers later, so
        // value may still hold the old list right after this call.
        eventsListMutableLiveData.postValue(null)
        eventsData = null
        eventCategoryData = null
        completedEvents2ByDateTaskPair = null
        completedEvents2ByDateDeferredPair = null
    }

    /**
     * False when no data retriever is installed.
     */
    val shouldShowWalkingDirections: Boolean
        get() = Events2Module.dataRetriever?.shouldShowWalkingDirections() ?: false
    //endregion

    //region site related Data
    @SuppressLint("MissingPermission")
    suspend fun getVenue() = Events2Module.getVenue()

    suspend fun getLastKnownLocation() = Events2Module.getLastKnownLocation()
    //endregion

    //region full events list for que of events that required for query a defined date
    /**
     * List of events which required for query
     */
    internal var completedEvents2ByDateDeferredPair: DateDeferredPair? = null
    /**
     * Pairs a date with the Deferred loading it, so repeated lookups for the same date share one
     * request.
     */
    data class DateDeferredPair(val date: Date, val deferred: Deferred<List<CompleteEvent>>)

    /**
     * Picks between the already loaded full list and the per-date endpoint. Inside the window this
     * does not trigger a load, so it returns null if eventsListLiveData has no value yet.
     */
    suspend fun getEventsListByDayAsync(date: Date, timeZone: TimeZone): List<CompleteEvent >? {
        val today = Date()
        /**
         * Absolute whole-day distance, truncated: 13.9 days gives 13, which stays in a 14-day
         * window, while 20 days ahead or behind goes to the per-date endpoint.
         */
        val differentInDays = abs(date.time - today.time) / 1000 / 3600 / 24
        return if (differentInDays < numberOfCachedDays) {
            eventsListLiveData.value?.let { filterSelectedDayEvents(it, date, timeZone) }
        } else {
            updateEventsByDateLiveDataAsync(date)?.let{ filterSelectedDayEvents(it, date, timeZone) }
        }
    }

    /**
     * Returns one copy of an event for each schedule that covers the selected day, each copy
     * holding only that schedule. An event with two schedules on the day therefore appears twice.
     */
    fun filterSelectedDayEvents(
        input: List<CompleteEvent>,
        selectedDate: Date,
        venueTimeZone: TimeZone
    ): List<CompleteEvent> {
        // The selected date is read in the device time zone, while schedule bounds are read in the
        // venue time zone.
        val mCal = selectedDate.toDeviceTimeZoneGregorieanCalendar()
        val now = Date()

        return mutableListOf<CompleteEvent>().apply {
            for (event in input) {
                for (schedule in event.schedules.orEmpty()) {
                    val startCal = schedule.start.toTimeZonedGregorianCalendar(venueTimeZone)
                    val endCal = schedule.end.toTimeZonedGregorianCalendar(venueTimeZone)
                    if (schedule.isFullDay) {
                        // some end time of event has 00:00:00 for "is_full_day" events
                        // reduce 1 second to verify by day instead of date-time
                        endCal.add(Calendar.SECOND, -1)
                    }
                    // Day-level comparison with both ends inclusive. An event running from the 3rd
                    // to the 5th matches a selected 3rd, 4th or 5th, whatever the time of day.
                    val isDateIsInCurrentLoadingDate = mCal.isSameDayOrAfter(startCal) &&
                            mCal.isSameDayOrBefore(endCal)
                    // A schedule that has already ended is left out even when it falls on the
                    // selected day.
                    if (!now.after(schedule.end) && isDateIsInCurrentLoadingDate) {
                        val eventCopy = event.copy(
                            schedules = mutableListOf(schedule)
                        )
                        add(eventCopy)
                    }
                }
            }
        }
    }
    //endregion

    //region Event List LiveData
    /**
     * Get complete Events List with which contains full information (with Poi)
     */

    internal val eventsListMutableLiveData: MutableLiveData<List<CompleteEvent>> =
        object: MutableLiveData<List<CompleteEvent>>() {
            // Set while a load triggered by onActive is pending, so repeated activations before
            // the result arrives start no second load. Any set or post clears it.
            @Volatile
            var isUpdatingEventsListMutableLiveData: Boolean = false

            override fun setValue(value: List<CompleteEvent>?) {
                super.setValue(value)
                isUpdatingEventsListMutableLiveData = false
            }

            override fun postValue(value: List<CompleteEvent>?) {
                super.postValue(value)
                // Cleared when the post is queued rather than when observers receive it.
                isUpdatingEventsListMutableLiveData = false
            }

            // Loads only when an observer becomes active and no value is held. A failed load posts
            // null, so the next activation tries again.
            override fun onActive() {
                super.onActive()
                if (value == null && !isUpdatingEventsListMutableLiveData) {
                    isUpdatingEventsListMutableLiveData = true
                    updateEventsListLiveData()
                }
            }
        }

    val eventsListLiveData: LiveData<List<CompleteEvent>> = eventsListMutableLiveData

    /**
     * Recomputed on every list change. A null list becomes an empty filtered list.
     */
    fun getCategoryEventsListLiveData(categoryId: String): LiveData<List<CompleteEvent>> {
        return eventsListLiveData.map { list: List<CompleteEvent>? ->
            list.orEmpty().filter { event ->
                event.hasCategory(categoryId)
            }
        }
    }

    /**
     * Starts a load only when no value is held; otherwise it just returns the LiveData. A failure
     * posts null and emits one error Event for the UI.
     */
    fun updateEventsListLiveData(): LiveData<List<CompleteEvent>> {
        if (eventsListLiveData.value == null) {
            // Runs on Main, but getCompleteEventList moves the fetch and conversion onto
            // Dispatchers.Default.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = getCompleteEventList()
                    eventsListMutableLiveData.postValue(data)
                } catch (e: Exception) {
                    eventsListMutableLiveData.postValue(null)
                    showErrorLoadingEventsMutableLiveData.postValue(Event(Unit))
                }
            }
        }
        return eventsListLiveData
    }

    internal suspend fun getCompleteEventList(): List<CompleteEvent> =
        withContext(Dispatchers.Default) {
            convertToCompleteEvent(getEventsListAPIData())
        }

    /**
     * The freshness check decides between a network fetch and the local cache. A cache read that
     * finds nothing throws in readListCache.
     */
    internal suspend fun getEventsListAPIData(): Events2ApiResponse =
        if (needFetchListData()) {
            fetchListData()
        } else {
            readListCache()
        }

    /**
     * Throws on an unsuccessful response or a body without events, and saves the fetch time only
     * on success, so a failure is retried on the next load. The cache write is queued on a
     * background thread and may finish after this returns.
     */
    private suspend fun fetchListData(): Events2ApiResponse {
        try {
            // Requests as many days as the cache window holds.
            val response = client.getEventsListData(numberOfCachedDays)
            if (!response.isSuccessful) throw Exception("network response failed")
            val body = response.body()
            if (body?.events == null) throw Exception("Got nothing from network")
            storeListCache(body)

            saveFetchTimeList(System.currentTimeMillis())

            return body
        } catch (e: Exception) {
            Log.e(TAG, "fetchListData", e)
            throw e
        }
    }

    //region Cache
    @WorkerThread
    private suspend fun readListCache(): Events2ApiResponse {
        // Also keeps the result in eventsData. If the cache is empty, the !! below throws, and
        // updateEventsListLiveData turns that into an error Event.
        val response = eventsCache.getData()
        eventsData = response
        return response!!
    }

    private fun storeListCache(data: Events2ApiResponse) {
        executeInBackgroundThread(Runnable { eventsCache.storeData(data) })
    }

    //region Fetch Time management
    /**
     * Determine if need to get new data from API or use cached data
     *
     * @return true: need new data from API endpoint
     */
    private suspend fun needFetchListData(): Boolean =
        withContext(Dispatchers.Default) {
            // With no stored time the default 0 forces a fetch. Fetched at time T, the cache is
            // used at T+59 min and the API again at T+61 min.
            getFetchTimeList() + ONE_HOUR_MILLIS < System.currentTimeMillis()
        }

    internal fun getFetchTimeList(): Long = sharedPreferences.getLong(FETCH_TIME_EVENTS_KEY, 0)

    private fun saveFetchTimeList(time: Long) = sharedPreferences.edit().putLong(FETCH_TIME_EVENTS_KEY, time).apply()

    //endregion
    //endregion
    //endregion

    //region Single Date Events List LiveData
    /**
     * Get complete Events List with which contains full information (with Poi)
     * filter by given date
     */
    private var completedEvents2ByDateTaskPair: DateTaskPair? = null
    /**
     * Pairs a date with the Task loading it, for the Task-based per-date path.
     */
    class DateTaskPair(val date: Date, val task: Task<List<CompleteEvent>>)

    /**
     * Reuses the stored task when the date matches, unless that task has completed with a failure,
     * in which case it fetches again. Each call returns a new LiveData fed by the task's
     * listeners, and the chosen task becomes the new memo.
     */
    private fun updateEventsByDateLiveData(apiDate: Date): LiveData<List<CompleteEvent>> {
        val completedEventLiveData: MutableLiveData<List<CompleteEvent>> =
            object : MutableLiveData<List<CompleteEvent>>() {}
        val completedEvents2ByDateTaskPair = completedEvents2ByDateTaskPair

        val theTask =
            if (completedEvents2ByDateTaskPair != null && apiDate == completedEvents2ByDateTaskPair.date) {
                if (completedEvents2ByDateTaskPair.task.isComplete && !completedEvents2ByDateTaskPair.task.isSuccessful) {
                    getEventsByDateData(apiDate)
                } else {
                    completedEvents2ByDateTaskPair.task
                }
            } else {
                getEventsByDateData(apiDate)
            }

        theTask
            .addOnSuccessListener { completedEventLiveData.value = it }
            .addOnFailureListener { completedEventLiveData.value = null }

        this.completedEvents2ByDateTaskPair = DateTaskPair(apiDate, theTask)

        return completedEventLiveData
    }

    private suspend fun updateEventsByDateLiveDataAsync(apiDate: Date): List<CompleteEvent>? {
        return coroutineScope {
            val deferredPair = completedEvents2ByDateDeferredPair
            val deferred =
                if (deferredPair != null && apiDate == deferredPair.date && !deferredPair.deferred.isCancelled) {
                    deferredPair.deferred
                } else {
                    // A null result becomes an empty list, so callers get an empty list, not null,
                    // from this path.
                    async { getEventsByDateDataAsync(apiDate).orEmpty() }
                }
            // Stored so getEventById can await the same request.
            completedEvents2ByDateDeferredPair = DateDeferredPair(apiDate, deferred)
            deferred.await()
        }
    }

    suspend fun getEventsByDateDataAsync(date: Date): List<CompleteEvent>? {
        return coroutineScope {
            // Locale.US keeps the digits and format stable whatever the device locale. The day is
            // taken in the device's default time zone.
            val apiDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            convertToCompleteEventTask(fetchDataByDate(apiDate))
        }
    }

    @Deprecated("Use getEventsByDateDataAsync")
    fun getEventsByDateData(date: Date): Task<List<CompleteEvent>> {
        val apiDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        val completableEventSource = TaskCompletionSource<List<CompleteEvent>>()
        GlobalScope.launch {
            try {
                val apiData = fetchDataByDate(apiDate)
                val completeEvent = convertToCompleteEventTask(apiData)
                completableEventSource.setResult(completeEvent)
            } catch (e: Exception) {
                completableEventSource.setException(e)
            }
        }
        return completableEventSource.task
    }

    /**
     * An unsuccessful HTTP response and a body without events both end in the same exception.
     */
    internal suspend fun fetchDataByDate(apiDate: String): Events2ApiResponse {
        val response = client.getEventsByDateData(apiDate)
        if (response.isSuccessful) {
            val body = response.body()
            if (body?.events != null) {
                return body
            }
        }
        throw Exception("Got nothing from network")
    }

    //endregion

    //region Categories
    /**
     * Get Events category list
     */
    fun getCompleteEventCategories(): Task<List<CompleteEventsCategory>> =
        getEventCategories().continueWithTask { eventsTask ->
            convertToCompleteCategoryTask(eventsTask.result!!)
        }

    /**
     * One-day freshness. Within it, the in-memory copy is used first, then the disk cache.
     */
    private fun getEventCategories(): Task<Events2CategoriesApiResponse> =
        if (needFetchCategoryData()) {
            fetchCategoryData()
        } else {
            readCategoryCache()
        }

    private fun fetchCategoryData(): Task<Events2CategoriesApiResponse> {
        val fetchCategoryDataTaskCompletionSource = TaskCompletionSource<Events2CategoriesApiResponse>()
        // Fetch time is saved only after a usable response, so a failed category request is
        // retried next time.
        client.getEventCategories().enqueue(object : Callback<Events2CategoriesApiResponse> {
            override fun onResponse(
                call: Call<Events2CategoriesApiResponse>,
                response: Response<Events2CategoriesApiResponse>
            ) {
                // On success the body is kept in memory and written to disk before the task
                // completes.
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    eventCategoryData = body
                    storeCategoryCache(body)
                    saveFetchTimeCategory(System.currentTimeMillis())
                    fetchCategoryDataTaskCompletionSource.setResult(body)
                } else {
                    fetchCategoryDataTaskCompletionSource.setException(Exception("Got nothing from network"))
                }
            }

            override fun onFailure(call: Call<Events2CategoriesApiResponse>, t: Throwable) {
                // The transport error is wrapped, so callers see it as the cause of the exception
                // that fails the task.
                fetchCategoryDataTaskCompletionSource.setException(Exception(t))
            }
        })
        return fetchCategoryDataTaskCompletionSource.task
    }

    //region Cache
    private fun readCategoryCache(): Task<Events2CategoriesApiResponse> =
        eventCategoryData?.let{
            // The memory copy wins. Otherwise the disk task's result is copied into memory for the
            // next call.
            Tasks.forResult(it)
        } ?: eventCategoryCache.dataTask
            .continueWith { task ->
                eventCategoryData = task.result
                task.result
            }

    internal fun storeCategoryCache(data: Events2CategoriesApiResponse) {
        // Runs on the shared background pool, so the write may finish after the caller continues.
        executeInBackgroundThread(Runnable { eventCategoryCache.storeData(data) })
    }

    //region Fetch Time management
    private fun needFetchCategoryData(): Boolean {
        // Fetched 23 hours ago uses the cache. After 24 hours the categories are requested again.
        return getFetchTimeCategory() + ONE_DAY_MILLIS < System.currentTimeMillis()
    }

    private fun getFetchTimeCategory(): Long =
        sharedPreferences.getLong(FETCH_TIME_EVENT_CATEGORY_KEY, 0)

    private fun saveFetchTimeCategory(time: Long) =
            sharedPreferences.edit().putLong(FETCH_TIME_EVENT_CATEGORY_KEY, time).apply()
    //endregion

    //endregion
    //endregion

    //region Access to event other data
    suspend fun getEventById(id: String): CompleteEvent? =
        eventsListLiveData.value?.let{
            // Searches the loaded full list, then the last per-date request, awaiting it if still
            // running. If both miss, including when the id is absent from a loaded list, it
            // fetches the full list.
            it.find { id == it.id }
        }
            ?: completedEvents2ByDateDeferredPair?.deferred?.
            await()?.
            let {
                it.find { id == it.id }
            }
            ?: getCompleteEventList().let {
            // Posting the fetched list fills the shared LiveData, so later lookups hit the first
            // branch.
            eventsListMutableLiveData.postValue(it)
            return it.find { id == it.id }
        }

    @Deprecated("use suspend fun getAllPoi(venueId: String)")
    private fun getAllPoiTask(): Task<List<Poi>> {
        // Task bridge to getAllPoi for the venue current at call time. An exception fails the
        // task.
        val poiTaskCompletionSource = TaskCompletionSource<List<Poi>>()
        GlobalScope.launch {
            try {
                poiTaskCompletionSource.setResult(getAllPoi(Events2Module.venueId))
            } catch (e: Exception) {
                poiTaskCompletionSource.setException(e)
            }
        }
        return poiTaskCompletionSource.task
    }

    internal suspend fun getAllPoi(venueId: String): List<Poi> =
        withContext(Dispatchers.Default) {
            // Throws if no data retriever is installed. A null POI result becomes an empty list.
            Events2Module.dataRetriever!!.getMapPoisAsync(venueId) ?: emptyList()
        }
    //endregion

    //region Event Poi data
    @Deprecated("use suspend fun getPoiListByIdsAsync(poiIdList: List<String>): List<Poi>")
    fun getPoiListByIds(poiIdList: List<String>): Task<List<Poi>> {
        // The set makes membership checks constant-time and merges duplicate ids.
        val poiIdSet = poiIdList.toSet()
        return getAllPoiTask().continueWith { task ->
            task.result?.filter { poi ->
                poiIdSet.contains(poi.id)
            } ?: listOf()
        }
    }

    /**
     * The result keeps the order of the venue's POI list, not the order of the requested ids.
     * Unknown ids are skipped.
     */
    suspend fun getPoiListByIdsAsync(poiIdList: List<String>): List<Poi> {
        val poiIdSet = poiIdList.toSet()
        val allPoi = getAllPoi(Events2Module.venueId)

        val poiList = mutableListOf<Poi>()
        allPoi.forEach{ poi->
            poi.id.takeIf {
                poiIdSet.contains(poi.id)
            }?.let{ poiList.add(poi) }
        }
        return poiList
    }
    //endregion

    //region Complete Event
    internal suspend fun convertToCompleteEventTask(events2ApiResponse: Events2ApiResponse): List<CompleteEvent> {
        // All venue POIs are loaded for every conversion and passed along with the response.
        val allPoi = getAllPoi(Events2Module.venueId)
        return CompleteEvent.createInstances(
                events2ApiResponse,
                allPoi,
                Events2Module.config.thumborFullURL)
    }

    /**
     * Same conversion, moved onto Dispatchers.Default so callers on Main are not blocked.
     */
    internal suspend fun convertToCompleteEvent(events2ApiResponse: Events2ApiResponse): List<CompleteEvent>
        = withContext(Dispatchers.Default) { convertToCompleteEventTask(events2ApiResponse) }
    //endregion

    //region Complete Event Category
    internal fun convertToCompleteCategoryTask(
        events2CategoriesApiResponse: Events2CategoriesApiResponse
    ): Task<List<CompleteEventsCategory>> =
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, Callable {
            // Runs on the shared AsyncTask pool. An exception thrown here fails the returned Task.
            CompleteEventsCategory.createInstances(
                events2CategoriesApiResponse,
                Events2Module.config.thumborFullURL)
        })
    //endregion

    //region Global Errors
    internal val showErrorLoadingEventsMutableLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Read-only view for observers. Each failure posts a new Event, so a handler reacts once per
     * failure.
     */
    val showErrorLoadingEventsLiveData: LiveData<Event<Unit>> = showErrorLoadingEventsMutableLiveData
    //endregion

    //region Internet
    val hasInternetConnectionLiveData: LiveData<Boolean> by lazy {
        // Lazy, so it reads the module's LiveData once, on first access, and keeps that instance.
        Events2Module.hasInternetConnectionLiveData
    }
    //endregion

    //region Utils
    private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * Shared AsyncTask pool used for the cache writes.
     */
    private fun executeInBackgroundThread(r: Runnable) = AsyncTask.THREAD_POOL_EXECUTOR.execute(r)

    /**
     * Keeps protocol, authority (host and port) and a trailing slash, dropping any path or query.
     * A string that is not a valid URL is returned unchanged.
     */
    private fun resolveBaseUrl(strUrl: String): String {
        var baseUrl: String = strUrl
        try {
            val url = URL(strUrl)
            baseUrl = "${url.protocol}://${url.authority}/"
        } catch (ignore: Exception) {
        }
        return baseUrl
    }
    //endregion

    //region route

    var eventNameToChooseMultiplePoi: String = ""

    /**
     * Throws when no data retriever is installed, unlike getWalkingTimeText, which returns an
     * empty string in that case.
     */
    suspend fun getWalkingTimeTask(poi: Poi): Long? {
        val dataRetriever = Events2Module.dataRetriever
            ?: throw IllegalStateException("Events2Module.dataRetriever is null")
        return dataRetriever.getWalkingTimeTask(poi)
    }

    fun getWalkingTimeText(walkingTime: Long?): String? {
        val dataRetriever = Events2Module.dataRetriever
        // Returns an empty string when no data retriever is installed. Otherwise the text comes
        // from the retriever.
        return if (dataRetriever != null) dataRetriever.getWalkingTimeText(walkingTime) else ""
    }
    //endregion
}
