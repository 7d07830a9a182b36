/*
 * Shows the detail screen for one point of interest, built from either a Poi object or a Poi id
 * passed in the arguments. When only an id is given, the Poi is observed by id. Each resolved Poi
 * goes through setUpViewsForPoi and populateUI, which fill the collapsing header, tag rows,
 * call-to-action buttons, an optional menu, show times, associated events and a walking-time or
 * shuttle indicator. Data comes from activity-scoped view models whose LiveData the fragment
 * observes. While resumed, the fragment takes location callbacks and runs a once-a-minute
 * main-thread loop that updates the "last updated" label and refetches wait times every fourth
 * tick; onPause stops both.
 */
package com.renvodex.android.te2.maps.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.adapter.PoiAssociatedEventsAdapter
import com.renvodex.android.te2.maps.analytics.MapsAnalytics
import com.renvodex.android.te2.maps.poi.PoiEvent
import com.renvodex.android.te2.maps.poi.PoiStatusLiveData
import io.te2.poi.util.TagUtil
import com.renvodex.android.te2.maps.util.TimeFormatUtils
import com.renvodex.android.te2.maps.util.WaitTimeUtils
import com.renvodex.android.te2.maps.view.UnwalkableDestinationSnackbar
import com.renvodex.te2.core.deeplinking.DeepLinkFactory
import com.renvodex.te2.core.model.Entry
import com.renvodex.te2.core.model.Event
import com.renvodex.te2.core.model.Menu
import com.renvodex.te2.core.model.Option
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.Tag
import com.renvodex.te2.core.util.FontUtils

import io.te2.poi.LocationUpdateListener
import io.te2.poi.MapsModuleListener
import io.te2.poi.PoiModuleViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic

/**
 * Implements LocationUpdateListener so the detail view model can push position and location on/off
 * changes. Registration happens in onResume and is undone in onPause, so callbacks arrive only
 * while the fragment is resumed.
 */
class PoiDetailFragment : Fragment(), LocationUpdateListener {
    internal lateinit var heroImageView: ImageView
    internal lateinit var nameTextView: TextView
    internal lateinit var btnMenuCTA: Button
    internal lateinit var descriptionTextView: TextView
    internal lateinit var walkTimeTextView: TextView
    internal var waitTimesUpdatedTextView: TextView? = null
    internal lateinit var walkFAB: FloatingActionButton
    internal lateinit var tagContainerLayout: LinearLayout
    internal lateinit var poiCTALinearLayout: LinearLayout
    internal lateinit var poiMenuCTALinearLayout: LinearLayout
    internal lateinit var waitTimesTextView: TextView

    private lateinit var shuttleFab: FloatingActionButton
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var poiDetailsLinearLayout: LinearLayout
    internal lateinit var loadingSpinnerPoiImage: ProgressBar
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var loadingTextView: TextView
    private lateinit var showtimeContainerLayout: RelativeLayout
    private lateinit var showTimeTextView: TextView
    private lateinit var hiddenScheduleTextView: TextView
    private lateinit var showTimesHiddenLayout: LinearLayout
    private lateinit var upNavImageView: ImageView

    private var walkTimeTextViewDefaultTypeface: Typeface? = null
    /**
     * Set on the first displayMenu call, so menu views are added to the content layout only once
     * even though populateUI runs again after every wait-time update.
     */
    private var menuIsAdded = false
    /**
     * True only after the associated-events observer received a non-empty list with a known time
     * zone. onResume keeps the section hidden while this is false.
     */
    private var isAssociatedEventsAvailable = false

    /**
     * Toggle state of the show/hide schedule link. It lives on the fragment, so it starts as
     * hidden and keeps its value across setShowTimes calls.
     */
    private var isScheduleHidden = true
    private var mVenueTimeZone: TimeZone? = null
    private var mEventList: List<Event>? = null
    private var mWalkingTimeLiveData: LiveData<Long>? = null
    /**
     * True while the walk-time label shows the shuttle message. populateUI checks it so the
     * message is not overwritten with the walking time.
     */
    private var requireShuttle = false
    /**
     * Counts one-minute ticks of handlerRefreshWaitTimes since the last fetch. It drives both the
     * "updated N min ago" label and the refetch on every fourth tick.
     */
    internal var minutesLastUpdated = 0
    /**
     * Bound to the main looper so the refresh runnable and its delayed reposts run on the UI
     * thread.
     */
    internal var mMainThreadHandler: Handler = Handler(Looper.getMainLooper())
    private var mPoiStatusLiveData: PoiStatusLiveData? = null
    private lateinit var parentActivity: AppCompatActivity
    internal lateinit var inflater: LayoutInflater
    internal var moduleListener: MapsModuleListener? = null
    private var mVenueTimeZoneLiveData: LiveData<TimeZone>? = null
    private lateinit var heroContainer: ViewGroup

    internal var mPoi: Poi? = null
    private var mPoiId: String? = null
    private var walkingTime: String? = null
    /**
     * Becomes true once at least one call-to-action button has been added. While it is true,
     * populateUI skips rebuilding the buttons; onResume clears it so they are rebuilt on the next
     * populate.
     */
    private var hasAction = false
    private lateinit var associatedEventsAdapter: PoiAssociatedEventsAdapter
    private lateinit var associatedEventsRecyclerView: RecyclerView
    private var associatedEventsLayout: View? = null
    /**
     * Read from the arguments with Bundle.getInt, so it is 0 rather than null when the key was
     * never set.
     */
    internal var containerViewId: Int? = null

    /**
     * Each of these view models comes from the activity-scoped provider below. The instances are
     * therefore shared with the host activity and its other fragments, and are resolved only on
     * first access.
     */
    internal val poiDetailViewModel: PoiDetailViewModel by lazy {
        viewModelProvider.get(PoiDetailViewModel::class.java)
    }

    internal val mMapsModuleViewModel: MapsModuleViewModel by lazy {
        viewModelProvider.get(MapsModuleViewModel::class.java)
    }

    internal val poiModuleViewModel: PoiModuleViewModel by lazy {
        viewModelProvider.get(PoiModuleViewModel::class.java)
    }

    /**
     * Scopes view models to the host activity. The first access throws IllegalStateException if
     * the fragment is not attached; after that the lazy delegate keeps the provider it built.
     */
    private val viewModelProvider: ViewModelProvider by lazy {
        activity?.let { activity ->
            ViewModelProviders.of(activity)
        } ?: throw IllegalStateException("can not access provider when activity is null")
    }

    private val waitTimeBannerMessageObserver = PoiDetailFragmentWaitTimeBannerObserver(this)


    /**
     * Handles each walking-time value. If walking time should not be shown, the FAB and label are
     * hidden. A non-null duration is formatted and shown only when location is on. A null duration
     * switches to the shuttle indicator, but only when shuttles are enabled; otherwise nothing
     * changes.
     */
    private val fetchWalkingTimeLiveDataObserver = Observer<Long>() {
        val context = context ?: return@Observer
        if (poiDetailViewModel.shouldShowWalkingTime) {
            if (it != null) {
                walkingTime = TimeFormatUtils.getTimeFormatted(context, it)
                if (WaitTimeUtils.isLocationTurnedOn(context)) {
                    showWalkingMan()
                }
            } else if (mMapsModuleViewModel.isShuttleEnabled()) {
                showRequiresShuttle()
            }
        } else {
            walkFAB.hide()
            walkTimeTextView.visibility = View.GONE
        }
    }

    /**
     * Reacts to the in-venue flag. Inside the venue, a walking time already known (from the
     * arguments or an earlier fetch) is shown directly and a missing one triggers a fetch. Outside
     * the venue, the walk FAB and label are hidden.
     */
    private val checkIsInVenueObserver = Observer<Boolean>() {
        if (it) {
            if (walkingTime != null && !TextUtils.isEmpty(walkingTime)) {
                val context = context ?: return@Observer
                if (WaitTimeUtils.isLocationTurnedOn(context)) {
                    showWalkingMan()
                }
            } else {
                fetchLiveDataWalkingTime()
            }
        } else {
            walkFAB.hide()
            walkTimeTextView.visibility = View.GONE
        }
    }

    /**
     * Takes contentIfNotHandled from the wrapped event. The section is hidden and marked
     * unavailable when that is null or empty, or when no venue time zone is known from either the
     * field or the LiveData's current value. Otherwise the adapter gets the events with that time
     * zone.
     */
    private val associatedEventsForPoiObserver =
        Observer<com.renvodex.te2.core.livedata.Event<List<PoiEvent>>?>() {
        val poiEvents: List<PoiEvent>? = it?.contentIfNotHandled
        val timeZone = mVenueTimeZone ?: mMapsModuleViewModel.getVenueTimeZoneLiveData().value

        if (poiEvents == null || poiEvents.isEmpty() || timeZone == null) {
            isAssociatedEventsAvailable = false
            associatedEventsLayout?.visibility = View.GONE
            return@Observer
        }

        isAssociatedEventsAvailable = true
        associatedEventsLayout?.visibility = View.VISIBLE
        associatedEventsAdapter.setData(poiEvents, timeZone)
    }

    /**
     * Widens the title's right margin so the name does not run under the walk FAB. It reads
     * walkFAB.width, which is only meaningful after layout, so it is called from a global-layout
     * listener and again whenever the FAB is shown or re-anchored.
     */
    private fun makeTitleTextViewSmallerForWalkingFab() {
        if (isAdded) {
            val params = nameTextView.layoutParams as LinearLayout.LayoutParams
            val marginLeft: Int = resources.getDimensionPixelSize(R.dimen.poi_details_margin_sides)
            val marginTop: Int =
                resources.getDimensionPixelSize(R.dimen.poi_details_name_margin_top)
            // Worked example: with a 16 px side margin, a 16 px FAB end margin and a 56 px wide
            // FAB, the title keeps 88 px clear on its right.
            val marginRight: Int =
                resources.getDimensionPixelSize(R.dimen.poi_details_margin_sides) +
                    resources.getDimensionPixelSize(R.dimen.detail_view_fab_margin_end) +
                    walkFAB.width
            val marginBottom: Int = resources.getDimensionPixelSize(R.dimen.margin_bottom)
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        }
    }

    /**
     * Takes the listener from the MapsModule singleton when one exists. The poi-id factory may
     * later replace it.
     */
    init {
        moduleListener = MapsModule.instance?.moduleListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here. mPoi and mPoiId decide in onCreateView and
        // onActivityCreated which loading path runs.
        val args: Bundle? = arguments
        args?.let {
            mPoi = it.getParcelable(ARG_POI) as Poi?
            mPoiId = it.getString(ARG_POI_ID)
            walkingTime = it.getString(ARG_WALKING_TIME)
            containerViewId = it.getInt(CONTAINER_VIEW_ID)
        }
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        parentActivity = activity as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without either a Poi or an id there is nothing to show. The user gets a toast, the host
        // activity is finished and no view is returned, which makes onActivityCreated return
        // early.
        if (mPoi == null && mPoiId == null) {
            Toast.makeText(context, getString(R.string.poi_details_no_poi), Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
            return null
        }

        this.inflater = inflater
        val rootView = inflater.inflate(R.layout.fragment_poi_details, container, false)

        nameTextView = rootView.findViewById(R.id.poi_details_name_text_view)
        descriptionTextView = rootView.findViewById(R.id.poi_details_description_text_view)
        walkTimeTextView = rootView.findViewById(R.id.poi_details_walk_time_text_view)
        walkTimeTextViewDefaultTypeface = walkTimeTextView.typeface
        showTimeTextView = rootView.findViewById(R.id.time_text_view)
        hiddenScheduleTextView = rootView.findViewById(R.id.hidden_times_text_view)
        loadingTextView = rootView.findViewById(R.id.loading_text_view)
        waitTimesUpdatedTextView = rootView.findViewById(R.id.wait_times_updated_text_view)
        heroImageView = rootView.findViewById(R.id.poi_details_hero_image_view)
        upNavImageView = rootView.findViewById(R.id.poi_details_up_nav_image_view)
        walkFAB = rootView.findViewById(R.id.poi_details_walk_fab)
        shuttleFab = rootView.findViewById(R.id.shuttle_fab)
        showtimeContainerLayout = rootView.findViewById(R.id.poi_details_showtimes_relative_layout)
        tagContainerLayout = rootView.findViewById(R.id.poi_details_tag_relative_layout)
        nestedScrollView = rootView.findViewById(R.id.nested_scroll_view)
        poiDetailsLinearLayout = rootView.findViewById(R.id.poi_details_content_linear_layout)
        poiCTALinearLayout = rootView.findViewById(R.id.poi_details_cta_layout)
        poiMenuCTALinearLayout = rootView.findViewById(R.id.poi_details_menu_cta_layout)
        btnMenuCTA = rootView.findViewById(R.id.btn_menu_cta)
        showTimesHiddenLayout = rootView.findViewById(R.id.show_times_hidden_layout)
        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar_layout)
        loadingSpinner = rootView.findViewById(R.id.loading_spinner)
        loadingSpinnerPoiImage = rootView.findViewById(R.id.progress_hero_image_view)
        heroContainer = rootView.findViewById(R.id.hero_container)

        // Tints the up arrow and walk FAB icon white by replacing their colour while keeping their
        // shape (SRC_IN).
        upNavImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        walkFAB.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        waitTimesTextView = rootView.findViewById(R.id.waitTimesTextView)

        // With location off, the walk label is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (!WaitTimeUtils.isLocationTurnedOn(requireContext())) {
            walkFAB.hide()
            walkTimeTextView.visibility = View.INVISIBLE
        }

        //Set up associated events to Poi
        associatedEventsLayout = rootView.findViewById(R.id.associated_events_to_poi_layout)
        // Stays hidden until associatedEventsForPoiObserver receives a usable list.
        associatedEventsLayout!!.visibility = View.GONE
        associatedEventsRecyclerView = rootView.findViewById(R.id.associated_events_to_poi_rv)

        // Runs once: the listener removes itself before resizing the title, because the FAB width
        // is known only after the first layout pass.
        walkFAB.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                walkFAB.viewTreeObserver.removeOnGlobalLayoutListener(this)
                makeTitleTextViewSmallerForWalkingFab()
            }
        })

        // Hides the walk-time label once the content has scrolled past the vertical gap between
        // the tag container and the walk FAB. Scrolling back shows it again, but only if location
        // is accessible and turned on.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var diff = (tagContainerLayout.y - (walkFAB.y)).toInt()
            if (diff < 0) {
                diff = -diff
            }
            if (scrollY > diff) {
                walkTimeTextView.visibility = View.INVISIBLE
            } else if (poiDetailViewModel.isLocationAccessible() && context != null && WaitTimeUtils.isLocationTurnedOn(
                    requireContext()
                )
            ) {
                walkTimeTextView.visibility = View.VISIBLE
            }
        })

        // Notifies the module listener, if any, before the normal back handling, so the listener
        // hears about the exit first.
        upNavImageView.setOnClickListener {
            moduleListener?.let {
                moduleListener?.onEventsBackPressed()
            }
            requireActivity().onBackPressed()
        }

        // The directions-viewed event is posted before the id is checked. A Poi with a null id
        // still records the event, but no directions activity starts. A null mPoi throws here.
        walkFAB.setOnClickListener {
            mMapsModuleViewModel.onPoiDirectionsViewedLiveData.postValue(mPoi)
            val id = mPoi!!.id ?: return@setOnClickListener
            startActivity(WalkingDirectionsActivity.createIntent(rootView.context, id))
        }
        // Show times stay hidden until setShowTimes finds schedule entries for this Poi.
        showtimeContainerLayout.visibility = View.GONE

        // Clicks pass the event id and title plus the Poi name, or an empty string when the name
        // is null. Nothing is sent while mPoi is null.
        associatedEventsAdapter =
            PoiAssociatedEventsAdapter(rootView.context,
                object : PoiAssociatedEventsAdapter.OnItemClickListener {
                    override fun onClick(eventId: String, eventTitle: String) {
                        mPoi?.let { poi ->
                            mMapsModuleViewModel.onAssociatedEventClicked(
                                eventId, eventTitle, poi.name ?: ""
                            )
                        }
                    }
                })
        associatedEventsRecyclerView.adapter = associatedEventsAdapter
        associatedEventsRecyclerView.layoutManager = LinearLayoutManager(context)

        return rootView
    }

    /**
     * Observers are attached here because the view lifecycle owner exists only once onCreateView
     * has returned a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Covers the case where onCreateView returned null because no Poi was supplied.
        if (view == null) return

        // The field guard registers the time-zone observer at most once per fragment instance.
        // Each new time zone is stored and, if events are already known, show times are rebuilt.
        if (mVenueTimeZoneLiveData == null) {
            mVenueTimeZoneLiveData = mMapsModuleViewModel.getVenueTimeZoneLiveData().also {
                it.observe(
                    viewLifecycleOwner,
                    Observer { timeZone ->
                        mVenueTimeZone = timeZone
                        val events = mEventList
                        if (timeZone != null && events != null) {
                            setShowTimes(timeZone, events, inflater)
                        }
                    })
            }

        }

        // If we're loading from an ID, we need to observe the ID's Poi Livedata
        mPoiId?.let {
            // Id path: every non-null Poi emitted for the id replaces mPoi and rebuilds the views,
            // so later updates to that Poi refresh the screen.
            mMapsModuleViewModel.getPoiLiveData(it).observe(viewLifecycleOwner, Observer { poi ->
                poi?.let {
                    mPoi = it
                    setUpViewsForPoi(it)
                }
            })
            mMapsModuleViewModel.getAssociatedEventsForPoi(it)
            // If we're loading directly from a poi, we can safely set data
        } ?: mPoi?.let {
            setUpViewsForPoi(it)
            if (it.id!!.isNotEmpty()) {
                mMapsModuleViewModel.getAssociatedEventsForPoi(it.id)
                poiModuleViewModel.poiMenuLiveData.observe(viewLifecycleOwner, PoiDetailFragmentLetObserver(this))
                poiModuleViewModel.getPoiMenu(it.id, true)
            }
        }

        // Reset before the associated-events observer is attached, so availability reflects only
        // what that observer delivers from now on.
        isAssociatedEventsAvailable = false

        // These observers are attached after the initial load, so a venue check or an events
        // result that fires immediately finds mPoi already set.
        poiModuleViewModel.waitTimeBannerMessageLiveData.observe(
            viewLifecycleOwner, waitTimeBannerMessageObserver
        )
        mMapsModuleViewModel.checkIsInVenue.observe(viewLifecycleOwner, checkIsInVenueObserver)
        mMapsModuleViewModel.associatedEventsForPoiLiveData
            .observe(viewLifecycleOwner, associatedEventsForPoiObserver)
    }

    private fun setUpAssociatedEventsToPoi(context: Context) {

        associatedEventsAdapter =
            PoiAssociatedEventsAdapter(context,
                object : PoiAssociatedEventsAdapter.OnItemClickListener {
                    override fun onClick(eventId: String, eventTitle: String) {
                        mPoi?.let {
                            mMapsModuleViewModel.onAssociatedEventClicked(
                                eventId, eventTitle, it.name ?: ""
                            )
                        }
                    }
                })
        associatedEventsRecyclerView.adapter = associatedEventsAdapter
        associatedEventsRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Ticks once a minute on the main thread. Trace after onResume: the first tick shows "just
     * updated" and leaves the count at 1. The next two ticks show 1 and then 2 minutes. The fourth
     * tick shows 3 minutes, reaches 4, resets to 0 and refetches. From then on a refetch happens
     * every fourth tick.
     */
    private val handlerRefreshWaitTimes = object : Runnable {
        override fun run() {
            updateWaitTimesLastUpdatedText()
            // When wait times are hidden, updateWaitTimesLastUpdatedText never increments the
            // counter, so this periodic refetch does not happen.
            if (minutesLastUpdated >= 4) {
                minutesLastUpdated = 0
                getWaitTimes()
            }
            // Reposts itself, so the loop runs until stopRefreshingWaitTimes removes it.
            mMainThreadHandler.postDelayed(this, 60000)
        }
    }

    /**
     * Calls run directly, so the first tick happens immediately instead of after one minute.
     */
    private fun startRefreshingWaitTimes() {
        handlerRefreshWaitTimes.run()
    }

    /**
     * Removes every pending repost of the runnable. Without this the loop would keep running after
     * onPause.
     */
    private fun stopRefreshingWaitTimes() {
        mMainThreadHandler.removeCallbacks(handlerRefreshWaitTimes)
    }

    /**
     * Rebuilds the screen for a freshly resolved Poi. Show times and walking time are handled only
     * for a Poi with a type; show times also need both the venue time zone and the event list.
     */
    private fun setUpViewsForPoi(poi: Poi?) {
        if (poi?.type != null) {
            val venueTimeZone = mVenueTimeZone
            val eventList = mEventList
            if (venueTimeZone != null
                && eventList != null
            ) {
                setShowTimes(venueTimeZone, eventList, inflater)
            }
            fetchLiveDataWalkingTime()
        }

        // Exactly one sink records the page view: the module listener when present, otherwise the
        // detail view model.
        moduleListener?.let {
            mPoi?.let {
                moduleListener!!.poiDetailsPageViewed(mPoi!!)
            }
        } ?: run {
            mPoi?.let {
                poiDetailViewModel.updatePoiDetailsPageViewedLiveData(mPoi!!)
            }
        }

        // Runs on every call, including repeated emissions on the id path.
        populateUI(inflater)

        // Sends the details-screen analytics item each time views are set up; the Poi name may be
        // null.
        activity?.let {
            MapsAnalytics.sendMapsAnalyticsItem(
                it,
                MapsAnalytics.MapsAnalyticsItem.POIDetailsScreen,
                poi?.name
            )
        }
    }

    /**
     * Each call replaces the stored LiveData and observes the new one with the same observer.
     * Nothing happens when the Poi has no position.
     */
    private fun fetchLiveDataWalkingTime() {
        if (mPoi?.position != null) {
            mWalkingTimeLiveData =
                poiDetailViewModel.fetchWalkingTimeLiveData(mPoi?.position)

            mWalkingTimeLiveData?.also {
                it.observe(viewLifecycleOwner, fetchWalkingTimeLiveDataObserver)
            }
        }
    }

    /**
     * Switches the walk area to the shuttle state. The walk FAB is hidden, and the label is
     * re-anchored to the shuttle FAB and restyled in bold with the disabled colour. Tapping the
     * shuttle FAB shows a snackbar while the fragment still has a view. All of this is skipped
     * when the fragment is detached.
     */
    private fun showRequiresShuttle() {
        val context = context
        if (context != null) {
            requireShuttle = true
            walkFAB.hide()
            val params = walkTimeTextView.layoutParams as CoordinatorLayout.LayoutParams
            // Re-anchoring needs reassigning the layout params so the CoordinatorLayout applies
            // the new anchor.
            params.anchorId = R.id.shuttle_fab
            walkTimeTextView.layoutParams = params
            walkTimeTextView.text = getString(R.string.requires_shuttle)
            walkTimeTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorDisabled
                )
            )
            walkTimeTextView.typeface = FontUtils.getBoldTypeFace(context)
            shuttleFab.show()
            shuttleFab.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
            shuttleFab.setOnClickListener {
                val view = view
                if (view != null) {
                    val snackbar = UnwalkableDestinationSnackbar(context, view)
                    snackbar.show()
                }
            }
        }
    }

    /**
     * Undoes showRequiresShuttle. The label goes back under the walk FAB with the walking-time
     * text and normal typeface, the walk FAB replaces the shuttle FAB, and the title margin is
     * recomputed for the FAB's width.
     */
    private fun showWalkingMan() {
        requireShuttle = false
        val params = walkTimeTextView.layoutParams as CoordinatorLayout.LayoutParams
        params.anchorId = R.id.poi_details_walk_fab
        walkTimeTextView.layoutParams = params
        walkTimeTextView.text = walkingTime
        val normalTypeFace = FontUtils.getNormalTypeFace(context)
        walkTimeTextView.typeface = normalTypeFace
        walkTimeTextView.visibility = View.VISIBLE
        walkFAB.show()
        shuttleFab.hide()

        // When wait times are enabled, a visible wait-times text view is hidden while the walking
        // indicator is shown.
        if (waitTimesTextView.visibility == View.VISIBLE) {
            if (mMapsModuleViewModel.shouldShowWaitTimes()) {
                waitTimesTextView.visibility = View.GONE
            }
        }

        makeTitleTextViewSmallerForWalkingFab()
    }

    /**
     * The order matters: the location listener is registered, the counter is zeroed, an immediate
     * fetch is made, and then the minute loop starts, so the label begins at "just updated".
     */
    override fun onResume() {
        super.onResume()
        // Invokes the activity's onAttachFragment callback with this fragment on every resume.
        activity?.onAttachFragment(this)
        mMapsModuleViewModel.refreshCategoriesNow()
        // Safe-call because the status LiveData may not exist yet; getWaitTimes below creates the
        // observation if needed.
        mMapsModuleViewModel.poiStatusLiveData?.refreshWaitTimes()
        if (!isAssociatedEventsAvailable) {
            associatedEventsLayout?.visibility = View.GONE
        }

        poiDetailViewModel.registerLocationUpdateListener(this)

        minutesLastUpdated = 0
        getWaitTimes()
        startRefreshingWaitTimes()

        poiModuleViewModel.updateWaitTimeBannerMessage()

        context?.let {
            if (waitTimesTextView.visibility == View.VISIBLE) {
                if (mMapsModuleViewModel.shouldShowWaitTimes()) {
                    waitTimesTextView.visibility = View.GONE
                }
            }
        }

        // Clearing it lets the next populateUI rebuild the call-to-action buttons.
        hasAction = false
    }

    /**
     * Pairs with onResume: stops location callbacks and the refresh loop, so neither runs while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        poiDetailViewModel.unregisterLocationUpdateListener(this)
        stopRefreshingWaitTimes()
    }

    /**
     * Fills the parts that depend on the current Poi: the menu, call-to-action buttons and
     * walk-time text. It runs after every status update as well as on the initial setup.
     */
    private fun populateUI(inflater: LayoutInflater) {
        mPoi?.let { poi ->
            if (poi.menus != null) {
                displayMenu(poi.menus)
            } else if (poi.menuUrl != null) {
                loadingTextView.visibility = View.VISIBLE
                loadingSpinner.visibility = View.VISIBLE
                poiDetailViewModel.getMenu(poi).observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        displayMenu(it)
                    } else {
                        loadingTextView.visibility = View.GONE
                        loadingSpinner.visibility = View.GONE
                    }
                })
            }

            // Rebuilds the buttons only while none exist. The row is cleared first so a rebuild
            // does not duplicate them.
            if (!hasAction) {
                poiCTALinearLayout.removeAllViews()
                // Keeps tags whose action has no appNav link, or whose link maps to a supported
                // deep link.
                for (tag: Tag in poi.tags
                    .filter { it.action?.appNav?.let { string ->
                        DeepLinkFactory.createDeepLinkFromUrlString(
                            string
                        ) != DeepLinkFactory.DeepLink.UNSUPPORTED
                    } ?:
                    true
                    }
                ) {
                    // Tags without an action, options or module cannot form a button. Tags whose
                    // module is the menu-view action, compared ignoring case, are left out here.
                    if (tag.action == null
                        || tag.action!!.options == null
                        || tag.action!!.module == null
                        || tag.action!!.module!!.equals(
                            TAG_ACTION_MENU_VIEW,
                            ignoreCase = true
                        )
                    ) {
                        continue
                    }
                    if (poiCTALinearLayout.visibility == View.GONE) {
                        poiCTALinearLayout.visibility = View.VISIBLE
                    }
                    hasAction = true
                    val button = inflater.inflate(
                        R.layout.poi_cta_button, poiCTALinearLayout, false
                    ) as Button
                    poiCTALinearLayout.addView(button)
                    // The button label is the option stored under the TITLE key and may be null.
                    // The click listener receives the tag, fragment, inflater and Poi.
                    val text = tag.action!!.options?.get(Option.TITLE.value)
                    button.text = text
                    button.setOnClickListener(
                        PoiDetailFragmentPopulateClickListener(
                            tag, this@PoiDetailFragment, inflater, poi
                        )
                    )
                }
            }
            // Hides the row when no tag produced a button.
            if (!hasAction) {
                poiCTALinearLayout.visibility = View.GONE
            }
            activity?.let { activity ->
                activity.runOnUiThread(PoiDetailFragmentPopulateRunnable(activity, this, poi))
                // Leaves the shuttle message in place while the shuttle state is active.
                if (!requireShuttle) {
                    walkTimeTextView.text = walkingTime
                }
            }
        }
    }

    /**
     * Adds a title view per menu, a section view per product selection, and a title and
     * description view per product, all appended to the content layout only on the first call.
     * After adding, the collapsing toolbar gets scroll plus exit-until-collapsed flags. Loading
     * views are hidden on every call.
     */
    private fun displayMenu(menus: List<Menu>?) {
        if (!menuIsAdded) {
            menuIsAdded = true
            if (menus != null) {
                for (menu in menus) {
                    val titleText = inflater.inflate(
                        R.layout.fragment_poi_details_menu_title,
                        poiDetailsLinearLayout, false
                    ) as TextView
                    titleText.text = menu.title
                    poiDetailsLinearLayout.addView(titleText)

                    // A null section or product is rendered as the literal text null rather than
                    // being skipped.
                    for (productSelection in menu.productSelections) {
                        val sectionText = inflater.inflate(
                            R.layout.fragment_poi_details_menu_section,
                            poiDetailsLinearLayout, false
                        ) as TextView
                        sectionText.text = if (productSelection == null) "null" else productSelection.title
                        poiDetailsLinearLayout.addView(sectionText)

                        if (productSelection != null) {
                            for (product in productSelection.products) {
                                val productTitleText = inflater.inflate(
                                    R.layout.fragment_poi_details_menu_product_title,
                                    poiDetailsLinearLayout,
                                    false
                                ) as TextView
                                productTitleText.text = if (product == null) "null" else product.title
                                poiDetailsLinearLayout.addView(productTitleText)

                                val productContentText = inflater.inflate(
                                    R.layout.fragment_poi_details_menu_product_content,
                                    poiDetailsLinearLayout, false
                                ) as TextView
                                productContentText.text = if (product == null) "null" else product.description
                                poiDetailsLinearLayout.addView(productContentText)
                            }
                        }
                    }
                }
            }
            val collapsingToolbarLayoutParams =
                collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
            // SCROLL makes the header scroll away with the content, and EXIT_UNTIL_COLLAPSED stops
            // it at its collapsed height. requestLayout applies the change.
            collapsingToolbarLayoutParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            collapsingToolbarLayout.requestLayout()
        }
        loadingTextView.visibility = View.GONE
        loadingSpinner.visibility = View.GONE
    }

    /**
     * Lays out the Poi's preferred tags in horizontal rows inside the given container. It wraps to
     * a new row when the next tag would reach containerWidth. A wait-time tag always starts its
     * own row, and no later tag can join that row. Previous rows are removed first, so repeated
     * calls do not stack.
     */
    internal fun addTagViews(tagContainerLayout: ViewGroup, containerWidth: Int) {
        val activity = activity
        if (activity == null) {
            Log.i(TAG, "addTagViews: getActivity is null")
            return
        }
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val displaySize = Point()
        // The display size is passed to measure for each tag view.
        display.getSize(displaySize)
        val containerListParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerListParams.setMargins(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.detail_view_tag_row_margin_bottom)
        )
        marginParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.poi_details_margin_sides),
            0,
            resources.getDimensionPixelSize(R.dimen.detail_view_tag_margin_end),
            0
        )

        // Each tag costs its measured width plus these two margins. A row starts with twice the
        // container padding already used.
        val leftMargin = resources.getDimensionPixelSize(R.dimen.poi_details_margin_sides)
        val rightMargin = resources.getDimensionPixelSize(R.dimen.detail_view_tag_margin_end)

        var containerTotalWidth: Int
        val initialPadding = resources.getDimensionPixelSize(R.dimen.poi_details_tag_container_margin)
        containerTotalWidth = initialPadding * 2



        var currentRowLayout = LinearLayout(context)
        currentRowLayout.orientation = LinearLayout.HORIZONTAL
        tagContainerLayout.removeAllViews()
        tagContainerLayout.addView(currentRowLayout)

        val poi = mPoi
        val allTags = poi?.tags ?: emptyList<Tag>()
        // A mutable preferred list is needed because its first entry may be removed below.
        val preferredTagList = TagUtil.buildPreferredTags(allTags)




        // When ride status is shown and the first preferred tag is a wait-time, sorry or closed
        // tag with a value label, that tag is removed before views are built.
        if (poiModuleViewModel.shouldShowRideStatus() && preferredTagList.isNotEmpty()) {
            val tag = preferredTagList[0]
            if (tag.label.equals(getString(R.string.wait_time), true) ||
                tag.label.equals(getString(R.string.sorry), true) ||
                tag.label.equals(getString(R.string.closed), true)
            ) {
                if (tag.valueLabel != null) {
                    preferredTagList.removeAt(0)
                }
            }
        }


        // Returns before building views if the fragment lost its context.
        val context = context ?: return
        val tagViews = TagUtil.buildTagViews(context, preferredTagList)


        for ((i, view) in tagViews.withIndex()) {
            view.layoutParams = marginParams
            view.measure(displaySize.x, displaySize.y)

            when {
                // A wait-time view closes the current row and opens a new one for itself. Its
                // width is set to containerWidth so the next tag cannot fit and starts another
                // row.
                view.tag != null && view.getTag() as String == getString(R.string.wait_time) -> {
                    currentRowLayout.layoutParams = containerListParams
                    currentRowLayout = LinearLayout(context)
                    currentRowLayout.orientation = LinearLayout.HORIZONTAL
                    tagContainerLayout.addView(currentRowLayout)
                    currentRowLayout.addView(view)
                    containerTotalWidth = containerWidth
                }
                // Example: containerWidth 1000, padding 16 (start 32), margins 16 and 8. A 200 px
                // tag gives 32+200+24=256<1000, so it stays in the row and the total becomes 256.
                // At a total of 900, a 100 px tag gives 1024, which is not under 1000, so it
                // wraps.
                containerTotalWidth + view.measuredWidth + leftMargin + rightMargin < containerWidth -> {
                    currentRowLayout.addView(view)
                    containerTotalWidth += view.measuredWidth + leftMargin + rightMargin
                }
                else -> {
                    // The finished row gets the full-width params before a fresh row is started.
                    // The new row's total is the first tag's width plus both margins.
                    currentRowLayout.layoutParams = containerListParams
                    currentRowLayout = LinearLayout(context)
                    currentRowLayout.orientation = LinearLayout.HORIZONTAL
                    tagContainerLayout.addView(currentRowLayout)
                    currentRowLayout.addView(view)
                    containerTotalWidth = view.measuredWidth + leftMargin + rightMargin
                }
            }


            // Wait-time, closed and sorry tags are dimmed to half opacity when the Poi's
            // operational status equals DOWN, ignoring case. Every other view is reset to full
            // opacity, so a recycled state cannot keep it dimmed.
            if (preferredTagList.isNotEmpty()) {
                val tag: Tag = preferredTagList[i]
                if (tag.label.equals(getString(R.string.wait_time), true) ||
                    tag.label.equals(getString(R.string.closed), true) ||
                    tag.label.equals(getString(R.string.sorry), true)
                ) {
                    if (mPoi?.operationalStatus != null) {
                        if (mPoi?.operationalStatus?.equals(Poi.OperationalStatus.DOWN.toString(), true) == true) {
                            view.alpha = 0.5f
                        } else {
                            view.alpha = 1.0f
                        }
                    } else {
                        view.alpha = 1.0f
                    }
                } else {
                    view.alpha = 1.0f
                }
            }
        }
    }

    /**
     * Each new position triggers a wait-time refresh and a banner update.
     */
    override fun onLocationUpdate(position: Position?) {
        /**
         * We need to reassign and refresh the wait time information when new locations are updated
         * so that the correct wait time information is displayed
         */
        getWaitTimes()
        poiModuleViewModel.updateWaitTimeBannerMessage()
    }

    /**
     * Hides walking information immediately, whatever the venue or walking-time state.
     */
    override fun onLocationTurnedOff() {
        walkFAB.hide()
        walkTimeTextView.visibility = View.GONE

        // as user can turn off location anytime we need to update signing wait time message
        // banner shows for allowing permissions based on that
        poiModuleViewModel.updateWaitTimeBannerMessage()
    }

    /**
     * The walk FAB and label come back only when wait times are enabled. The title margin is
     * recomputed for the FAB.
     */
    override fun onLocationTurnedOn() {

        if (mMapsModuleViewModel.shouldShowWaitTimes()) {
            walkFAB.show()
            makeTitleTextViewSmallerForWalkingFab()
            walkTimeTextView.visibility = View.VISIBLE
        }

        // as location can be turned on anytime we need to update signing wait time message
        // banner shows for allowing permissions based on that
        poiModuleViewModel.updateWaitTimeBannerMessage()
    }

    /**
     * Orientation is not used by this screen.
     */
    override fun onOrientationUpdate(orientationInDegrees: Float) {}

    /**
     * Builds the text for one schedule entry. An entry in a later year than now is prefixed with a
     * comma and that year. A full-day entry shows the all-day string. Otherwise the text is the
     * start time, or "start, space, en dash, space, end" when the two formatted times differ. The
     * text is written only while the fragment is added.
     */
    internal fun setTimeText(timezone: TimeZone, entry: Entry, timeTextView: TextView) {
        val timeText = StringBuilder()
        // Times are formatted as hour:minute with AM/PM in the venue time zone passed in.
        val timeFormatter = SimpleDateFormat("h:mm a")

        timeFormatter.timeZone = timezone

        // The year comparison uses the device's default time zone, not the venue's.
        val startCalendar = Calendar.getInstance()
        startCalendar.time = entry.start
        val startYear = startCalendar.get(Calendar.YEAR)
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        if (startYear > nowYear) {
            timeText.append(", ")
            timeText.append(startYear)
        }

        if (entry.isFullDay) {
            timeText.append(getString(R.string.all_day))
        } else {

            val startTime = timeFormatter.format(entry.start)
            val endTime = timeFormatter.format(entry.end)

            timeText.append(startTime)
            // Example: 2:00 PM to 2:00 PM collapses to just "2:00 PM", while 2:00 PM to 3:30 PM
            // becomes "2:00 PM", the en-dash string, then "3:30 PM".
            if (startTime != endTime) {
                timeText.append(" ")
                timeText.append(getString(R.string.en_dash))
                timeText.append(" ")
                timeText.append(endTime)
            }
        }

        if (isAdded) {
            timeTextView.text = timeText.toString()
        }
    }

    // sets text into showTimeTextView according to number of events
    private fun setShowTimes(timezone: TimeZone, data: List<Event>, inflater: LayoutInflater) {
        // Collects the schedule entries of every event linked to this Poi's id. One time view is
        // added per entry, and the large text and toggle are then chosen by how many entries exist
        // and how many are still upcoming.
        showtimeContainerLayout.visibility = View.GONE

        val scheduleList = mutableListOf<Entry>()
        var entries: List<Entry>
        for (event in data) {
            if (event.associatedPois.contains(mPoi?.id)) {
                val schedule = event.schedule
                entries = schedule.entries
                scheduleList.addAll(entries)
            }
        }

        // Stays true unless some entry starts after the current moment.
        var allShowsWerePast = true

        val today = Date()
        val upcomingShowEntries = mutableListOf<Entry>()


        // Each entry adds another time view to the hidden layout, so calling this again appends
        // further rows to those already there.
        for (entry in scheduleList) {
            showtimeContainerLayout.visibility = View.VISIBLE
            //Set the text for time to the first event for the day
            if (showTimeTextView.text == "" && scheduleList.size == 0) {
                setTimeText(timezone, entry, showTimeTextView)
            } else {
                val layoutTimeText =
                    inflater.inflate(R.layout.poi_show_time, showTimesHiddenLayout, false)
                        as TextView
                //Add the inflated layout
                showTimesHiddenLayout.addView(layoutTimeText)
                //Set the text of additional shown times
                setTimeText(timezone, entry, layoutTimeText)
            }
            //Collect the shows that are yet to occur
            if (today.before(entry.start)) {
                allShowsWerePast = false
                upcomingShowEntries.add(entry)
            }
        }

        //Default hide the additional scheduleList text views
        showTimesHiddenLayout.visibility = View.GONE
        //Default the text for "hiddenScheduleTextView"
        hiddenScheduleTextView.text = getString(R.string.show_schedule)
        //Show and hide the additional scheduleList onClick of "hiddenScheduleTextView"
        hiddenScheduleTextView.setOnClickListener {
            // Swaps the large single time for the full list and flips the link text. The state is
            // held in isScheduleHidden.
            if (isScheduleHidden) {
                showTimeTextView.visibility = View.GONE
                showTimesHiddenLayout.visibility = View.VISIBLE
                hiddenScheduleTextView.text = getString(R.string.hide_schedule)
                isScheduleHidden = false
            } else {
                showTimeTextView.visibility = View.VISIBLE
                showTimesHiddenLayout.visibility = View.GONE
                hiddenScheduleTextView.text = getString(R.string.show_schedule)
                isScheduleHidden = true
            }
        }

        //SHOWTIMES LOGIC START
        if (scheduleList.size == 0 && allShowsWerePast) {
            // No event lists this Poi, so the whole show-times block stays hidden.
            hiddenScheduleTextView.visibility = View.GONE
            hiddenScheduleTextView.text = ""
            showtimeContainerLayout.visibility = View.GONE
            showTimeTextView.text = getString(R.string.no_shows_today)
            showtimeContainerLayout.visibility = View.GONE
        } else if (scheduleList.size < 2 && allShowsWerePast) {
            //There isn't any additional scheduleList, meaning that
            //the only text view with a time is the "large" one
            //so the "hidden" view needs to be hidden
            showTimesHiddenLayout.visibility = View.GONE
            // A single entry that has already started: the large text says there are no more
            // shows, and the schedule link stays available.
            showTimeTextView.text = getString(R.string.no_more_shows_today)
            hiddenScheduleTextView.text = getString(R.string.show_schedule)
        } else if (scheduleList.size > 0) {
            // From here on there are entries and at least one of them is upcoming, or there are
            // several past entries.
            showtimeContainerLayout.visibility = View.VISIBLE
            if (scheduleList.size > 1 && allShowsWerePast) {
                //No more shows today, so hide the additional times
                showTimesHiddenLayout.visibility = View.GONE
                // Several entries, all past: the same "no more shows" message as the single-entry
                // case.
                showTimeTextView.text = getString(R.string.no_more_shows_today)
                hiddenScheduleTextView.text = getString(R.string.show_schedule)
            } else if (scheduleList.size == 1 && allShowsWerePast) {
                //One event only, so hide show schedule
                hiddenScheduleTextView.visibility = View.GONE
                hiddenScheduleTextView.text = ""
            } else if (!allShowsWerePast && upcomingShowEntries.size == 1) {
                //only one upcoming show, so hide show schedule
                showTimesHiddenLayout.visibility = View.GONE
                // Exactly one upcoming show: it becomes the large text, and the link is hidden
                // because there is nothing else to reveal.
                val nextShow = upcomingShowEntries[0]
                setTimeText(timezone, nextShow, showTimeTextView)
                hiddenScheduleTextView.visibility = View.GONE
                hiddenScheduleTextView.text = ""
            } else {
                // Several upcoming shows: the first one in collection order, not the earliest by
                // time, is shown large, and the rest stay behind the link.
                val firstUpcomingShow = upcomingShowEntries[0]
                setTimeText(timezone, firstUpcomingShow, showTimeTextView)
            }
        }
        //SHOWTIMES LOGIC END
    }

    /**
     * Starts observing the poi status on the first call, otherwise refreshes the wait times.
     */
    private fun getWaitTimes() {
        // Observes with the fragment itself, not the view lifecycle, so the observation lasts as
        // long as the fragment. Later calls only ask the same LiveData to refresh.
        if (mPoiStatusLiveData == null) {
            mPoiStatusLiveData = mMapsModuleViewModel.poiStatusLiveData
            mPoiStatusLiveData?.observe(this, poiStatusLiveDataObserver)
        } else {
            mPoiStatusLiveData?.run {
                mPoiStatusLiveData?.refreshWaitTimes()
            }
        }
    }

    /**
     * Looks up the current Poi in the status list by id. A match is passed through
     * updateWaitTimeInformation, replaces mPoi and repopulates the UI. With no match, or no
     * current Poi, nothing changes.
     */
    private val poiStatusLiveDataObserver = Observer<List<Poi>> {
        Log.d(TAG, "onChanged() : $it")
        val mCurrentPoi = mPoi
        // This matches the current Poi by id in the status list. The UI is repopulated only when
        // a match is found for the current Poi.
        val updatedPoi = mCurrentPoi?.let { current -> it?.find { poi -> current.id == poi.id } }
        val poi = updatedPoi?.let { poi ->
            WaitTimeUtils.updateWaitTimeInformation(
                poi,
                mMapsModuleViewModel.shouldShowWaitTimes()
            )
        }
        if (poi != null) {
            mPoi = poi
            populateUI(inflater)
        }
    }


    /**
     * Writes the label and advances the counter only when wait times are shown. Example: a count
     * of 3 gives the updated-string, then "3", a space and the min-ago string, and the count
     * becomes 4.
     */
    private fun updateWaitTimesLastUpdatedText() {
        if (mMapsModuleViewModel.shouldShowWaitTimes()) {
            val text = if (minutesLastUpdated == 0) {
                getString(R.string.wait_times_just_updated)
            } else {
                getString(R.string.wait_time_updated) +
                    minutesLastUpdated.toString() +
                    " " +
                    getString(R.string.min_ago)
            }

            waitTimesUpdatedTextView?.text = text
            minutesLastUpdated++
        }
        // Bounds the counter. In practice the refresh runnable resets it at 4 first.
        if (minutesLastUpdated >= 5) {
            minutesLastUpdated = 0
        }
    }

    /**
     * Anchors the walk FAB below the wait-times text while a signing prompt is shown, and to the
     * collapsing toolbar otherwise. In either case the FAB and label are then shown and the title
     * margin is recomputed.
     */
    internal fun setWalkFABAnchorId(isSigningPromptShown: Boolean) {
        val params = walkFAB.layoutParams as CoordinatorLayout.LayoutParams
        if (isSigningPromptShown) {
            params.anchorId = waitTimesTextView.id
        } else {
            params.anchorId = collapsingToolbarLayout.id
        }
        walkFAB.layoutParams = params
        walkFAB.show()
        walkTimeTextView.visibility = View.VISIBLE
        makeTitleTextViewSmallerForWalkingFab()
    }

    /**
     * Hook so we're able to let the activity know that we need to close
     */
    fun onBackPressedPoiDetail() {
        // Tells the view model before the activity handles back.
        mMapsModuleViewModel.mapPressedInPoiDetail()
        requireActivity().onBackPressed()
    }

    companion object {
        private val TAG = PoiDetailFragment::class.java.simpleName

        /**
         * Argument keys shared by the factories and onCreate.
         */
        const val ARG_POI = "arg-poi"
        const val ARG_POI_ID = "arg-poi-id"
        const val ARG_WALKING_TIME = "arg-walking-time"
        const val TAG_ACTION_MENU_VIEW = "menuview"
        const val SCREEN_POI_DETAILS = "POIDetails"
        const val CONTAINER_VIEW_ID = "container_view_id"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param poi         A POI object to be passed to the fragment
         * @param walkingTime A walking time to be shown
         * @return A new instance of fragment PoiDetailFragment.
         */
        @JvmStatic
        fun newInstance(poi: Poi, walkingTime: String?): PoiDetailFragment {
            // The arguments carry the Poi, so it is restored from the Bundle when the fragment is
            // recreated.
            val fragment = PoiDetailFragment()
            val args = Bundle()
            args.putParcelable(ARG_POI, poi)
            // With no walking time, the key is left out and onCreate reads null, so the walk label
            // starts empty until a value is fetched.
            if (walkingTime != null) {
                args.putString(ARG_WALKING_TIME, walkingTime)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Alternate newInstance(...) to allow initiating the fragment from a poiId instead of a Poi object.
         *
         * @param poiId Unique identifier for the Poi to be retrieved
         * @return A new instance of fragment PoiDetailFragment.
         */
        @JvmStatic
        fun newInstance(poiId: String, moduleListener: MapsModuleListener?): PoiDetailFragment {
            val fragment = PoiDetailFragment()
            val args = Bundle()
            args.putString(ARG_POI_ID, poiId)
            fragment.arguments = args
            // The listener is set on the instance, not in the arguments, so a fragment recreated
            // from its arguments gets the listener from the init block instead.
            fragment.moduleListener = moduleListener
            return fragment
        }
    }
}
