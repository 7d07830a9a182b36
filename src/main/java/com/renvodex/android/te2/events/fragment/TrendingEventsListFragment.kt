package com.renvodex.android.te2.events.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.renvodex.android.te2.events.events2.CompleteEvent

/**
 * The "Trending" tab of the events list: the trending events, in the order of the trending list.
 */
class TrendingEventsListFragment : CommonEventsListFragment() {

    override fun getLiveData(): LiveData<List<CompleteEvent>> =
            events2ViewModel.eventsListLiveData.map { events: List<CompleteEvent>? ->
                events.orEmpty().filter { it.isTrending }.sortedBy { it.originalIndex }
            }

    override fun reportNoEvents() = events2ViewModel.reportNoTrendingEventsShown(true)

    override fun reportItemClicked(eventTitle: String) = events2ViewModel.reportTrendingEventItemClicked(eventTitle)
}
