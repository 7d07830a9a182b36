/*
 * Shows one day's events. The date travels in the arguments as epoch milliseconds and is read back
 * in onCreate. That date drives the fetch, the display conversion in the venue's time zone, and
 * the reports sent to the view model.
 */
package com.renvodex.android.te2.events.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.convertToDisplaySelectedDateData
import java.util.Date

/**
 * The events of the date chosen in the calendar.
 */
class SelectedEventFragment : CommonEventsListFragment() {

    companion object {
        private const val KEY_DATE = "selected_date"

        fun newInstance(date: Date): SelectedEventFragment = SelectedEventFragment().apply {
            arguments = Bundle().apply { putLong(KEY_DATE, date.time) }
        }
    }

    private var selectedDate = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stored value, the date stays at the moment the fragment was constructed.
        arguments?.let { selectedDate = Date(it.getLong(KEY_DATE, selectedDate.time)) }
    }

    override fun getLiveData(): LiveData<List<CompleteEvent>> {
        events2ViewModel.getEventsListByDay(selectedDate)
        // A null list is reported as a failed load for the date and shown as empty.
        return events2ViewModel.eventsListByDayLiveData.map { events ->
            if (events == null) events2ViewModel.reportSelectedDateEventsLoadingFailed(selectedDate)
            events.orEmpty()
        }
    }

    override fun convertDateData(eventsList: List<CompleteEvent>): List<CompleteEvent> =
            eventsList.convertToDisplaySelectedDateData(selectedDate, Events2Module.currentVenueTimeZone)

    override fun reportNoEvents() = events2ViewModel.reportNoEventsForSelectedDate(selectedDate)

    override fun reportItemClicked(eventTitle: String) = events2ViewModel.reportSelectedDateEventItemClicked(eventTitle, selectedDate)

    /** Shows the events of another date in this same screen. */
    fun setNewDate(date: Date) {
        selectedDate = date
        // Replacing the arguments keeps the new date if the fragment is recreated; the fetch is
        // the same call that getLiveData makes.
        arguments = Bundle().apply { putLong(KEY_DATE, date.time) }
        events2ViewModel.getEventsListByDay(date)
    }
}
