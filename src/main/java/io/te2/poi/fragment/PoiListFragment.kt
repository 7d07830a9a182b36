/*
 * Shows a name-sorted list of POIs in a RecyclerView and keeps its wait-time labels and banner in
 * step with state held by a shared view model. onCreate reads flags from the arguments,
 * onCreateView binds the views, and onActivityCreated gets the view model, builds the adapter and
 * starts observing dining POIs, the banner message and sign-in state. onResume reapplies wait
 * times, re-subscribes to the refresh time and adds the in-venue and location observers. Those
 * observers, like the sign-in one, work out whether real wait times may be shown and pass that to
 * refreshWaitTimesInformation. setPois replaces the list and switches between the list, loading
 * and no-result views.
 */
package io.te2.poi.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.glide.GlideRequests
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import io.te2.poi.PoiDataProvider
import io.te2.poi.PoiModuleRepository
import io.te2.poi.PoiModuleViewModel
import io.te2.poi.R
import io.te2.poi.adapter.PoiListAdapter
import io.te2.poi.util.WaitTimeUtils
import java.util.Locale
import java.util.Timer

/**
 * Serves as the adapter's item-click listener and as the pull-to-refresh listener. The adapter
 * stays null until onActivityCreated, and it is built only when the view model supplies a data
 * provider.
 */
open class PoiListFragment : Fragment(), PoiListAdapter.PoiListListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from ARG_IS_DINING in onCreate. When true, the fragment observes dining POIs and the
     * banner observer keeps the banner hidden.
     */
    var mIsDining: Boolean = false
    internal var poiList: MutableList<Poi> = ArrayList()
    var poiModuleViewModel: PoiModuleViewModel? = null
    private lateinit var loadingSpinner: LinearLayout

    private lateinit var noSearchResultContainer: ViewGroup
    /**
     * When non-null at onResume, this list is applied in place of poiList and then cleared, so it
     * is used only once.
     */
    private var mNewWaitTimePoiList: List<Poi>? = null
    internal var mapsDataProvider: PoiDataProvider? = null
    private var updateTimer: Timer? = null

    private var selectedCategory: Category? = null
    private var isFromSearch = false
    internal var adapter: PoiListAdapter? = null

    internal lateinit var waitTimesTextView: TextView
    @Deprecated("Move this functionality to a viewModel")
    internal var diningListener: DiningListener? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Holds the minutes value from refreshTimeLiveData. Zero selects the "just updated" label and
     * skips the timer restart in observeWaitTimes.
     */
    private var minutesLastUpdated: Int = 0
    private var waitTimesUpdatedTextContainer: LinearLayout? = null
    private var noPoisTextView: TextView? = null
    private lateinit var waitTimesUpdatedTextView: TextView
    internal lateinit var recyclerView: RecyclerView
    /**
     * Holds a reference to this fragment so it can reach waitTimesTextView and the view model.
     */
    private val waitTimeBannerMessageObserver: WaitTimeBannerMessageObserver =
        WaitTimeBannerMessageObserver(this)


    /**
     * Each read calls GlideApp.with(this), which gives requests tied to this fragment's lifecycle.
     */
    private val glideRequests: GlideRequests
        get() = GlideApp.with(this)

    private val diningPoisObserver: Observer<List<Poi>?> = object : Observer<List<Poi>?> {
        override fun onChanged(models: List<Poi>?) {
            // A null list passes through as null, and setPois ignores it.
            setPois(models?.toMutableList())
        }
    }

    private val inVenueObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(isInVenue: Boolean?) {
            // In venue, wait times show unless anonymous gating is on and the user is signed out.
            // For example, gated true and signed in false gives false.
            if (isInVenue != null && isInVenue) {
                refreshWaitTimesInformation(poiModuleViewModel?.isAnonymousRWTGated() != true || poiModuleViewModel?.isUserSignedIn() == true)
            } else {
                refreshWaitTimesInformation(false)
            }
        }
    }

    private val userSignedInObserver: Observer<Boolean> = Observer { isUserSignedIn ->
        if (isUserSignedIn == true) {
            // Once signed in, wait times show only if location is on and the user is either in the
            // venue or not under location gating. For example, location on, outside the venue and
            // location-gated gives false.
            val isLocationOn = context?.let { WaitTimeUtils.isLocationTurnedOn(it) } == true
            refreshWaitTimesInformation(isLocationOn && (poiModuleViewModel?.isInVenue() == true || poiModuleViewModel?.isLocationRWTGated() != true))
        } else {
            refreshWaitTimesInformation(false)
        }
    }
    private fun isInVenue() = PoiModuleRepository.isInVenue()

    private val locationServicesChangeObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(isLocationServicesOn: Boolean?) {
            if (isLocationServicesOn != null && isLocationServicesOn) {
                // With location on, both gates must pass: the venue/location gate and the
                // anonymous/sign-in gate.
                refreshWaitTimesInformation((poiModuleViewModel?.isInVenue() == true || poiModuleViewModel?.isLocationRWTGated() != true) && (poiModuleViewModel?.isAnonymousRWTGated() != true || poiModuleViewModel?.isUserSignedIn() == true))
            } else {
                refreshWaitTimesInformation(false)
            }
        }
    }

    /**
     * Expects the adapter built in onActivityCreated. It updates the rows first, then asks for a
     * new banner message, then recomputes the visibility of the "updated" container.
     */
    private fun refreshWaitTimesInformation(shouldShowRWT: Boolean) {
        adapter!!.refreshPoiWaitTimesDisplay(shouldShowRWT)
        poiModuleViewModel?.updateWaitTimeBannerMessage()
        onShouldShowWaitTimes()
    }

    /**
     * Pull-to-refresh re-subscribes to the refresh time and stops the spinner at once, without
     * waiting for data.
     */
    override fun onRefresh() {
        observeWaitTimes()
        swipeRefreshLayout!!.isRefreshing = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, both flags keep their default of false.
        arguments?.run {
            mIsDining = getBoolean(ARG_IS_DINING, false)
            isFromSearch = getBoolean(ARG_IS_FROM_SEARCH, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_poi_list, container, false)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        noPoisTextView = view.findViewById(R.id.no_pois_text_view)
        noSearchResultContainer = view.findViewById(R.id.no_search_result_container)
        recyclerView = view.findViewById(R.id.poi_list_recycler_view)
        waitTimesUpdatedTextView = view.findViewById(R.id.wait_times_updated_text_view)
        waitTimesUpdatedTextContainer = view.findViewById(R.id.wait_times_updated_text_container)
        loadingSpinner = view.findViewById(R.id.list_loading_container)
        waitTimesTextView = view.findViewById(R.id.waitTimesTextView)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so it is shared with other fragments of the
        // same activity. It must be assigned before updatePoiStatus, which calls
        // shouldShowWaitTimes on it.
        poiModuleViewModel = ViewModelProvider(requireActivity()).get(PoiModuleViewModel::class.java)
        mapsDataProvider = poiModuleViewModel?.getPoiDataProvider()
        poiList = updatePoiStatus(poiList)
        sortPoiList(poiList)
        // If there is no data provider, the adapter stays null and the RecyclerView gets no
        // adapter.
        adapter = mapsDataProvider?.run {
            PoiListAdapter(poiList, this@PoiListFragment, this, glideRequests, poiModuleViewModel?.shouldShowRideStatus() ?: false)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The spinner stays visible until setPois receives a non-empty list or showNoResults hides
        // it.
        if (poiList.isEmpty()) {
            loadingSpinner.visibility = View.VISIBLE
        }
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed.
        if (mIsDining) poiModuleViewModel?.diningPoiListLiveData?.observe(viewLifecycleOwner, diningPoisObserver)
        poiModuleViewModel?.waitTimeBannerMessageLiveData?.observe(viewLifecycleOwner, waitTimeBannerMessageObserver)
        poiModuleViewModel?.isUserSignedInLiveData?.observe(viewLifecycleOwner, userSignedInObserver)
    }

    /**
     * A null list is a no-op. A non-empty list shows the list and hides the empty, loading and
     * no-result views. An empty list changes views only when the fragment came from search: it
     * hides the list and shows the no-result container.
     */
    fun setPois(nullablePoiList: List<Poi>?) {
        nullablePoiList?.let {
            val newPoiList = updatePoiStatus(it.toMutableList()).also { list -> sortPoiList(list) }
            // poiList is refilled in place rather than reassigned, so the same list object is
            // kept.
            poiList.clear()
            poiList.addAll(newPoiList)
            sortPoiList(poiList)
            // The adapter is handed newPoiList, which is sorted the same way as poiList.
            adapter?.run {
                setPoiList(newPoiList)
                notifyDataSetChanged()
            }
            // Views are touched only while the fragment is added, so calls before attach or after
            // detach just update the data.
            if (isAdded) {
                if (poiList.size > 0) {
                    recyclerView.scrollToPosition(0)
                    noPoisTextView?.visibility = View.GONE
                    loadingSpinner.visibility = View.GONE
                    swipeRefreshLayout?.visibility = View.VISIBLE
                    noSearchResultContainer.visibility = View.GONE
                } else {
                    if (isFromSearch) {
                        swipeRefreshLayout!!.visibility = View.GONE
                        noSearchResultContainer.visibility = View.VISIBLE
                    }
                }
            }
            poiModuleViewModel?.updateWaitTimeBannerMessage()
        }
    }

    /**
     * Sort is case-insensitive by name. POIs with a null name go last: a null first name returns
     * 1, a null second name returns -1. Two null names compare as equal.
     */
    private fun sortPoiList(p: MutableList<Poi>) {
        // Uses lowercase in the default locale. For example, ["Zoo", null, "apple"] sorts to
        // ["apple", "Zoo", null].
        p.sortWith(Comparator { o1, o2 ->
            if (o1.name == null && o2.name == null) return@Comparator 0
            val name1 = o1.name?: return@Comparator 1
            val name2 = o2.name?: return@Comparator -1
            name1.lowercase(Locale.getDefault()).compareTo(name2.lowercase(Locale.getDefault()))
        })
    }

    /**
     * A null category is ignored. A non-null one is stored, and onShouldShowWaitTimes needs it
     * before it changes the container.
     */
    fun setCategory(category: Category?) {
        category?.run {
            selectedCategory = category
            diningListener?.diningFilterApplied(category)
            poiModuleViewModel?.categorySelected(category)
        }
    }

    override fun poiItemSelected(poi: Poi) {
        hideSoftInput()
        diningListener?.diningDetailsViewed(poi)
        poiModuleViewModel?.poiSelected(poi)
    }

    /**
     * If the context or view is missing, the NullPointerException is caught and printed, and the
     * keyboard stays as it is.
     */
    private fun hideSoftInput() {
        try {
            val inputManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pending list takes priority. Otherwise the current poiList is run through the
        // wait-time update again.
        if (mNewWaitTimePoiList != null) {
            updateWaitTimes(mNewWaitTimePoiList!!)
            mNewWaitTimePoiList = null
        } else {
            updateWaitTimes(poiList)
        }
        observeWaitTimes()

        if (isVisible) {
            poiModuleViewModel?.poiListPageViewed()
        }

        onShouldShowWaitTimes()
        poiModuleViewModel?.run {
            updateWaitTimeBannerMessage()
            // These observers use the fragment itself as owner and are added on every resume.
            // LiveData ignores a repeat registration of the same observer with the same owner.
            checkIsInVenue.observe(this@PoiListFragment, inVenueObserver)
            locationServicesOnLiveData.observe(this@PoiListFragment, locationServicesChangeObserver)
        }

        // When location is on and the user is in the venue, the banner text view is hidden here,
        // whatever the observer last set.
        if (context != null && WaitTimeUtils.isLocationTurnedOn(context!!) && isInVenue()) {
            waitTimesTextView.run {
                if (this.visibility == View.VISIBLE) {
                    this.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Earlier observers are removed and a new anonymous observer is added on each call, from both
     * onResume and onRefresh. Each update sets minutesLastUpdated and rewrites the label.
     */
    private fun observeWaitTimes() {
        // Removes every observer this fragment holds on refreshTimeLiveData before adding a fresh
        // one, so repeated calls leave a single active observer.
        poiModuleViewModel?.run {
            refreshTimeLiveData?.removeObservers(this@PoiListFragment)
            refreshTimeLiveData?.observe(
                this@PoiListFragment,
                object : Observer<Int> {
                    override fun onChanged(min: Int) {
                        minutesLastUpdated = min
                        waitTimesLastUpdated()
                    }
                }
            )
        }
        // The update timer restarts only when a non-zero age has already been recorded.
        if (minutesLastUpdated != 0) {
            poiModuleViewModel?.restartUpdateWaitTimeTimer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (updateTimer != null) {
            updateTimer!!.cancel()
            updateTimer = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        poiModuleViewModel?.poiListPageViewed()
        onShouldShowWaitTimes()
    }

    private fun waitTimesLastUpdated() {
        // For example, 5 minutes gives wait_time_updated + "5" + " " + min_ago. Zero gives the
        // just-updated string instead.
        waitTimesUpdatedTextView.text = if (minutesLastUpdated == 0) {
            getString(R.string.wait_times_just_updated)
        } else {
            getString(R.string.wait_time_updated) + minutesLastUpdated.toString() + " " + getString(R.string.min_ago)
        }
    }

    fun onShouldShowWaitTimes() {
        // All three conditions must hold. With no category selected, or while the fragment is
        // hidden, the container's visibility is left unchanged.
        if ( selectedCategory != null && waitTimesUpdatedTextContainer != null && isVisible) {
            if (poiModuleViewModel?.shouldShowWaitTimes(adapter!!.pois) == true) {
                waitTimesUpdatedTextContainer?.visibility = View.VISIBLE
            } else {
                waitTimesUpdatedTextContainer?.visibility = View.GONE
            }
        }
    }

    fun hideWaitTimes() {
        if (isVisible) {
            if (waitTimesUpdatedTextContainer != null && swipeRefreshLayout != null) {
                waitTimesUpdatedTextContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Besides hiding the "updated" container, this disables pull-to-refresh. Nothing here turns it
     * back on.
     */
    fun searchSelected() {
        if (isVisible) {
            if (waitTimesUpdatedTextContainer != null && swipeRefreshLayout != null) {
                waitTimesUpdatedTextContainer?.visibility = View.GONE
                swipeRefreshLayout!!.isEnabled = false
            }
        }

    }

    /**
     * toMutableList gives WaitTimeUtils a new list, so the caller's list is not changed. Without a
     * view model, wait times are treated as not shown.
     */
    fun updatePoiStatus(data: List<Poi>): MutableList<Poi> {
        return WaitTimeUtils.updateRideWaitTimes(data.toMutableList(), poiModuleViewModel?.shouldShowWaitTimes(data) ?: false)
    }

    fun updateWaitTimes(newWaitTimePoiList: List<Poi>) {
        // Merges the new wait times into poiList and reassigns poiList. The spinner is reset only
        // when an adapter exists.
        poiList = WaitTimeUtils.updateRideWaitTimes(poiList, newWaitTimePoiList, poiModuleViewModel?.shouldShowWaitTimes(newWaitTimePoiList) ?: false).toMutableList()
        adapter?.run {
            notifyDataSetChanged()
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    fun showNoResults() {
        // Does nothing until the no-POIs text view is bound. An empty list shows the message.
        // Otherwise the message and the spinner are hidden.
        noPoisTextView?.run {
            if (poiList.isEmpty()) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
                loadingSpinner.visibility = View.GONE
            }
        }
    }

    fun setAdditionalArguments(waitTimesEnabledInVenue: Boolean, isFromSearch: Boolean = false){
        // Adds to any existing arguments, so ARG_IS_DINING set by newInstance is kept.
        arguments = (arguments ?: Bundle()).apply {
            putBoolean(KEY_WAIT_TIMES_ENABLED_IN_VENUE, waitTimesEnabledInVenue)
            putBoolean(ARG_IS_FROM_SEARCH, isFromSearch)
        }
    }

    /**
     * Called when a POI is opened and when a category filter is applied.
     */
    interface DiningListener {

        fun diningDetailsViewed(poi: Poi)

        fun diningFilterApplied(category: Category)
    }

    companion object {

        const val SCREEN_POI_LIST: String = "POIList"
        const val TAG = "PoiListFragment"
        const val ARG_IS_DINING = "arg_is_dining"
        const val ARG_POI_LIST = "arg-poi-list"
        const val ARG_IS_FROM_SEARCH = "arg-poi-is-from-search"
        const val KEY_WAIT_TIMES_ENABLED_IN_VENUE = "waitTimesEnabled"

        /**
         * Always creates the dining variant.
         */
        fun newInstance(): PoiListFragment {
            val fragment = PoiListFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_DINING, true)
            fragment.arguments = args
            return fragment
        }

        @Deprecated("PoiList causes crash")
        @JvmStatic
        fun PoiListFragment.setAdditionalArguments(poiList: List<Poi>, waitTimesEnabledInVenue: Boolean, isFromSearch: Boolean){
            // Replaces the arguments with a new Bundle, so an earlier ARG_IS_DINING is dropped and
            // mIsDining falls back to false.
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_POI_LIST, ArrayList(poiList))
                putBoolean(KEY_WAIT_TIMES_ENABLED_IN_VENUE, waitTimesEnabledInVenue)
                putBoolean(ARG_IS_FROM_SEARCH, isFromSearch)
            }
        }
    }
}
