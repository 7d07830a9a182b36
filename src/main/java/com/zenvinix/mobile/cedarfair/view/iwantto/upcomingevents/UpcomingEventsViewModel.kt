/*
 * Drives the upcoming-events screen by keeping the selected date, the date-picker flag and the
 * event list in state, and routing clicks to navigation. One collector job at a time reads the
 * event stream for the selected date from the delegate holder and copies each emission into state.
 * Init starts that job for today, and loadEventsForDate or the reset action restart it. Show
 * clicks go to the POI details route and event clicks to the event details route, each passing the
 * clicked item's fimsId.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.adapter.DelegateHolder
import app.cache.CacheExpiryProvider
import app.flow4.BaseViewModel
import app.navigation.EventDetailsRoute as EventDetails
import app.navigation.PoiDetails
import app.remoteconfig.RemoteConfigRepository
import app.upcomingevents.OnDismissClick
import app.upcomingevents.OnEventClick
import app.upcomingevents.OnPageAction
import app.upcomingevents.OnShowClick
import app.upcomingevents.UpcomingEventsAction
import app.upcomingevents.UpcomingEventsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import navigation.Navigator
import navigation.StringArg

public class UpcomingEventsViewModel(

    private val navigationDispatcher: Navigator,
    private val eventsSource: DelegateHolder,
    private val resources: Resources,
    remoteConfig: RemoteConfigRepository,
) : BaseViewModel<UpcomingEventsState, UpcomingEventsAction>(
    // The Java state's order: isLoading, selectedDate, shouldShowDatePicker, events, shows, zoneId.
    initialState = UpcomingEventsState(
        false,
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
        false,
        emptyList<Any>(),
        emptyList<Any>(),
        remoteConfig.getTimeZone(),
    ),
) {
    private val eventRepository: CacheExpiryProvider = remoteConfig

    /**
     * Holds the collector for the current date's event stream so that a new date can cancel it; it
     * is null only before init runs.
     */
    private var upcomingEventsJob: Job? = null

    /**
     * Starts loading at once for today in the device's time zone, the same clock and zone the
     * initial state uses for its selected date.
     */
    init {
        launchUpcomingEventsStream(
            initialDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
        )
    }


    override suspend fun onEvent(event: UpcomingEventsAction) {
        when (event) {
            is OnDismissClick -> {
                navigationDispatcher.navigateBack()
            }

            // Only the flag changes; the selected date and events stay as they are.
            OnPageAction.ShowDatePicker -> {
                _state.update { state -> state.copy(shouldShowDatePicker = true) }
            }

            OnPageAction.HideDatePicker -> {
                _state.update { state -> state.copy(shouldShowDatePicker = false) }
            }

            // Going through loadEventsForDate resets both the selected date and the running stream
            // to today.
            OnPageAction.ResetDate -> {
                loadEventsForDate(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
            }

            is OnShowClick -> {
                // The clicked show's fimsId is the only argument, passed under the key "fimsId".
                navigationDispatcher.navigateToActionWithArguments(
                    PoiDetails.INSTANCE,
                    StringArg("fimsId", event.fimsId),
                )
            }

            is OnEventClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    EventDetails,
                    StringArg("fimsId", event.fimsId),
                )
            }

        }
    }

    /** Selects the given date and loads its events. */
    fun loadEventsForDate(date: LocalDate) {
        _state.update { it.copy(selectedDate = date) }
        // Each call cancels the previous collector before starting a new one, so only the stream
        // for the selected date writes events into state.
        launchUpcomingEventsStream(date)
    }

    /**
     * The previous job is cancelled before the new launch, so an older date's stream cannot
     * overwrite events after a date change. viewModelScope ends the collection when the view model
     * is cleared.
     */
    private fun launchUpcomingEventsStream(initialDate: LocalDate) {
        upcomingEventsJob?.cancel()
        upcomingEventsJob = viewModelScope.launch {
            // Each emission replaces the whole events list, and the copy helper below keeps the
            // other fields.
            eventsSource.getUpcomingEvents(initialDate).collect { events ->
                _state.update { it.copy(events = events) }
            }
        }
    }
}

/** The state with the given fields changed (the Kotlin form of UpcomingEventsState's copy, which the view model calls). */
internal fun UpcomingEventsState.copy(
    selectedDate: LocalDate = this.selectedDate, shouldShowDatePicker: Boolean = this.shouldShowDatePicker, events: List<*> = this.events,
) = UpcomingEventsState(isLoading, selectedDate, shouldShowDatePicker, events, shows, zoneId)
