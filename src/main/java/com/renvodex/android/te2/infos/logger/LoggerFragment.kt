/*
 * Shows stored logger events in a list and lets the user narrow them to one event type through a
 * spinner. newInstance puts the interactor's database on the fragment. onCreateView builds the
 * spinner and the RecyclerView, then gets the view model and passes it that database if one is
 * set. Each spinner selection records the key on the hosting LoggerActivity and detaches this
 * fragment's observers from both LiveData sources. It then has the view model drop or apply a
 * filter and observes the LiveData it returns, so each emission replaces the adapter's list.
 */
package com.renvodex.android.te2.infos.logger

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.infos.R
import com.renvodex.android.te2.infos.adapter.FilterAdapter
import com.renvodex.android.te2.infos.adapter.LoggerListAdapter
import com.renvodex.android.te2.infos.logger.loggerevents.LoggerEventsViewModel
import com.renvodex.android.te2.infos.logger.models.FilterModel
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.LoggerEventsEntity

/**
 * Acts as both the list adapter's listener and its own spinner's selection listener.
 */
class LoggerFragment : Fragment(), LoggerListAdapter.LoggerListListener, AdapterView.OnItemSelectedListener {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var listAdapter: LoggerListAdapter

    private lateinit var mFilter: Spinner

    /**
     * Assigned only in onCreateView, so onItemSelected must not run before the view has been
     * created.
     */
    internal lateinit var viewModel: LoggerEventsViewModel

    /**
     * Both LiveData references are kept so the next selection can remove this fragment's observers
     * from whichever one was last observed.
     */
    private var mUnfilteredObservableEvents: LiveData<List<LoggerEventsEntity>>? = null
    var filteredObservableEvents: LiveData<List<LoggerEventsEntity>>? = null
        private set
    /**
     * Set only by newInstance; stays null when the fragment is built another way, and then no
     * database is handed to the view model here.
     */
    internal var appDatabase: AppDatabase? = null

    companion object {
        private val TAG = LoggerFragment::class.java.simpleName

        fun newInstance(loggerInteractor: LoggerInteractor): LoggerFragment {
            val loggerFragment = LoggerFragment()
            loggerFragment.appDatabase = loggerInteractor.appDb
            return loggerFragment
        }

        /**
         * Builds eleven entries in a fixed order, so a spinner position equals an index here, for
         * example position 1 gives "BLUETOOTH". Only the first key, "ALL", is treated specially by
         * onItemSelected. getString needs the fragment to be attached to a context, so this must
         * run after attachment.
         */
        fun setFiltersData(loggerFragment: LoggerFragment): List<FilterModel> {
            val filterModels = ArrayList<FilterModel>()
            val filterModelAll = FilterModel()
            filterModelAll.textToShow = loggerFragment.getString(R.string.FILTER_ALL)
            filterModelAll.key = "ALL"
            filterModels.add(filterModelAll)

            val filterModelBluetooth = FilterModel()
            filterModelBluetooth.textToShow = loggerFragment.getString(R.string.BLUETOOTH)
            filterModelBluetooth.key = "BLUETOOTH"
            filterModels.add(filterModelBluetooth)

            val filterModelDeviceInfo = FilterModel()
            filterModelDeviceInfo.textToShow = loggerFragment.getString(R.string.DEVICE_INFORMATION)
            filterModelDeviceInfo.key = "DEVICE_INFORMATION"
            filterModels.add(filterModelDeviceInfo)

            val filterModelNetworkAccess = FilterModel()
            filterModelNetworkAccess.textToShow = loggerFragment.getString(R.string.NETWORK_ACCESS)
            filterModelNetworkAccess.key = "NETWORK_ACCESS"
            filterModels.add(filterModelNetworkAccess)

            val filterModelNotification = FilterModel()
            filterModelNotification.textToShow = loggerFragment.getString(R.string.NOTIFICATION_STATE)
            filterModelNotification.key = "NOTIFICATION_STATE"
            filterModels.add(filterModelNotification)

            val filterModelLocationUpdate = FilterModel()
            filterModelLocationUpdate.textToShow = loggerFragment.getString(R.string.LOCATION_UPDATE)
            filterModelLocationUpdate.key = "LOCATION_UPDATE"
            filterModels.add(filterModelLocationUpdate)

            val filterModelLocationAccess = FilterModel()
            filterModelLocationAccess.textToShow = loggerFragment.getString(R.string.LOCATION_ACCESS)
            filterModelLocationAccess.key = "LOCATION_ACCESS"
            filterModels.add(filterModelLocationAccess)

            val filterModelBeaconEvent = FilterModel()
            filterModelBeaconEvent.textToShow = loggerFragment.getString(R.string.BEACON_EVENT)
            filterModelBeaconEvent.key = "BEACON_EVENT"
            filterModels.add(filterModelBeaconEvent)

            val filterModelGeofenceEvent = FilterModel()
            filterModelGeofenceEvent.textToShow = loggerFragment.getString(R.string.GEOFENCE_EVENT)
            filterModelGeofenceEvent.key = "GEOFENCE_EVENT"
            filterModels.add(filterModelGeofenceEvent)

            val filterModelVenueEvent = FilterModel()
            filterModelVenueEvent.textToShow = loggerFragment.getString(R.string.VENUE_EVENT)
            filterModelVenueEvent.key = "VENUE_EVENT"
            filterModels.add(filterModelVenueEvent)

            val filterModelPlaceMonitor = FilterModel()
            filterModelPlaceMonitor.textToShow = loggerFragment.getString(R.string.PLACE_MONITOR)
            filterModelPlaceMonitor.key = "PLACE_MONITOR"
            filterModels.add(filterModelPlaceMonitor)

            return filterModels
        }
    }

    /**
     * The spinner and list are set up before the view model exists; the view model is scoped to
     * this fragment and gets the database again on each view creation when one is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_logger, container, false)
        initCustomSpinner(view)
        setupList(view)
        viewModel = ViewModelProviders.of(this).get(LoggerEventsViewModel::class.java)
        appDatabase?.let { viewModel.setAppDatabase(it) }
        return view
    }

    private fun setupList(view : View) {
        mRecyclerView = view.findViewById(R.id.logger_list_view)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // context!! throws if the fragment is not attached; the display metrics are handed to the
        // adapter as is.
        listAdapter = LoggerListAdapter(this, context!!.resources.displayMetrics)
        mRecyclerView.adapter = listAdapter
    }

    private fun initCustomSpinner(view: View) {
        mFilter = view.findViewById(R.id.spinner)
        mFilter.onItemSelectedListener = this
        val filterList = setFiltersData(this)
        val adapter = FilterAdapter(context!!, filterList)
        mFilter.adapter = adapter
        mFilter.onItemSelectedListener = this
    }


    /**
     * Item clicks only write a debug log entry.
     */
    override fun onItemClick(view: View, position: Int) {
        Log.d(TAG, "onItemClick: ")
    }

    /**
     * Returns null until "ALL" has been selected at least once.
     */
    fun getmUnfilteredObservableEvents(): LiveData<List<LoggerEventsEntity>>? {
        return mUnfilteredObservableEvents
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
    }

    /**
     * The key comes from the FilterModel at the selected position. For example, position 3 gives
     * "NETWORK_ACCESS", so ss becomes a one-element array holding it and the filtered branch runs.
     */
    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val filterModel = (adapterView as AppCompatSpinner).adapter.getItem(position) as FilterModel
        val key = filterModel.key
        // The next line stores the key on the host activity, which must be a LoggerActivity or the
        // cast throws.
        val ss = arrayOf(key)

        (activity!! as LoggerActivity).filter = key
        // Observers on both sources are removed before either reference is replaced, so a source
        // from an earlier selection can no longer overwrite the list.
        mUnfilteredObservableEvents?.removeObservers(this)
        filteredObservableEvents?.removeObservers(this)
        if (key == "ALL") {
            // The LiveData is read only after this request, so the observer attaches to whatever
            // the view model provides once the filter is cleared.
            viewModel.unfilterLoggerEvents()
            mUnfilteredObservableEvents = viewModel.getUnfilteredLoggerEventsLiveData()

            // A new observer is added on every "ALL" selection with this fragment as owner; the
            // observers from the previous selection are removed above, so only one feeds the list.
            mUnfilteredObservableEvents?.observe(this, object : Observer<List<LoggerEventsEntity>?>{
                override fun onChanged(observedEvents: List<LoggerEventsEntity>?) {
                    // Null emissions are ignored, leaving the adapter's previous list in place.
                    observedEvents?.let { listAdapter.setLoggerEventsList(it) }
                }
            })
        } else {
            // The view model receives the single key wrapped in an array, and only then is the
            // filtered LiveData fetched.
            viewModel.filterExportLoggerEvents(ss)
            filteredObservableEvents = viewModel.getFilteredLoggerEventsLiveData()

            // The owner is the fragment itself, so this observer stays active until the fragment
            // is destroyed or the next selection removes it.
            filteredObservableEvents?.observe(this, object : Observer<List<LoggerEventsEntity>?>{
                override fun onChanged(observedList: List<LoggerEventsEntity>?) {
                    observedList?.let { listAdapter.setLoggerEventsList(it) }
                }
            })
        }
    }

}
