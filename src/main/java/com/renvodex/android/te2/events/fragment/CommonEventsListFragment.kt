/*
 * Base fragment for the event lists. onCreateView inflates the list layout and attaches an
 * EventsListAdapter. onActivityCreated gets the Events2ViewModel shared by the Activity and
 * observes the LiveData that the subclass provides. Each emission is passed through
 * convertDateData, given to the adapter, and switches the empty view on or off. A tap selects the
 * event in the shared view model and then calls the subclass hook reportItemClicked.
 */
package com.renvodex.android.te2.events.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.adapter.EventsListAdapter
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.Events2ViewModel

abstract class CommonEventsListFragment : Fragment() {

    /**
     * This is assigned in onActivityCreated, so getLiveData and the click handlers may use it, but
     * reading it earlier throws.
     */
    protected lateinit var events2ViewModel: Events2ViewModel

    private var recyclerView: RecyclerView? = null
    private var eventsListAdapter: EventsListAdapter? = null

    private var recyclerViewEmptyView: View? = null

    protected abstract fun getLiveData(): LiveData<List<CompleteEvent>>

    protected open fun convertDateData(eventsList: List<CompleteEvent>): List<CompleteEvent> = eventsList

    protected open fun reportNoEvents() {}

    protected open fun reportItemClicked(eventTitle: String) {}

    /**
     * A null or empty emission shows the empty view and reports no events. The adapter is only
     * given data when the raw list has items.
     */
    private val eventsListObserver = Observer<List<CompleteEvent>> {
        if (it == null || it.isEmpty()) {
            showEmptyViewForTheRecyclerView()
            reportNoEvents()
        } else {
            val filteredList = convertDateData(it)
            eventsListAdapter?.setData(filteredList)
            // The conversion may drop every item, so the converted list is checked again for
            // emptiness.
            if (filteredList.isEmpty()) {
                showEmptyViewForTheRecyclerView()
                reportNoEvents()
            } else {
                hideEmptyViewForTheRecyclerView()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the Activity, so the selected event set here is seen by
        // every other user of the same instance.
        events2ViewModel = ViewModelProviders.of(requireActivity()).get(Events2ViewModel::class.java)
        val liveData = getLiveData()
        // LiveData refuses one observer instance registered with two different owners, so the
        // observer is detached before observing again.
        liveData.removeObserver(eventsListObserver)
        // The fragment itself, not its view, is the lifecycle owner here.
        liveData.observe(this, eventsListObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.events_common_list_fragment, container, false)

        val context = rootView.context

        with(rootView.findViewById<RecyclerView>(R.id.events_list_recyclerview)) {
            recyclerView = this
            layoutManager = LinearLayoutManager(context)
            eventsListAdapter = EventsListAdapter(context, OnEventsItemClickListener(), null)
            adapter = eventsListAdapter
        }

        recyclerViewEmptyView = rootView.findViewById(R.id.recyclerview_empty_view)
        // The empty view stays hidden until the first emission decides whether it is needed.
        hideEmptyViewForTheRecyclerView()

        return rootView
    }

    private fun showEmptyViewForTheRecyclerView() {
        recyclerViewEmptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyViewForTheRecyclerView() {
        recyclerViewEmptyView?.visibility = View.GONE
    }

    private fun onEventsItemClicked(eventId: String) {
        events2ViewModel.setSelectedEvent(eventId)
    }

    /**
     * This is an inner class so it can reach the fragment's private click handler and its
     * overridable reporting hook.
     */
    inner class OnEventsItemClickListener : EventsListAdapter.OnItemClickListener {
        override fun onClick(eventId: String, eventTitle: String) {
            onEventsItemClicked(eventId)
            reportItemClicked(eventTitle)
        }
    }
}
