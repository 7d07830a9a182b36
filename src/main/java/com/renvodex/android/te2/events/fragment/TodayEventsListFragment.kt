/*
 * Passes the view model's events list on unchanged and leaves picking out today's events to
 * convertToDisplayTodaysData. An empty result and item clicks go to the view model's today
 * reports.
 */
package com.renvodex.android.te2.events.fragment

import androidx.lifecycle.LiveData
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.convertToDisplayTodaysData

/**
 * The "Today" tab of the events list: today's events in the venue's time zone.
 */
class TodayEventsListFragment : CommonEventsListFragment() {

    override fun getLiveData(): LiveData<List<CompleteEvent>> = events2ViewModel.eventsListLiveData

    override fun convertDateData(eventsList: List<CompleteEvent>): List<CompleteEvent> = eventsList.convertToDisplayTodaysData()

    override fun reportNoEvents() = events2ViewModel.reportNoEventsForToday(true)

    override fun reportItemClicked(eventTitle: String) = events2ViewModel.reportEventItemClicked(eventTitle)
}
