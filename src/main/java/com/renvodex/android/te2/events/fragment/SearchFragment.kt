/*
 * Shows one of three states: a list of event categories, a list of search results, or an
 * empty-message text. It switches between them as three LiveData streams from an activity-scoped
 * Events2ViewModel emit. Category data and search results each hide the other panel when they
 * arrive, and the hide-results event brings the category panel back. The hasCategoryData flag is
 * set only by the category observer; it decides whether the category panel may be shown and which
 * empty text appears. Clicks on either list are passed back to the view model as a selection plus
 * analytics reports.
 */
package com.renvodex.android.te2.events.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.adapter.EventsCategoryListAdapter
import com.renvodex.android.te2.events.adapter.EventsListAdapter
import com.renvodex.android.te2.events.analytics.EventsAnalytics
import com.renvodex.android.te2.events.analytics.EventsAnalytics.EventsAnalyticsItem.EventSearch
import com.renvodex.android.te2.events.analytics.EventsAnalytics.EventsAnalyticsItem.EventSearchCategory
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.CompleteEventsCategory
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.events2.convertToDisplayData
import com.renvodex.te2.core.livedata.EventObserver

class SearchFragment : Fragment() {

    private var searchRecyclerView: RecyclerView? = null
    private var categoryPanel: View? = null

    // Observed Live Data Objects
    private var events2ViewModel: Events2ViewModel? = null
    /**
     * Search results are hidden on every emission. A null or empty list clears hasCategoryData,
     * hides the panel, shows the category empty text and reports the absence. Otherwise the
     * adapter gets the new list.
     */
    private var eventsCategoryObserver: Observer<List<CompleteEventsCategory>?> = object : Observer<List<CompleteEventsCategory>?> {
        override fun onChanged(itemsData: List<CompleteEventsCategory>?) {
            hideSearchResultsLayout()
            if (itemsData.isNullOrEmpty()) {
                hasCategoryData = false
                onNoCategoryDataToShow()
            } else {
                // The flag must be set before showCategoryLayout, because that method only makes
                // the panel visible when the flag is true.
                hasCategoryData = true
                eventsCategoryListAdapter?.setData(itemsData)
                showCategoryLayout()
                hideEmptyView()
            }
        }
    }
    /**
     * Any emission hides the category panel, so results and categories are never visible together.
     * An empty or null result shows the search-specific empty text instead of the results list.
     */
    private var searchQueryEventObserver: Observer<List<CompleteEvent>?> = object : Observer<List<CompleteEvent>?> {
        override fun onChanged(eventsData: List<CompleteEvent>?) {
            hideCategoryLayout()
            if (eventsData.isNullOrEmpty()) {
                onNoSearchResultToShow()
            } else {
                eventsListAdapter?.setData(eventsData.convertToDisplayData())
                showSearchResultsLayout()
                hideEmptyView()
            }
        }
    }
    /**
     * Only a true value acts; false is ignored. With no category data the category empty text is
     * shown, and showCategoryLayout then does nothing because of its own guard.
     */
    private var hideSearchResultsObserver: EventObserver<Boolean> = EventObserver {
        if (it) {
            if (hasCategoryData) hideEmptyView() else showEmptyView(false)
            hideSearchResultsLayout()
            showCategoryLayout()
        }
    }

    // Events Search Views
    private var emptyView: TextView? = null
    private var eventsCategoryListAdapter: EventsCategoryListAdapter? = null
    private var eventsListAdapter: EventsListAdapter? = null

    // States
    private var hasCategoryData = false

    /**
     * Each read of instance builds a new fragment; no instance is cached.
     */
    companion object {
        @JvmStatic
        val instance: SearchFragment
            get() = SearchFragment()
    }

    private fun onNoCategoryDataToShow() {
        hideCategoryLayout()
        showEmptyView(false)
        reportNoCategories()
    }

    private fun onNoSearchResultToShow() {
        hideSearchResultsLayout()
        showEmptyView(true)
        reportNoSearchEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search, container, false).apply {
            categoryPanel = findViewById(R.id.group_category_content)
            emptyView = findViewById(R.id.empty_view_tv)

            // Search Category List
            findViewById<RecyclerView>(R.id.events_search_category_rv).apply {
                // Inside this apply, context resolves to the RecyclerView's context, and both the
                // adapter and the layout manager use it.
                val context = context
                eventsCategoryListAdapter = EventsCategoryListAdapter(context, OnCategoryClickListener())
                adapter = eventsCategoryListAdapter
                layoutManager = LinearLayoutManager(context)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Fires once when the user starts dragging the category list while it does
                        // not hold focus. Settling and idle states, or drags while focused, do not
                        // trigger the request.
                        if (!recyclerView.hasFocus() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            events2ViewModel?.userWantsToSeeFullCategoryList()
                        }
                    }
                })
            }

            // Search Results
            searchRecyclerView = findViewById(R.id.events_search_rv)
            eventsListAdapter = EventsListAdapter(context, OnEventsItemClickListener(), null)
            searchRecyclerView?.adapter = eventsListAdapter
            searchRecyclerView?.layoutManager = LinearLayoutManager(context)

            // The category panel starts hidden and only appears once the category observer
            // receives a non-empty list.
            hideCategoryLayout()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Send analytics
        EventsAnalytics.sendEventsAnalyticsItem(activity!!, EventSearch, "")

        // Obtain the view model
        events2ViewModel = ViewModelProviders.of(requireActivity())[Events2ViewModel::class.java]

        // Each observer is removed before it is observed again, so repeated calls leave exactly
        // one registration. The observers are bound to the fragment's own lifecycle rather than
        // its view lifecycle.
        events2ViewModel?.eventsCategoryMutableLiveData?.removeObserver(eventsCategoryObserver)
        events2ViewModel?.eventsCategoryMutableLiveData?.observe(this, eventsCategoryObserver)

        events2ViewModel?.onQuerySearchEventLiveData?.removeObserver(searchQueryEventObserver)
        events2ViewModel?.onQuerySearchEventLiveData?.observe(this, searchQueryEventObserver)

        events2ViewModel?.hideSearchResultsDataLiveData?.removeObserver(hideSearchResultsObserver)
        events2ViewModel?.hideSearchResultsDataLiveData?.observe(this, hideSearchResultsObserver)
    }

    private fun showCategoryLayout() {
        // Guarded so the panel stays hidden whenever the last category emission was empty,
        // whichever caller asks to show it.
        if (hasCategoryData) categoryPanel?.visibility = View.VISIBLE
    }

    private fun hideCategoryLayout() {
        categoryPanel?.visibility = View.GONE
    }

    private fun showSearchResultsLayout() {
        searchRecyclerView?.visibility = View.VISIBLE
    }

    private fun hideSearchResultsLayout() {
        searchRecyclerView?.visibility = View.GONE
    }

    /**
     * true selects the search empty text and false the category empty text. The same TextView
     * serves both states.
     */
    private fun showEmptyView(isFromSearchEvents: Boolean) {
        emptyView?.visibility = View.VISIBLE
        if (isFromSearchEvents)
            emptyView?.text = resources.getText(R.string.event_search_empty_text)
        else
            emptyView?.text = resources.getText(R.string.event_category_empty_text)
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun showEventsOfCategory(categoryId: String, categoryName: String) {
        // The id and name are passed together, so the view model receives both values for the
        // chosen category.
        events2ViewModel?.showCategoryEventsList(CategoryData(categoryId, categoryName))
    }

    private fun reportCategoryClick(categoryName: String) {
        events2ViewModel?.reportEventCategoryClicked(categoryName)
    }

    private fun reportNoCategories() {
        events2ViewModel?.reportNoEventCategoryData()
    }

    private fun reportEventsItemClicked(eventTitle: String) {
        events2ViewModel?.reportSearchEventItemClicked(eventTitle)
    }

    private fun onEventsItemClicked(eventId: String) {
        events2ViewModel?.setSelectedEvent(eventId)
    }

    private fun reportNoSearchEvents() {
        events2ViewModel?.reportNoEventSearchData()
    }

    /**
     * Order per click: request the category's events, send analytics keyed by categoryId, then
     * report the click by categoryName. activity!! throws if the fragment is detached when the
     * click arrives.
     */
    inner class OnCategoryClickListener : EventsCategoryListAdapter.OnItemClickListener {
        override fun onClick(categoryId: String, categoryName: String) {
            showEventsOfCategory(categoryId, categoryName)
            EventsAnalytics.sendEventsAnalyticsItem(activity!!, EventSearchCategory, categoryId)
            reportCategoryClick(categoryName)
        }
    }

    /**
     * Selects the event by id first, then reports the click using the title rather than the id.
     */
    inner class OnEventsItemClickListener : EventsListAdapter.OnItemClickListener {
        override fun onClick(eventId: String, eventTitle: String) {
            onEventsItemClicked(eventId)
            reportEventsItemClicked(eventTitle)
        }
    }
}
