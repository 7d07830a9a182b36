/*
 * Holds the state and one-shot signals for the events screens and passes events data from a shared
 * repository to the UI. Lists such as all events, featured, trending, by-day and search results
 * come from the repository's LiveData or from coroutines run in this ViewModel's own scope. Most
 * other members are pairs of a private MutableLiveData and a public LiveData, each wrapping a
 * navigation or analytics signal in Event. Coroutines run on the main dispatcher under one job,
 * and onCleared both cancels that job and detaches the connectivity observer added in init.
 */
package com.renvodex.android.te2.events.events2

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.rest.EventSchedule2
import com.renvodex.android.te2.events.fragment.CategoryData
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Poi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Events2ViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    /**
     * Parent of every coroutine started through launch here, so cancelling it in onCleared stops
     * all pending loads.
     */
    val job: CompletableJob = Job()

    /**
     * Plain fields, not LiveData: they keep UI state across configuration changes, but nothing is
     * notified when they change.
     */
    var positionEventTabLayout: Int = 0
    var isEventsSearchShown: Boolean = false

    /**
     * Coroutines resume on the main thread, so code inside launch may assign LiveData.value
     * directly instead of using postValue.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val eventsListLiveData: LiveData<List<CompleteEvent>> = Events2Repository.eventsListLiveData

    /**
     * Emits the first event flagged as featured, or null when the list is null or nothing is
     * featured; it recomputes on each repository list change.
     */
    val featuredEvent2LiveData: LiveData<CompleteEvent?> = Events2Repository.eventsListLiveData.map { events ->
        events?.firstOrNull { it.isFeatured }
    }

    /**
     * Keeps only trending events and restores their original order by originalIndex, so the
     * repository's list order does not decide the trending order; a null list stays null.
     */
    var trendingEvent2LiveData: LiveData<List<CompleteEvent>?> = Events2Repository.eventsListLiveData.map { events ->
        events?.filter { it.isTrending }?.sortedBy { it.originalIndex }
    }

    private val _onEventFilterSelectedLiveData: MutableLiveData<Event<Int?>> = MutableLiveData()
    val onEventFilterSelectedLiveData: LiveData<Event<Int?>> = _onEventFilterSelectedLiveData

    private val _onEventSelectedLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val onEventSelectedLiveData: LiveData<Event<String?>> = _onEventSelectedLiveData

    private val _onEventSelectedFromActivityLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val onEventSelectedFromActivityLiveData: LiveData<Event<String?>> = _onEventSelectedFromActivityLiveData

    private val _onEventDetailsPageViewedLiveData: MutableLiveData<Event<CompleteEvent?>> = MutableLiveData()
    val onEventDetailsPageViewedLiveData: LiveData<Event<CompleteEvent?>> = _onEventDetailsPageViewedLiveData

    private val _onFeaturedEventTappedLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    val onFeaturedEventTappedLiveData: LiveData<Event<String>> = _onFeaturedEventTappedLiveData

    private val _isFeaturedEventShownLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isFeaturedEventShownLiveData: LiveData<Event<Boolean>> = _isFeaturedEventShownLiveData

    private val _onReportTrendingEventItemClicked: MutableLiveData<Event<String>> = MutableLiveData()
    val onReportTrendingEventItemClicked: LiveData<Event<String>> = _onReportTrendingEventItemClicked

    private val _onReportNoTrendingEventsShown: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val onReportNoTrendingEventsShown: LiveData<Event<Boolean>> = _onReportNoTrendingEventsShown

    private val _selectedCalendarDate: MutableLiveData<Event<Date?>> = MutableLiveData()
    val selectedCalendarDate: LiveData<Event<Date?>> = _selectedCalendarDate

    private val _onMultipleLocationDetailsShowPrompt: MutableLiveData<Event<String?>> = MutableLiveData()
    val onMultipleLocationDetailsShowPrompt: LiveData<Event<String?>> = _onMultipleLocationDetailsShowPrompt

    private val _onMultipleLocationDetails: MutableLiveData<Event<String?>> = MutableLiveData()
    val onMultipleLocationDetails: LiveData<Event<String?>> = _onMultipleLocationDetails

    private val _onLocationDetails: MutableLiveData<Event<String?>> = MutableLiveData()
    val onLocationDetails: LiveData<Event<String?>> = _onLocationDetails

    private val _reportLocationDirectionTapped: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportLocationDirectionTapped: LiveData<Event<String?>> = _reportLocationDirectionTapped

    private val _reportMultipleLocationDirectionsTapped: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportMultipleLocationDirectionsTapped: LiveData<Event<String?>> = _reportMultipleLocationDirectionsTapped

    private val _showPoiDetail: MutableLiveData<Event<Poi?>> = MutableLiveData()
    val showPoiDetail: LiveData<Event<Poi?>> = _showPoiDetail

    private val onSearchPressedMutableLiveData = MutableLiveData<Event<Unit>>()
    val onSearchPressedLiveData: LiveData<Event<Unit>> = onSearchPressedMutableLiveData

    /**
     * Declared as LiveData but backed by a MutableLiveData; the setter methods below check for
     * MutableLiveData before assigning, and the same pattern repeats for the other fields
     * initialised this way.
     */
    val onSelectedCategoryLiveData: LiveData<Event<CategoryData>> = MutableLiveData()

    private val _reportSelectedDateEventItemClickedLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportSelectedDateEventItemClickedLiveData: LiveData<Event<String?>> = _reportSelectedDateEventItemClickedLiveData

    private val _reportNoEventsForSelectedDateLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportNoEventsForSelectedDateLiveData: LiveData<Event<String?>> = _reportNoEventsForSelectedDateLiveData

    private val _reportSelectedDateLoadingFailedLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportSelectedDateLoadingFailedLiveData: LiveData<Event<String?>> = _reportSelectedDateLoadingFailedLiveData

    private val _onCTAClicked: MutableLiveData<Event<CompleteEvent?>> = MutableLiveData()
    val onCTAClicked: LiveData<Event<CompleteEvent?>> = _onCTAClicked

    /**
     * Not wrapped in Event, so LiveData hands the last value to every new observer; assigning Unit
     * again still notifies active observers.
     */
    private val _onAddToCalendarTapped: MutableLiveData<Unit> = MutableLiveData()
    val onAddToCalendarTapped: LiveData<Unit> = _onAddToCalendarTapped

    private val _onAddToCalendarError: MutableLiveData<String?> = MutableLiveData()
    val onAddToCalendarError: LiveData<String?> = _onAddToCalendarError

    private val _onSelectedDateEventSelectedLiveData: MutableLiveData<Event<SelectedDateEvent?>> = MutableLiveData()
    val onSelectedDateEventSelectedLiveData: LiveData<Event<SelectedDateEvent?>> = _onSelectedDateEventSelectedLiveData

    private val _reportEventItemClickedLiveData: MutableLiveData<Event<String?>> = MutableLiveData()
    val reportEventItemClickedLiveData: LiveData<Event<String?>>
        get() = _reportEventItemClickedLiveData

    private val _reportNoEventsForTodayLiveData: MutableLiveData<Event<Boolean?>> = MutableLiveData()
    val reportNoEventsForTodayLiveData: LiveData<Event<Boolean?>>
        get() = _reportNoEventsForTodayLiveData

    val reportEventCategoryClickedLiveData: LiveData<Event<String>> = MutableLiveData()

    val reportNoEventCategoryDataLiveData: LiveData<Event<Unit>> = MutableLiveData()

    val categoryEventsListFragmentShowTitleLiveData: LiveData<Event<String>> = MutableLiveData()

    // search single events
    private val _onQuerySearchEventLiveData: MutableLiveData<List<CompleteEvent>?> = MutableLiveData()
    val onQuerySearchEventLiveData: LiveData<List<CompleteEvent>?> = _onQuerySearchEventLiveData

    val hideSearchResultsDataLiveData: LiveData<Event<Boolean>> = MutableLiveData()

    // EventsCategory

    private val _eventsCategoryMutableLiveData: MutableLiveData<List<CompleteEventsCategory>?> = MutableLiveData()
    val eventsCategoryMutableLiveData: LiveData<List<CompleteEventsCategory>?> = _eventsCategoryMutableLiveData

    val reportClearSearchResultDataLiveData: LiveData<Event<Unit>> = MutableLiveData()

    val reportNoEventSearchDataLiveData: LiveData<Event<Unit>> = MutableLiveData()

    val reportEventSearchClickedLiveData: LiveData<Event<String>> = MutableLiveData()

    val reportSearchQueryLiveData: LiveData<Event<String>> = MutableLiveData()

    /**
     * The repository's LiveData itself, not a copy, so every ViewModel instance sees the same
     * error state.
     */
    val showErrorLoadingEventsLiveData = Events2Repository.showErrorLoadingEventsLiveData

    private val _showPoiWalkingPathLiveData = MutableLiveData<Event<Poi>>()
    private val showPoiWalkingPathPoiPickerMutableLiveData = MutableLiveData<Event<List<String>>>()
    val showPoiWalkingPoiPickerLiveData: LiveData<Event<List<String>>> = showPoiWalkingPathPoiPickerMutableLiveData
    val showPoiWalkingPathLiveData: LiveData<Event<Poi>> = _showPoiWalkingPathLiveData

    val userWantsToSeeFullCategoryList: LiveData<Event<Unit>> = MutableLiveData()

    /**
     * The emitted value is ignored; any connectivity emission triggers a refetch only while the
     * repository list is still null. Because observeForever delivers an existing value at once, a
     * fetch can start as soon as init runs.
     */
    private val internetConnectionObserver = Observer<Any?> {
        if (Events2Repository.eventsListLiveData.value == null) {
            fetchCompleteEventList()
        }
    }

    init {

        // observeForever has no lifecycle owner, so this observer is removed in onCleared. It
        // refetches on every connectivity change only while the repository list is
        // still null, which retries after an initial failed load.
        Events2Repository.hasInternetConnectionLiveData.observeForever(internetConnectionObserver)
    }

    /**
     * Formats as month/day/year with two-digit month and day, using the default locale and the
     * device time zone rather than the venue time zone.
     */
    private fun getReportingSelectedDateString(selectedDateEvent: Date): String {
        return SimpleDateFormat("MM/dd/yyyy").format(selectedDateEvent)
    }

    fun getCategoryEventsListLiveData(categoryId: String): LiveData<List<CompleteEvent>> {
        return Events2Repository.getCategoryEventsListLiveData(categoryId)
    }

    fun setSelectedTab(tab: Int) {
        // postValue allows a call from any thread, but delivery happens later on the main thread,
        // and if two calls come before delivery only the last tab is seen.
        _onEventFilterSelectedLiveData.postValue(Event(tab))
    }

    fun reportEventItemClicked(eventName: String) {
        _reportEventItemClickedLiveData.value = Event(eventName)
    }

    fun reportTrendingEventItemClicked(eventName: String?) {
        // A null name is reported as an empty string, because the LiveData holds a non-null
        // String.
        _onReportTrendingEventItemClicked.value = Event(eventName ?: "")
    }

    fun reportNoEventsForToday(needReport: Boolean) {
        _reportNoEventsForTodayLiveData.value = Event(needReport)
    }

    fun reportSelectedDateEventItemClicked(eventName: String, eventDateSelected: Date) {
        val selectedDate = getReportingSelectedDateString(eventDateSelected)
        // Builds a single report string as "formatted date - event name", for example a date
        // formatted as 04/09/ plus the year, followed by " - " and the name.
        _reportSelectedDateEventItemClickedLiveData.value = Event("$selectedDate - $eventName")
    }

    fun reportNoEventsForSelectedDate(eventDateSelected: Date) {
        val selectedDate = getReportingSelectedDateString(eventDateSelected)
        _reportNoEventsForSelectedDateLiveData.value = Event(selectedDate)
    }

    fun reportSelectedDateEventsLoadingFailed(eventDateSelected: Date) {
        val selectedDate = getReportingSelectedDateString(eventDateSelected)
        _reportSelectedDateLoadingFailedLiveData.value = Event(selectedDate)
    }

    fun reportNoTrendingEventsShown(needReport: Boolean) {
        _onReportNoTrendingEventsShown.value = Event(needReport)
    }

    fun setSelectedEvent(eventId: String) {
        _onEventSelectedLiveData.value = Event(eventId)
    }

    fun setSelectedEventFromActivity(eventId: String) {
        _onEventSelectedFromActivityLiveData.value = Event(eventId)
    }

    fun eventDetailsPageViewed(event: CompleteEvent) {
        _onEventDetailsPageViewedLiveData.value = Event(event)
    }

    fun featuredEventTapped(eventName: String) {
        _onFeaturedEventTappedLiveData.value = Event(eventName)
    }

    fun featuredEventIsShown(isShown: Boolean) {
        _isFeaturedEventShownLiveData.value = Event(isShown)
    }

    fun selectCalendarDate(date: Date) {
        _selectedCalendarDate.value = Event(date)
    }

    fun reportMultipleLocationDetailsShowPrompt(eventName: String) {
        _onMultipleLocationDetailsShowPrompt.value = Event(eventName)
    }

    fun reportMultipleLocationDetailsShow(eventName: String, locationName: String) {
        _onMultipleLocationDetails.value = Event("$eventName - $locationName")
    }

    fun reportLocationDetailsShow(eventName: String, locationName: String) {
        _onLocationDetails.value = Event("$eventName - $locationName")
    }

    fun reportLocationDirectionTapped(eventName: String, locationName: String) {
        _reportLocationDirectionTapped.value = Event("$eventName - $locationName")
    }

    fun reportMultipleLocationDirectionsTapped(eventName: String) {
        // The name is stored in the repository before the signal fires, so an observer reacting to
        // the signal can already read it from there.
        Events2Repository.eventNameToChooseMultiplePoi = eventName
        _reportMultipleLocationDirectionsTapped.value = Event(eventName)
    }

    fun reportAddToCalendarTapped() {
        _onAddToCalendarTapped.value = Unit
    }

    fun reportAddToCalendarError(eventName: String) {
        _onAddToCalendarError.value = eventName
    }

    /**
     * Returns the epoch milliseconds of the current moment plus 365 calendar days, computed with
     * the default time zone; a date picker can use it as its upper bound.
     */
    fun getMaxDate(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, MAX_NUMBER_DAYS_TO_CHOOSE)
        return calendar.timeInMillis
    }

    fun showPoiDetail(poi: Poi) {
        _showPoiDetail.value = Event(poi)
    }

    private val eventsListByDayMutableLiveData: MutableLiveData<List<CompleteEvent>?> = MutableLiveData()
    val eventsListByDayLiveData: LiveData<List<CompleteEvent>?> = eventsListByDayMutableLiveData
    /**
     * Results come through eventsListByDayLiveData rather than as a return value; a failed load
     * posts null, so observers can tell a failure from an empty day.
     */
    fun getEventsListByDay(date: Date) {
        launch {
            try {
                val eventsByDay =
                        Events2Repository.getEventsListByDayAsync(date, Events2Module.currentVenueTimeZone)
                eventsListByDayMutableLiveData.postValue(eventsByDay)
            } catch (e: Exception) {
                e.printStackTrace()
                eventsListByDayMutableLiveData.postValue(null)
            }
        }
    }

    /**
     * Returns a new LiveData on every call, which stays unset until the coroutine finishes. If the
     * ViewModel is cleared first, the job is cancelled and this LiveData never receives a value.
     */
    fun getSelectedDateEventSchedules(event: CompleteEvent, date: Date): LiveData<List<EventSchedule2>?> {
        val eventSchedulesData = MutableLiveData<List<EventSchedule2>?>()
        launch {
            // An exception from the repository is treated as a day that could not be loaded.
            val scheduleData = try {
                    Events2Repository.getEventsListByDayAsync(date, Events2Module.currentVenueTimeZone)
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of reporting a failed day.
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }

            if (scheduleData == null) {
                eventSchedulesData.value = null
            } else {
                // One day can hold several entries with the same id; their schedules are merged.
                // Two matches with 2 and 3 schedules give 5, and a match with null schedules adds
                // nothing, so matches that only have null schedules yield an empty list rather
                // than null.
                val filteredSchedules = scheduleData.filter { it.id == event.id }
                if (filteredSchedules.isNotEmpty()) {
                    val completeList = mutableListOf<EventSchedule2>()
                    filteredSchedules.forEach {
                        it.schedules?.let { schedules ->
                            completeList.addAll(schedules)
                        }
                    }
                    eventSchedulesData.value = completeList
                } else {
                    // No matching entry for this event on that day gives null, the same value a
                    // failed load gives.
                    eventSchedulesData.value = null
                }
            }
        }

        return eventSchedulesData
    }

    companion object {
        const val TAG = "Events2ViewModel"

        /**
         * Tab indices used as the values sent through setSelectedTab.
         */
        const val EVENTS_FILTER_TODAY = 0
        const val EVENTS_FILTER_TRENDING = 1
        const val EVENTS_FILTER_DAY_SELECTION = 2

        private const val MAX_NUMBER_DAYS_TO_CHOOSE = 365
    }

    fun showWebView(event: CompleteEvent) {
        _onCTAClicked.value = Event(event)
    }

    fun showSearchPage() {
        onSearchPressedMutableLiveData.postValue(Event(Unit))
    }

    fun showCategoryEventsList(data: CategoryData) {
        val mutable = onSelectedCategoryLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(data)
        }
    }

    fun reportEventCategoryClicked(categoryName: String) {
        val mutable = reportEventCategoryClickedLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(categoryName)
        }
    }

    fun reportNoEventCategoryData() {
        val mutable = reportNoEventCategoryDataLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(Unit)
        }
    }

    fun showTitle(title: String) {
        val mutable = categoryEventsListFragmentShowTitleLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(title)
        }
    }

    /**
     * Splits the query on single spaces and skips empty tokens, so "jazz  night" searches for
     * "jazz" and "night". An event matches only when its lowercased title contains every token, so
     * "night jazz" matches the title "Late Night Jazz". A null title never matches, and a blank
     * query leaves isFound false, so it returns no results.
     */
    fun searchEvents(query: String) {
        val result: MutableList<CompleteEvent> = mutableListOf()
        val searchTokens = query.split(" ")
        // Searches only the list the repository already holds; if it has not loaded yet, the
        // result is an empty list.
        Events2Repository.eventsListLiveData.value?.forEach {
            // every non-empty token must match for the event to match
            var isFound = false
            for (token in searchTokens) {
                if (token.isEmpty()) continue
                val tokenLowercaseTrimmed = token.lowercase(Locale.getDefault()).trim()
                isFound = it.title?.lowercase(Locale.getDefault())?.contains(tokenLowercaseTrimmed)
                    ?: false
                // Stops at the first token that is missing, so isFound holds true only when all
                // non-empty tokens matched.
                if (!isFound) break
            }

            if (searchTokens.isEmpty() || isFound) {
                result.add(it)
            }
        }

        // The query is reported before the results are published, so an observer of both sees the
        // report first.
        val mutable = reportSearchQueryLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(query)
        }
        _onQuerySearchEventLiveData.value = result
    }

    /**
     * Despite its name it returns nothing; the categories arrive through
     * eventsCategoryMutableLiveData, with null on failure.
     */
    fun getEventsCategoryLiveData() {
        Events2Repository.getCompleteEventCategories().addOnSuccessListener {
            _eventsCategoryMutableLiveData.value = it
        }
                .addOnFailureListener {
                    _eventsCategoryMutableLiveData.value = null
                }
    }

    /**
     * Sends two signals in order: one to hide the results and one to report that the search was
     * cleared.
     */
    fun hideSearchResults() {
        val dataMutable = hideSearchResultsDataLiveData
        if (dataMutable is MutableLiveData) {
            dataMutable.value = Event(true)
        }
        val clearSearchMutable = reportClearSearchResultDataLiveData
        if (clearSearchMutable is MutableLiveData) {
            clearSearchMutable.value = Event(Unit)
        }
    }

    fun reportSearchEventItemClicked(eventTitle: String) {
        val mutable = reportEventSearchClickedLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(eventTitle)
        }
    }

    fun reportNoEventSearchData() {
        val mutable = reportNoEventSearchDataLiveData
        if (mutable is MutableLiveData) {
            mutable.value = Event(Unit)
        }
    }

    fun showPoiWalkingPath(poi: Poi) {
        _showPoiWalkingPathLiveData.postValue(Event(poi))
    }

    fun showPoiPicker(pois: List<Poi>) {
        // Sends only the POI ids and drops any that are null, so the list can be shorter than
        // pois.
        showPoiWalkingPathPoiPickerMutableLiveData.postValue(Event(pois.map { it.id }.filterNotNull()))
    }

    fun setSelectedDateSelectedEvent(eventId: String, selectedDate: Date) {
        // Pairs the event id with the chosen date so the receiver knows which day's schedule to
        // show.
        _onSelectedDateEventSelectedLiveData.value = Event(SelectedDateEvent(eventId, selectedDate))
    }

    fun userWantsToSeeFullCategoryList() {
        val mutable = userWantsToSeeFullCategoryList
        if (mutable is MutableLiveData) {
            mutable.value = Event(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Must remove the same observer instance added in init; observeForever has no lifecycle
        // owner, so without this call the repository would keep this ViewModel alive.
        Events2Repository.hasInternetConnectionLiveData.removeObserver(internetConnectionObserver)

        // Cancelling after the observer is removed stops running fetches, and the observer cannot
        // start new ones.
        job.cancel()
    }

    /**
     * Started only by the connectivity observer; the repository updates its own LiveData, so
     * nothing is returned here.
     */
    private fun fetchCompleteEventList() {
        launch {

            try {
                Events2Repository.updateEventsListLiveData()
            } catch (e: Exception) {
                // Every failure is logged, and cancellation, which happens when the ViewModel is
                // cleared, is kept out of crash reporting.
                Log.e(TAG, "init{} ", e)
                if (e !is CancellationException) {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(e)
                }
            }
        }
    }

}
