package com.renvodex.android.te2.events.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.te2.core.model.Event
import com.renvodex.te2.core.model.EventFilter
import com.renvodex.te2.core.model.EventTriggeredAction
import com.renvodex.te2.core.model.EventVenue
import com.renvodex.te2.core.model.EventWrapper
import java.util.Calendar

/**
 * Every LiveData here is exposed as read-only and cast back to MutableLiveData internally; each
 * one behaves as a one-shot signal rather than held state.
 */
@Deprecated(message = "Please use Events2ViewModel")
class EventsViewModel : ViewModel() {
    /**
     * Live data for when an event details page has been viewed
     */
    val onEventDetailsPageViewedLiveData: LiveData<Event> = MutableLiveData()

    /**
     * Live data for when an event has been selected
     */
    val onEventSelectedLiveData: LiveData<EventWrapper> = MutableLiveData()

    /**
     * Live data for when the events list page has been viewed
     */
    val onEventListPageViewedLiveData: LiveData<Void> = MutableLiveData()

    /**
     * Live data for when an event action has been triggered
     */
    val onEventActionTriggeredLiveData: LiveData<EventTriggeredAction> = MutableLiveData()

    /**
     * Live data for when a toolbar update is requested
     */
    val onRequestToolbarUpdateLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * Live data for when a map location is clicked
     */
    val onMapLocationClickLiveData: LiveData<EventVenue> = MutableLiveData()

    /**
     * Live data for when an event filter is applied
     */
    val onEventsFilterAppliedLiveData: LiveData<EventFilter> = MutableLiveData()

    /**
     * Live data for when an event sub-filter is applied
     */
    val onEventsSubFilterAppliedLiveData: LiveData<String> = MutableLiveData()

    /**
     * Live data for when an event day filter is applied
     */
    val onEventsDayFilterAppliedLiveData: LiveData<Calendar> = MutableLiveData()

    /**
     * Live data for when an event search term is applied
     */
    val onEventsSearchTermAppliedLiveData: LiveData<String> = MutableLiveData()

    /**
     * Live data for when there are no events to show
     */
    val onNoEventsToShowLiveData: LiveData<Void> = MutableLiveData()

    /**
     * Sets the event synchronously so active observers get it at once, then posts null so the
     * holder is cleared on a later main-loop pass. A newly attached observer therefore sees null
     * instead of replaying the last event, so observers must ignore null.
     */
    fun eventDetailsPageViewed(event: Event) {
        (onEventDetailsPageViewedLiveData as MutableLiveData<Event>).value = event
        (onEventDetailsPageViewedLiveData as MutableLiveData<Event>).postValue(null)
    }

    fun onEventSelected(eventWrapper: EventWrapper) {
        (onEventSelectedLiveData as MutableLiveData<EventWrapper>).value = eventWrapper
        (onEventSelectedLiveData as MutableLiveData<EventWrapper>).postValue(null)
    }

    /**
     * Carries no payload, so only a posted null is emitted; observers are told of it on the main
     * thread after this call returns, not during it.
     */
    fun eventListPageViewed() {
        (onEventListPageViewedLiveData as MutableLiveData<Void>).postValue(null)
    }

    fun eventActionTriggered(action: EventTriggeredAction) {
        (onEventActionTriggeredLiveData as MutableLiveData<EventTriggeredAction>).value = action
        (onEventActionTriggeredLiveData as MutableLiveData<EventTriggeredAction>).postValue(null)
    }

    /**
     * true asks for the toolbar elevation to be removed; the trailing null means a later observer
     * does not inherit this request.
     */
    fun requestToolbarUpdate(removeElevation: Boolean) {
        (onRequestToolbarUpdateLiveData as MutableLiveData<Boolean>).value = removeElevation
        (onRequestToolbarUpdateLiveData as MutableLiveData<Boolean>).postValue(null)
    }

    fun onMapLocationClick(venue: EventVenue) {
        (onMapLocationClickLiveData as MutableLiveData<EventVenue>).value = venue
        (onMapLocationClickLiveData as MutableLiveData<EventVenue>).postValue(null)
    }

    fun eventsFilterApplied(eventFilter: EventFilter) {
        (onEventsFilterAppliedLiveData as MutableLiveData<EventFilter>).value = eventFilter
        (onEventsFilterAppliedLiveData as MutableLiveData<EventFilter>).postValue(null)
    }

    fun eventsSubFilterApplied(subfilter: String) {
        (onEventsSubFilterAppliedLiveData as MutableLiveData<String>).value = subfilter
        (onEventsSubFilterAppliedLiveData as MutableLiveData<String>).postValue(null)
    }

    /**
     * The Calendar is delivered as given, so observers see later changes the caller makes to that
     * same object.
     */
    fun eventsDayFilterApplied(selectedDate: Calendar) {
        (onEventsDayFilterAppliedLiveData as MutableLiveData<Calendar>).value = selectedDate
        (onEventsDayFilterAppliedLiveData as MutableLiveData<Calendar>).postValue(null)
    }

    fun eventsSearchTermApplied(searchTerm: String) {
        (onEventsSearchTermAppliedLiveData as MutableLiveData<String>).value = searchTerm
        (onEventsSearchTermAppliedLiveData as MutableLiveData<String>).postValue(null)
    }

    /**
     * Posts null only, like the list-page signal; several calls before the main loop runs collapse
     * into one delivery.
     */
    fun noEventsToShow() {
        (onNoEventsToShowLiveData as MutableLiveData<Void>).postValue(null)
    }

    companion object {
        /**
         * javaClass here is evaluated inside the companion object, so this names the companion's
         * class rather than EventsViewModel.
         */
        val TAG: String = javaClass.simpleName
    }
}
