/*
 * Shows one event's details: header image, title, description, tags, time text and call-to-action.
 * It also lets the user add the event's times to the device calendar or ask for walking directions
 * to its locations. The creation arguments carry the event id and the selected date.
 * onActivityCreated binds a fragment-scoped details view model, whose completeEventLiveData feeds
 * event2Observer, and an activity-scoped view model that handles navigation and most reports. When
 * an event arrives, its schedules are trimmed against the selected date and expanded by
 * processSchedules into processedSchedules, which setupDetailView, the time-text methods and
 * addToCalendarClick all read. Times are formatted in the venue time zone, and the page view is
 * reported once per fragment instance through mEventSent.
 */
package com.renvodex.android.te2.events.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.analytics.EventsAnalytics
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.CompleteEventAttribute
import com.renvodex.android.te2.events.events2.Events2DetailsViewModel
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.events2.rest.EventSchedule2
import com.renvodex.android.te2.events.events2.rest.filterOutPastSchedules
import com.renvodex.android.te2.events.util.ShowOptionsHelper
import com.renvodex.android.te2.events.view.EventsDetailTagView
import com.renvodex.android.te2.events.view.TagContainerLayout
import com.renvodex.te2.core.CustomTagView2
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.glide.GlideRequests
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.util.DateStringUtil
import com.renvodex.te2.core.util.ImageUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Create through newInstance, since onCreate throws when the fragment has no arguments.
 */
class EventsDetailsFragment : Fragment() {

    private var eventDataLinearLayout: ConstraintLayout? = null
    private var headerImageView: ImageView? = null
    private var eventNameTextView: TextView? = null
    private var eventDescriptionTextView: TextView? = null

    private var backNavigationImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var eventDetailsCTALayout: LinearLayout? = null
    private var eventDetailsCTAButton: Button? = null

    private var fabContainer: LinearLayout? = null
    private var fabTextView: TextView? = null
    private var fab: FloatingActionButton? = null

    private var nestedScrollView: NestedScrollView? = null

    /**
     * Scoped to this fragment; it receives mEventId in init and supplies the event, the venue, the
     * walking-time text and the FAB state.
     */
    private var events2DetailsViewModel: Events2DetailsViewModel? = null
    /**
     * Scoped to the host activity, so it is the same instance any other caller gets for that
     * activity; page-view, location, calendar and web-view requests from this screen go through
     * it.
     */
    private var events2ViewModel: Events2ViewModel? = null
    private lateinit var mEventId: String
    /**
     * Selected date as epoch milliseconds; schedules ending at or before it are left out of the
     * time text.
     */
    private var mSelectedDate: Long = 0
    /**
     * Last non-null event from event2Observer; null until the first load, so click handlers and
     * tag code read it with safe calls.
     */
    private var event: CompleteEvent? = null
    /**
     * Set after the first page-view report, so later calls from onResume or new data send nothing.
     */
    private var mEventSent: Boolean = false
    private var fullScheduleTextView: TextView? = null
    private var glide: GlideRequests? = null
    /**
     * Schedules after trimming and full-day expansion; null or empty means no time text and no
     * calendar action.
     */
    private var processedSchedules: List<EventSchedule2>? = null
    private var buttonIdList: List<Int>? = null
    private var heroContainer: ViewGroup? = null

    private var addToCalendarImageView: ImageView? = null
    private var addToCalendarTextView: TextView? = null

    private var viewRoot: View? = null
    private var tagContainerLayout: TagContainerLayout? = null
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    internal var appBarLayout: AppBarLayout? = null
    internal var eventTimeTextView: TextView? = null

    internal var toolbar: Toolbar? = null

    /**
     * Runs when the activity view model returns the selected day's schedules; event2Observer
     * assigns event before registering this observer, so event is already set here.
     */
    private val selectedDayObserver = object : Observer<List<EventSchedule2>?> {
        override fun onChanged(eventSchedules: List<EventSchedule2>?) {
            processedSchedules = processSchedules(eventSchedules)
            setupDetailView(event!!)
            setEventDetailsPageViewed()
        }
    }

    private val event2Observer = Observer<CompleteEvent?> { event ->
        if (event != null) {
            this@EventsDetailsFragment.event = event
            // Schedules that are past relative to the selected date are filtered out; if the event
            // has schedules but none survive, the selected day's schedules are requested and
            // processing finishes in selectedDayObserver.
            val selectedDate = DateTime(mSelectedDate)
            val currentSchedules = this@EventsDetailsFragment.event?.allSchedules?.let {
                it.filterOutPastSchedules(selectedDate)
            }
            // A null allSchedules makes currentSchedules null, which takes the else branch;
            // processSchedules returns null and the time text stays unset.
            if (currentSchedules != null && currentSchedules.isEmpty()) {
                // Observed with the fragment itself as owner rather than viewLifecycleOwner.
                events2ViewModel?.getSelectedDateEventSchedules(event, Date(mSelectedDate))
                        ?.observe(this@EventsDetailsFragment, selectedDayObserver)
            } else {
                processedSchedules = processSchedules(currentSchedules)
                setupDetailView(event)
                setEventDetailsPageViewed()
            }
        } else {
            // A null event is treated as a network error; dismissing the dialog in any way,
            // including the OK button, leaves the screen through onBackPressed.
            val builder = AlertDialog.Builder(context!!,
                    R.style.ThemeOverlay_AppCompat_Dialog).setMessage(R.string.network_error)
                    .setPositiveButton(R.string.ok) { dialogInterface, i -> dialogInterface.dismiss() }
                    .setOnDismissListener {
                        activity!!.onBackPressed()
                    }
            val OK = builder.create()
            OK.show()
        }
    }

    /**
     * Any emitted walking-time text, even an empty one, makes the label visible and shows the FAB.
     */
    private val walkingTimeTextObserver: Observer<String> = Observer { text ->
        if (fabTextView != null) {
            fabTextView!!.text = text
        }
        if (fabTextView != null) {
            fabTextView!!.visibility = View.VISIBLE
        }
        if (fab != null) {
            fab!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: called")

        // Arguments come from newInstance; without them there is no event to load, so creation
        // fails immediately.
        val extra = arguments ?: throw IllegalArgumentException("SelectedDate and EventId must not be null")
        // A missing id becomes an empty string and is still passed to the view model's init.
        mEventId = extra.getString(EVENT_ID, "")
        mSelectedDate = extra.getLong(SELECTED_DATE)

        // The host's action bar is hidden while the layout's own toolbar is installed later in
        // setupDetailView; options-menu participation is turned on only in this case.
        if (activity is AppCompatActivity && (activity as AppCompatActivity).supportActionBar != null) {
            (activity as AppCompatActivity).supportActionBar!!.hide()
            setHasOptionsMenu(true)
        }

        // Glide requests tied to this fragment's lifecycle, used for attribute tag icons.
        glide = GlideApp.with(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView: called")
        // setupUI only looks up view references; each one stays null if its id is absent from the
        // layout.
        val root = inflater.inflate(R.layout.fragment_events_details, container, false)
        viewRoot = root
        setupUI(root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The shared view model comes from the host activity; the cast requires the context to be
        // a FragmentActivity.
        events2ViewModel = ViewModelProviders.of(context!! as FragmentActivity).get<Events2ViewModel>(Events2ViewModel::class.java)
        events2DetailsViewModel = ViewModelProviders.of(this).get<Events2DetailsViewModel>(Events2DetailsViewModel::class.java)
        // Called before any observer is attached, so the details view model knows the event id
        // before its LiveData is observed.
        events2DetailsViewModel!!.init(mEventId)

        events2DetailsViewModel?.run {
            // Observers bound to viewLifecycleOwner stop when the view is destroyed and are
            // attached again for a new view.
            completeEventLiveData.observe(viewLifecycleOwner,event2Observer)
            walkingTimeTextLiveData.observe(viewLifecycleOwner,walkingTimeTextObserver)
            // A null value counts as hide.
            showWalkingManButtonLiveData.observe(viewLifecycleOwner, Observer<Boolean> { show ->
                if (show == true) {
                    if (fab != null) {
                        fab!!.show()
                    }
                } else {
                    if (fab != null) {
                        fab!!.hide()
                    }
                }
            })
            enableWalkingManButtonLiveData.observe(viewLifecycleOwner, Observer<Boolean> { enable ->
                if (fab != null) {
                    // A null value disables the button.
                    fab!!.isEnabled = enable ?: false
                }
            })
        }

    }

    override fun onStart() {
        super.onStart()
        // Asks ShowOptionsHelper to dismiss its options, such as a time or location chooser opened
        // from this screen.
        ShowOptionsHelper.dismissOptions()
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view if the event has already loaded; before that it does nothing, and
        // event2Observer reports instead.
        setEventDetailsPageViewed()

        // The listener reads event at click time, so a tap before the event loads sees an empty
        // POI list.
        fab?.run {
            setOnClickListener {
                val pois = event?.poiList ?: emptyList()
                val poiCount =  pois.size
                // Exactly one POI goes straight to its walking path; zero or several go to the
                // picker, which then receives the possibly empty list.
                if (poiCount == 1) {
                    val poi = pois[0]
                    events2ViewModel?.run {
                        showPoiWalkingPath(poi)
                        reportLocationDirectionTapped(this@EventsDetailsFragment.event?.title ?: "", poi.name ?: "")
                    }
                } else {
                    events2ViewModel?.run {
                        showPoiPicker(pois)
                        reportMultipleLocationDirectionsTapped(this@EventsDetailsFragment.event?.title ?: "")
                    }
                }
            }
        }
    }

    /**
     * Only looks up views; setupDetailView fills them once an event arrives.
     */
    private fun setupUI(view: View) {
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolBar)
        eventDataLinearLayout = view.findViewById(R.id.eventDataLinearLayout)
        headerImageView = view.findViewById(R.id.header_image_view)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        eventDescriptionTextView = view.findViewById(R.id.description)
        backNavigationImageView = view.findViewById(R.id.back_image_view)
        titleTextView = view.findViewById(R.id.toolbar_title_text_view)
        nestedScrollView = view.findViewById(R.id.nestedScroll)
        eventNameTextView = view.findViewById(R.id.event_name)
        fabContainer = view.findViewById(R.id.fab_container)
        fab = view.findViewById(R.id.fab)
        fabTextView = view.findViewById(R.id.fab_text)
        toolbar = view.findViewById(R.id.toolbar)
        eventTimeTextView = view.findViewById(R.id.time_text_view)
        fullScheduleTextView = view.findViewById(R.id.full_schedule_textView)

        buttonIdList = ArrayList()
        heroContainer = view.findViewById(R.id.hero_container)

        eventDetailsCTALayout = view.findViewById(R.id.event_details_cta_layout)
        eventDetailsCTAButton = view.findViewById(R.id.event_details_cta_button)

        addToCalendarImageView = view.findViewById(R.id.add_to_calendar_image_view)
        addToCalendarTextView = view.findViewById(R.id.add_to_calendar_text_view)

        tagContainerLayout = view.findViewById(R.id.tags_container)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the search item if the menu contains one.
        val menuItem2 = menu.findItem(R.id.action_search)
        menuItem2?.isVisible = false
    }


    @Deprecated("")
    internal fun setupDetailView() {
    }

    /**
     * Runs after processedSchedules has been set, from either event2Observer or
     * selectedDayObserver, because the time text and the schedule toggle read it.
     */
    internal fun setupDetailView(event: CompleteEvent) {
        Log.d(TAG, "setupDetailView: called " + event.id)

        if (backNavigationImageView != null) {
            backNavigationImageView!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }

        if (backNavigationImageView != null) {
            backNavigationImageView!!.setOnClickListener { activity!!.onBackPressed() }
        }
        (activity as AppCompatActivity).setSupportActionBar(toolbar)


        //show appropriate image
        val image = headerImageView

        val url = event.mainImageUrl
        val context = context
        // Both branches pass the no-image drawable; a missing URL is replaced by an empty string.
        if (image != null && context != null) {
            if (url != null) {
                ImageUtils.loadImage(context, url, image, R.drawable.ic_noimage_hero)
            } else {
                ImageUtils.loadImage(context, "", image, R.drawable.ic_noimage_hero)
            }
        }

        if (eventNameTextView != null) {
            eventNameTextView!!.text = event.title
        }

        // Screen width in pixels, used below to size the title.
        val size = Point()
        activity!!.windowManager.defaultDisplay.getSize(size)

        // The margins are in dp, but for a layout parameter, it requires px.
        // compensate for the margin with the width to insure it fits the screen.
        val leftMargin = resources.getDimensionPixelSize(R.dimen.detail_view_fab_right_margin)
        // Posted so it runs after layout, when the FAB has a measured width; a missing FAB counts
        // as zero. Example: a 1080 px screen, a 168 px FAB and a 48 px margin give an 864 px title
        // width.
        fab?.post {
            eventNameTextView?.width = size.x - (fab?.width ?: 0) - leftMargin
        }

        // Starts in single-time mode, matching the toggle's initial state below.
        setTimeText(eventTimeTextView!!)

        when {
            // The full-schedule toggle is offered only when more than one schedule remains after
            // processing.
            processedSchedules != null && processedSchedules!!.size > 1 -> {
                fullScheduleTextView!!.visibility = View.VISIBLE
                fullScheduleTextView!!.setOnClickListener(object : View.OnClickListener {
                    // Held per listener: true while the text shows a single time, flipped on each
                    // tap.
                    var showsSingleTime = true

                    override fun onClick(view: View) {
                        if (showsSingleTime) {
                            setMultipleTimesText(eventTimeTextView!!)
                            fullScheduleTextView!!.setText(R.string.event_prompt_hide_full_schedule)
                        } else {
                            setTimeText(eventTimeTextView!!)
                            fullScheduleTextView!!.setText(R.string.event_prompt_full_schedule)
                        }
                        showsSingleTime = !showsSingleTime
                    }
                })
            }
            else -> fullScheduleTextView!!.visibility = View.GONE
        }

        if (eventDescriptionTextView != null) {
            eventDescriptionTextView!!.text = event.description
        }

        // A main image without a source gets the compact header layout
        if (event.mainImage != null && TextUtils.isEmpty(event.mainImage!!.src)) {
            // Compact layout: the FAB container gets top padding, and the back arrow loses its top
            // margin and is centered vertically.
            if (fabContainer != null) {
                fabContainer!!.setPadding(0, resources.getDimensionPixelSize(R.dimen.detail_view_fab_top_margin), 0, 0)
            }

            // The cast requires the back arrow's parent to be a RelativeLayout.
            val params = backNavigationImageView?.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            backNavigationImageView?.layoutParams = params

            if (nestedScrollView != null) {
                // Hides the FAB label once the scroll offset passes the distance from the FAB's y
                // to the description's y, and shows it again below that point only if it has text.
                // Example: description at 900 px and FAB at 300 px give 600, so scrolling to 601
                // hides the label.
                nestedScrollView!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(view: NestedScrollView, x: Int, y: Int, xOld: Int, yOld: Int) {
                        val yBottom = eventDescriptionTextView!!.y
                        val yTop = fab!!.y
                        val yDiff = (yBottom - yTop).toInt()
                        if (y > yDiff) {
                            if (fabTextView != null) {
                                fabTextView!!.visibility = View.GONE
                            }
                        } else if (!TextUtils.isEmpty(fabTextView?.text)) {
                            if (fabTextView != null) {
                                fabTextView!!.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            }
        }
        // Tags are built only when the root view exists, using its context.
        if (viewRoot != null) {
            setupTags(viewRoot!!.context)
        }

        // The call-to-action becomes visible only when both label and link are non-empty;
        // otherwise the layout keeps the visibility the XML gives it.
        val btnText = event.callToAction?.label ?: ""
        val btnLink = event.callToAction?.link ?: ""

        if (!btnText.isNullOrEmpty() && !btnLink.isNullOrEmpty()) {
            eventDetailsCTALayout?.visibility = View.VISIBLE
            eventDetailsCTAButton?.let { it.text = btnText }
            eventDetailsCTAButton?.let {
                it.setOnClickListener {
                    // Opening the link is handed to the shared view model, followed by an
                    // analytics item that carries the event id.
                    events2ViewModel?.showWebView(event)
                    EventsAnalytics.sendEventsAnalyticsItem(activity!!,
                            EventsAnalytics.EventsAnalyticsItem.EventDetailCta,
                            event.id)
                }
            }
        }

        // The icon and the label start the same calendar flow.
        addToCalendarImageView?.setOnClickListener { addToCalendarClick(event) }
        addToCalendarTextView?.setOnClickListener { addToCalendarClick(event) }
    }

    /**
     * Returns null or empty input unchanged. Otherwise timed schedules are kept as they are, and
     * each full-day schedule is expanded into one entry per day, starting from the later of its
     * start and the selected date. Expansion stops at MAX_NUMBER_OF_SCHEDULES_TO_SHOW entries
     * overall.
     */
    private fun processSchedules(schedules: List<EventSchedule2>?): List<EventSchedule2>? {
        if (schedules == null || schedules.isEmpty()) return schedules
        // Day boundaries of the expanded entries are taken in the venue's zone, not the device's.
        val tz = Events2Module.currentVenueTimeZone
        val zone = DateTimeZone.forID(tz.id)
        val scheduleDisplayLimitDate = DateTime(mSelectedDate)
        val newSchedules = ArrayList<EventSchedule2>()
        for (schedule in schedules) {
            // This uses continue rather than break: once the cap is reached, the remaining
            // schedules are still iterated, but none are added.
            if (newSchedules.size >= MAX_NUMBER_OF_SCHEDULES_TO_SHOW) continue
            if (schedule.isFullDay) {
                val start = DateTime(schedule.start)
                val end = DateTime(schedule.end)
                // Example in the venue zone: a full-day schedule from the 1st to the 4th, with the
                // selected date at noon on the 2nd, yields entries for the 2nd and 3rd. Noon on
                // the 4th is not before the end, so the loop stops.
                var current = if (scheduleDisplayLimitDate.isBefore(start)) start else scheduleDisplayLimitDate
                while (current.isBefore(end) && newSchedules.size < MAX_NUMBER_OF_SCHEDULES_TO_SHOW) {
                    // withZone converts the instant into the venue zone, so midnight is taken
                    // from the venue's calendar day rather than the device's.
                    val startDate = current.withZone(zone).withTimeAtStartOfDay()
                    val endDate = startDate.plusDays(1)
                    // Each entry spans exactly one venue day and keeps the full-day flag, so later
                    // code formats it as all day.
                    newSchedules.add(EventSchedule2(schedule.eventId, startDate.toDate(), endDate.toDate(), true))
                    // The unrounded instant advances, keeping its time of day, so the number of
                    // days produced depends on where current sits relative to end.
                    current = current.plusDays(1)
                }
                continue
            }
            newSchedules.add(schedule)
        }
        return newSchedules
    }


    /**
     * One schedule goes straight to the calendar app; several open a chooser labelled with the
     * same strings the time text uses; none only reports the tap.
     */
    private fun addToCalendarClick(event: CompleteEvent) {
        val schedules = processedSchedules
        if (schedules != null && schedules.isNotEmpty()) {
            if (schedules.size == 1) {
                if (schedules[0].isFullDay) {
                    startCalendarIntentAllDay(event.title, event.description, event.allLocationNames, schedules[0].start)
                } else {
                    startCalendarIntent(event.title, event.description, event.allLocationNames, schedules[0].start,
                            schedules[0].end)
                }
            } else {
                val items = ArrayList<String>()
                for (time in schedules) {
                    val stringBuilder = StringBuilder()
                    // Chooser labels use the zone id from Events2Module, while the time text uses
                    // the zone from venueLiveData.
                    createDateTimeString(time, Events2Module.currentVenueTimeZone.id, stringBuilder)
                    val timeString = stringBuilder.toString()
                    items.add(timeString)
                }
                ShowOptionsHelper.showOptions(requireContext(), items, viewRoot!!, R.string.choose_a_time,
                        object : ShowOptionsHelper.OnOptionSelectedListener {
                            override fun onOptionSelected(position: Int) {
                                // Ignores a chooser position outside the schedule list.
                                if (schedules.size > position) {
                                    if (schedules[position].isFullDay) {
                                        startCalendarIntentAllDay(event.title, event.description, event.allLocationNames,
                                                schedules[position].start)
                                    } else {
                                        startCalendarIntent(event.title, event.description, event.allLocationNames,
                                                schedules[position].start, schedules[position].end)
                                    }
                                }
                            }
                        })
            }
        }
        // Reported on every tap, including when there is nothing to add.
        events2ViewModel?.reportAddToCalendarTapped()
    }

    /**
     * Opens the calendar insert screen prefilled with a timed, busy event; if no app handles the
     * intent, startActivity throws and the error dialog is shown instead.
     */
    private fun startCalendarIntent(title: String?, description: String?, location: String?,
                                    startTime: Date, endTime: Date) {
        val calIntent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.time)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

        try {
            startActivity(calIntent)
        } catch (e: Exception) {
            //Add to calendar error
            showCalendarErrorDialog(title)
        }

    }

    /**
     * All-day variant: the start instant is reduced to its venue-zone calendar day and sent as
     * midnight of that date in the device's default zone, with no end time.
     */
    private fun startCalendarIntentAllDay(title: String?, description: String?, location: String?, startTime: Date) {
        val currentTimeZone = Events2Module.currentVenueTimeZone
        val zone = DateTimeZone.forID(currentTimeZone.id)
        val startDay = DateTime(startTime).withZone(zone).withTimeAtStartOfDay()
        // Joda months start at 1 and GregorianCalendar months at 0, so March is 3 from Joda and 2
        // here.
        val cal = GregorianCalendar(startDay.year, startDay.monthOfYear - 1, startDay.dayOfMonth)
        val calIntent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.timeInMillis)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

        try {
            startActivity(calIntent)
        } catch (e: Exception) {
            showCalendarErrorDialog(title)  //Add to calendar error
        }

    }

    /**
     * Uses the activity as the dialog context and skips the dialog when the fragment has none; the
     * error is reported only when a title exists.
     */
    private fun showCalendarErrorDialog(eventName: String?) {
        val context = activity
        if (context != null) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.add_to_calendar_error))
            builder.setNeutralButton(getString(R.string.ok)) { dialogInterface, i -> dialogInterface.dismiss() }
            val dlg = builder.create()
            dlg.show()
        }
        if (eventName != null) {
            events2ViewModel?.reportAddToCalendarError(eventName)
        }
    }

    /**
     * The location tag comes first, then one tag per attribute that has values; the container is
     * changed only when at least one tag exists.
     */
    private fun setupTags(context: Context) {
        val views = ArrayList<CustomTagView2>()

        val location = getLocationTagView(context)
        if (location != null) {
            views.add(location)
        }
        if (event != null && event!!.attributes != null) {
            //Add tags for any relevent category
            for (attribute in event!!.attributes!!) {
                val view = getAttributeTagView(attribute, context)
                if (view != null) {
                    views.add(view)
                }
            }
        }

        if (!views.isEmpty()) {
            tagContainerLayout?.addChildViews(views)
        }
    }

    /**
     * Returns null for an attribute with no values. Value labels are joined with commas, so labels
     * A, B and C give "A, B, C". The icon is loaded only when imageUrl is non-empty; both branches
     * return the same view.
     */
    private fun getAttributeTagView(attribute: CompleteEventAttribute, context: Context): CustomTagView2? {
        if (!attribute.value.isEmpty()) {
            val value = attribute.value
            val displayList = StringBuilder()
            displayList.append(value[0].label)
            for (i in 1 until value.size) {
                displayList.append(", ")
                displayList.append(value[i].label)
            }
            val label = displayList.toString()
            val view = EventsDetailTagView.createTagView(context)

            view.setLabel(attribute.label)
            view.setValue(label)
            return if (attribute.imageUrl.isNotEmpty()) {
                loadImage(view.getIconImageView(), attribute.imageUrl)
                view
            } else {
                view
            }
        }
        return null

    }

    /**
     * A placeholder of 0 means none is set; the request is skipped while glide is null.
     */
    private fun loadImage(iv: ImageView, url: String, placeHolderResId: Int = 0) {
        if (placeHolderResId != 0) {
            glide?.load(url)?.placeholder(placeHolderResId)?.into(iv)
        } else {
            glide?.load(url)?.into(iv)
        }
    }

    /**
     * Several POIs show the shared multiple-locations label and one shows its name; no POIs, or a
     * single unnamed one, give no location tag.
     */
    private fun getLocationTagView(context: Context): CustomTagView2? {
        val value: String?
        val poiCount = event?.poiList?.size ?: 0
        value = if (poiCount > 1) {
            getString(R.string.event_location_multiple)
        } else if (poiCount == 1) {
            event?.poiList?.get(0)?.name
        } else {
            null
        }
        if (value == null) {
            return null
        } else {
            val view = EventsDetailTagView.createLocationTagView(context)

            // Tapping the tag opens the details or a location chooser, depending on the POI count.
            view.setOnClickListener({ onLocationClicked() })

            view.setIconImageResource(R.drawable.sic_location_24)
            view.setLabel(getString(R.string.location))
            view.setValue(value)
            return view
        }
    }

    private fun onLocationClicked() {
        val poiCount = event?.poiList?.size ?: 0
        // Several POIs open a chooser and report the prompt; one goes straight to its details;
        // none does nothing.
        if (poiCount > 1) {
            showLocationOptionsList()
            events2ViewModel?.reportMultipleLocationDetailsShowPrompt(event?.title ?: "")
        } else if (poiCount == 1) {
            val poi = getPoiAt(0)
            if (poi != null) {
                showPoiDetails(poi)
            }
        }
    }

    /**
     * Lists only named POIs; poiIndexes maps each list position back to its poiList index.
     * Example: POIs A, an unnamed one and C give the list A, C with indexes 0 and 2, so choosing
     * position 1 opens POI 2.
     */
    private fun showLocationOptionsList() {
        val locations = ArrayList<String>()
        val poiIndexes = ArrayList<Int>()
        event?.poiList?.let {
            for ((index, poi) in it.withIndex()) {
                if (poi.name != null) {
                    locations.add(poi.name!!)
                    poiIndexes.add(index)
                }
            }
        }
        // Passes 0 as the title resource where the time chooser passes choose_a_time.
        ShowOptionsHelper.showOptions(requireContext(), locations, viewRoot!!, 0, object : ShowOptionsHelper.OnOptionSelectedListener {
            override fun onOptionSelected(position: Int) {
                val poi = poiIndexes.getOrNull(position)?.let { getPoiAt(it) }
                if (poi != null) {
                    showPoiDetails(poi)
                }
            }
        })
    }

    /**
     * Picks the single or multiple analytics call; missing names are sent as empty strings.
     */
    private fun reportShowPoiDetails(poi: Poi, isMultiple: Boolean) {
        val eventName = event?.title ?: ""
        val poiName = poi.name ?: ""
        if (isMultiple) {
            events2ViewModel?.reportMultipleLocationDetailsShow(eventName, poiName)
        } else {
            events2ViewModel?.reportLocationDetailsShow(eventName, poiName)
        }
    }

    private fun showPoiDetails(poi: Poi) {
        events2ViewModel?.showPoiDetail(poi)
        // Reported through the single-location call however the POI was chosen.
        reportShowPoiDetails(poi, false)
    }


    private fun getPoiAt(index: Int): Poi? {
        // The elvis operator binds tighter than <=, so a missing list counts as size 0; negative
        // indexes, indexes past the end and a missing list all return null.
        if (index < 0 || event?.poiList?.size ?: 0 <= index) return null
        return event?.poiList?.get(index)
    }

    /**
     * Shows the first schedule that ends after the selected date, or the last schedule if none
     * does. Each call replaces the observers on venueLiveData, bound to the view lifecycle.
     */
    private fun setTimeText(textView: TextView) {
        events2DetailsViewModel?.venueLiveData?.let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner, object : Observer<Venue?> {
            override fun onChanged(venue: Venue?) {
                // processedSchedules is read when the venue emits, not when the observer was
                // attached, so the latest processing is used.
                val schedules = processedSchedules
                if (venue == null || schedules == null || schedules.isEmpty()) return

                val time = StringBuilder()
                val selectedTime = mSelectedDate
                var selectedSchedule: EventSchedule2? = null
                // Example: with schedules ending at 10:00 and 14:00 and a selected time of 12:00,
                // the 14:00 one is shown; at 15:00 neither qualifies, and the last one is shown.
                for (schedule in schedules) {
                    if (schedule.end.time > selectedTime) {
                        selectedSchedule = schedule
                        break
                    }
                }
                if (selectedSchedule == null) {
                    selectedSchedule = schedules[schedules.size - 1]
                }
                createDateTimeString(selectedSchedule, venue.timeZone, time)
                textView.text = time.toString()
            }
            })
        }
    }

    /**
     * Lists the schedules that end after the selected time, one per line, up to
     * MAX_NUMBER_OF_SCHEDULES_TO_SHOW, in the venue's zone. Like setTimeText, it replaces any
     * venue observer, so only the latest mode writes the text.
     */
    internal fun setMultipleTimesText(textView: TextView) {
        events2DetailsViewModel?.venueLiveData?.let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner, object : Observer<Venue?> {
            override fun onChanged(venue: Venue?) {
                val schedules = processedSchedules
                if (venue == null || schedules == null || schedules.isEmpty()) return

                val time = StringBuilder()
                val selectedTime = mSelectedDate
                var shouldInsertNewLine = true
                var count = 0
                for (schedule in schedules) {
                    // Schedules that ended at or before the selected time are skipped and do not
                    // count toward the cap.
                    if (schedule.end.time <= selectedTime) continue
                    count++
                    if (count > MAX_NUMBER_OF_SCHEDULES_TO_SHOW) break
                    // A newline goes before every entry except the first, so there is no trailing
                    // line break.
                    if (!shouldInsertNewLine) {
                        time.append('\n')
                    } else {
                        shouldInsertNewLine = false
                    }
                    createDateTimeString(schedule, venue.timeZone, time)
                }
                // If every schedule has ended, the text becomes empty.
                textView.text = time.toString()
            }
            })
        }
    }

    /**
     * Appends one schedule as its date string, an optional year, a space, and then either the
     * all-day label or a time range, all in the given zone.
     */
    private fun createDateTimeString(eventTime: EventSchedule2, timeZoneId: String?, stringBuilder: StringBuilder) {
        // Hour without a leading zero plus an AM/PM marker, for example 3:05 PM.
        val format = SimpleDateFormat("h:mm a")
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        val startTime = eventTime.start
        val endTime = eventTime.end
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(timeZoneId)
        // The start and end date strings are compared below to tell whether the schedule crosses a
        // day.
        val day = DateStringUtil.getStringForDate(requireContext(), calendar, startTime, DateStringUtil.Mode.LOCAL)
        val endDay = DateStringUtil.getStringForDate(requireContext(), calendar, endTime, DateStringUtil.Mode.LOCAL)
        stringBuilder.append(day)
        // The year check uses a default-zone calendar, separate from the zone above; the year is
        // appended only when the start falls in a later year than now.
        val timeNow = Calendar.getInstance()
        timeNow.time = startTime
        val year = timeNow.get(Calendar.YEAR)
        if (year > Calendar.getInstance().get(Calendar.YEAR)) {
            stringBuilder.append(", $year")
        }
        stringBuilder.append(' ')
        if (eventTime.isFullDay) {
            stringBuilder.append(getString(R.string.all_day))
        } else {
            val startTimeString = format.format(startTime)
            // Example: 3:00 PM to 5:30 PM on one day gives the day, then 3:00 PM, the en_dash
            // string and 5:30 PM separated by spaces; an end on another day gets its own date
            // before its time.
            val endTimeString = if (endDay == day) format.format(endTime) else "$endDay ${format.format(endTime)}"
            stringBuilder.append(startTimeString)
            // Equal start and end strings, such as for a zero-length schedule, print a single
            // time.
            if (startTimeString != endTimeString) {
                stringBuilder.append(' ')
                stringBuilder.append(getString(R.string.en_dash))
                stringBuilder.append(' ')
                stringBuilder.append(endTimeString)
            }
        }
    }

    /**
     * Runs only once the details view model and the event exist. It sends an analytics item with
     * the title, notifies the shared view model, then sets mEventSent so later calls do nothing.
     */
    private fun setEventDetailsPageViewed() {
        if (events2DetailsViewModel != null && !mEventSent && event != null) {
            EventsAnalytics.sendEventsAnalyticsItem(activity!!, EventsAnalytics.EventsAnalyticsItem.EventDetails, event!!.title)
            events2ViewModel!!.eventDetailsPageViewed(event!!)
            mEventSent = true
        }
    }

    /**
     * Argument keys, plus the cap shared by processSchedules and setMultipleTimesText.
     */
    companion object {
        private const val TAG = "EventsDetailsFragment"
        private const val EVENT_ID = "eventId"
        private const val SELECTED_DATE = "SelectedDate"
        private const val MAX_NUMBER_OF_SCHEDULES_TO_SHOW = 10
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment EventsDetailsFragment.
         */
        @JvmStatic
        fun newInstance(eventId: String, selectedDate: Date): EventsDetailsFragment {
            val fragment = EventsDetailsFragment()
            val args = Bundle().apply {
                putString(EVENT_ID, eventId)
                // The date is stored as epoch milliseconds and read back with getLong in onCreate.
                putLong(SELECTED_DATE, selectedDate.time)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
