/*
 * Shows a featured-event banner, a tab strip with a paged list of events, a calendar button that
 * opens a date picker, and a search action. In onActivityCreated the fragment gets an
 * activity-scoped Events2ViewModel and observes its featured and trending LiveData with the view
 * lifecycle owner. The featured stream fills or hides the banner. The trending stream sets the tab
 * titles, rebuilds the pager adapter and reselects the tab position kept in the view model. Tab
 * changes are pushed to the view model, and onStop writes the selected tab back so the next
 * trending emission can restore it.
 */
package com.renvodex.android.te2.events.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.adapter.EventsPagerAdapter
import com.renvodex.android.te2.events.analytics.EventsAnalytics
import com.renvodex.android.te2.events.analytics.EventsAnalytics.EventsAnalyticsItem
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.events2.convertToDisplayData
import com.renvodex.android.te2.events.events2.rest.EventSchedule2
import com.renvodex.android.te2.events.util.DateStringUtil
import com.renvodex.android.te2.events.view.EventsTabLayout
import com.renvodex.te2.core.util.ImageUtils
import com.renvodex.te2.core.view.Te2DatePickerDialog
import com.renvodex.te2.core.view.Te2DatePickerDialog.Te2DatePickerDialogListener

import java.text.SimpleDateFormat
import java.util.Calendar

class EventsListFragment2: Fragment() {
    private var eventsTab: EventsTabLayout? = null
    private var viewPager: ViewPager? = null
    private var loadingIndicator: View? = null
    private var featuredEventLayout: View? = null
    private var featuredEventImage: ImageView? = null
    private var featuredEventTitle: TextView? = null
    private var featuredEventDescription: TextView? = null
    private var featuredEvent: CompleteEvent? = null
    private var trendingEventsList: List<CompleteEvent>? = null

    private var calendarView: ImageButton? = null
    private var mDialogTheme = R.style.DialogTheme

    /**
     * Set in onActivityCreated; the observers, click listeners, menu handling and onStop all read
     * it, so none of them may run before that callback.
     */
    private lateinit var events2ViewModel: Events2ViewModel

    /**
     * A null event hides the banner and reports it as not shown. Otherwise it fills title, date
     * line, image and click handler, then reports it as shown. Views are dereferenced with !!, so
     * this must only fire while the view from onCreateView exists.
     */
    private val featuredEventObserver = object: Observer<CompleteEvent?> {
        override fun onChanged(event: CompleteEvent?) {
            if (event == null) {
                featuredEventLayout!!.visibility = View.GONE
                events2ViewModel.featuredEventIsShown(false)
            } else {
                featuredEvent = event
                featuredEventLayout!!.visibility = View.VISIBLE
                featuredEventTitle!!.text = event.title

                // The schedule may be absent, and then the description is cleared instead of
                // formatted.
                val featuredSchedule = event.getCurrentFeaturedScheduleOrNext

                // A full-day schedule gets the weekday/date plus the "all day" text; any other
                // schedule gets a start–end time range.
                if(featuredSchedule != null && featuredSchedule.isFullDay){
                    featuredEventDescription!!.text = getFeaturedEventDisplayDate(featuredSchedule, true)
                }else if(featuredSchedule!= null){
                    featuredEventDescription!!.text = getFeaturedEventDisplayDate(featuredSchedule, false)
                }else{
                    featuredEventDescription!!.text = ""
                }

                val stickerImageUrl = event.stickerImageUrl
                val imageView = featuredEventImage
                val context = context
                // The image is only loaded while both the image view and a context exist, so a
                // detached fragment skips it.
                if (imageView != null && context != null) {
                    if (stickerImageUrl != null) {
                        ImageUtils.loadImage(context,
                                stickerImageUrl, imageView,
                                R.drawable.ic_noimage_hero)
                    } else {
                        ImageUtils.loadImage(context, "", imageView, R.drawable.ic_noimage_hero)
                    }
                }
                // The listener is replaced on every emission, so a tap always acts on the latest
                // event: it reports the title (only when non-null), selects the event by id and
                // sends the featured-event analytics item with that id.
                featuredEventLayout!!.setOnClickListener {
                    event.title?.let { title -> events2ViewModel.featuredEventTapped(title) }
                    events2ViewModel.setSelectedEvent(event.id)
                    EventsAnalytics.sendEventsAnalyticsItem(requireActivity(), EventsAnalyticsItem.EventFeatureEvent, event.id)
                }

                events2ViewModel.featuredEventIsShown(true)
            }
        }
    }

    /**
     * A null or empty list, or a list whose converted display data is empty, turns the trending
     * tab off and reports that no trending events are shown. Every path then rebuilds the pager.
     */
    private val trendingEventsListObserver = object: Observer<List<CompleteEvent>?> {
        override fun onChanged(trendingEventsList: List<CompleteEvent>?) {
            if (trendingEventsList == null || trendingEventsList.isEmpty()) {
                eventsTab!!.setTabTitles(false, null)
                events2ViewModel.reportNoTrendingEventsShown(true)
            } else {
                this@EventsListFragment2.trendingEventsList = trendingEventsList
                if (trendingEventsList.convertToDisplayData().isNotEmpty()) {
                    eventsTab!!.setTabTitles(true, null)
                } else {
                    eventsTab!!.setTabTitles(false, null)
                    events2ViewModel.reportNoTrendingEventsShown(true)
                }
            }

            // Set up the ViewPager with the sections adapter.
            val childFragmentManager = childFragmentManager
            // Page count is read from tabCount after setTabTitles has run above, so the pager gets
            // one page per visible tab.
            val pagerAdapter = EventsPagerAdapter(childFragmentManager,
                    eventsTab!!.tabCount)
            viewPager!!.adapter = pagerAdapter
            // Pager swipes drive the tab strip here, and the tab listener drives the pager,
            // keeping both in step.
            viewPager!!.addOnPageChangeListener(TabLayoutOnPageChangeListener(eventsTab))
            eventsTab!!.addOnTabSelectedListener(EventsTabListener(events2ViewModel, viewPager!!))

            // Select the tab position stored in the shared view model.
            val tab = eventsTab!!.getTabAt(events2ViewModel.positionEventTabLayout)
            if (tab != null) {
                tab.select()
            }
        }
    }

    /**
     * All-day results are "<weekday>, <MMM dd>, <all day text>". Timed results are "<date>,
     * <start> - <end>", where date is the tomorrow string if the start is tomorrow, else weekday
     * and "MMM dd". Times come from DateStringUtil in the venue time zone with the localized am/pm
     * strings; the date parts use SimpleDateFormat defaults.
     */
    fun getFeaturedEventDisplayDate(featuredSchedule: EventSchedule2, isAllDay: Boolean): String{

        val am = resources.getString(R.string.am)
        val pm = resources.getString(R.string.pm)
        val currentVenueTimeZone = Events2Module.currentVenueTimeZone

        return if(isAllDay){
            "${SimpleDateFormat("EE").format(featuredSchedule.start)}, " +
                    "${SimpleDateFormat("MMM dd").format(featuredSchedule.start)}, " +
                    resources.getString(R.string.event_schedule_all_day)
        }else{

            val eventStartTime = DateStringUtil.getLocalTime(currentVenueTimeZone, featuredSchedule.start, am, pm)
            val eventEndTime = DateStringUtil.getLocalTime(currentVenueTimeZone, featuredSchedule.end, am, pm)


            val date = if (DateStringUtil.isTomorrow(Calendar.getInstance(), featuredSchedule.start)) {
                getString(R.string.tomorrow)
            } else {
                "${SimpleDateFormat("EE").format(featuredSchedule.start)}, " +
                        "${SimpleDateFormat("MMM dd").format(featuredSchedule.start)}"
            }

            "$date, $eventStartTime - $eventEndTime"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)

    }

    /**
     * Only binds view references; listeners and data are attached later in onActivityCreated once
     * the view model exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_events_list_2, container, false)
        // Set up the view pager and tab layout.
        eventsTab = rootView.findViewById(R.id.events_today_trending_tab_layout)
        calendarView = rootView.findViewById(R.id.events_calendar_button)
        featuredEventLayout = rootView.findViewById(R.id.featured_event_layout)
        featuredEventImage = rootView.findViewById(R.id.featured_events_image)
        featuredEventTitle = rootView.findViewById(R.id.featured_event_title_tv)
        featuredEventDescription = rootView.findViewById(R.id.featured_event_description_tv)
        viewPager = rootView.findViewById<View>(R.id.pager) as ViewPager
        // Loading indicator
        loadingIndicator = rootView.findViewById(R.id.loading_container)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so positionEventTabLayout and the LiveData outlive this
        // fragment's view and are shared with the activity's other users of the same view model.
        events2ViewModel = ViewModelProviders.of(requireActivity()).get(Events2ViewModel::class.java)

        // Stored position 0 sends the plain list analytics item; any other stored position sends
        // the trending one.
        if (events2ViewModel.positionEventTabLayout == 0) {
            EventsAnalytics.sendEventsAnalyticsItem(requireActivity(), EventsAnalyticsItem.EventList, "")
        } else {
            EventsAnalytics.sendEventsAnalyticsItem(requireActivity(), EventsAnalyticsItem.EventListTrending, "")
        }

        calendarView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The calendar choice is reported before the dialog opens, using the same
                // setSelectedTab call the tabs use.
                events2ViewModel.setSelectedTab(CALENDAR_SELECTED)
                startDatePickerDialog(mDialogTheme)
            }
        })

        // Remove any present observers first
        events2ViewModel.featuredEvent2LiveData.removeObserver(featuredEventObserver)
        events2ViewModel.featuredEvent2LiveData.observe(viewLifecycleOwner, featuredEventObserver)

        events2ViewModel.trendingEvent2LiveData.removeObserver(trendingEventsListObserver)
        events2ViewModel.trendingEvent2LiveData.observe(viewLifecycleOwner, trendingEventsListObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_events_list_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search item may be missing from the menu; when present it is made visible and its
        // icon tinted white with SRC_IN.
        val searchOption = menu.findItem(R.id.action_search)
        searchOption?.isVisible = true
        if (searchOption != null) {
            val icon = searchOption.icon
            icon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // Opening search still returns the superclass result rather than true.
                R.id.action_search -> {
                    events2ViewModel.showSearchPage()
                    super.onOptionsItemSelected(item)
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onStop() {
        super.onStop()
        // Saves the selected tab so the next trending emission can reselect it. eventsTab must
        // still be set here; it is never cleared in this class.
        events2ViewModel.positionEventTabLayout = eventsTab!!.selectedTabPosition
    }

    private fun startDatePickerDialog(datePickerDialogTheme: Int) {
        // Opens with the view model's max date, the current time and the given theme, attached to
        // the child fragment manager.
        val fragment = Te2DatePickerDialog.newInstance(events2ViewModel.getMaxDate(),
                System.currentTimeMillis(),
                datePickerDialogTheme)
        fragment.setOnDateSetListener(object : Te2DatePickerDialogListener {
            override fun onDialogDateSet(year: Int,
                                         monthOfYear: Int,
                                         dayOfMonth: Int) {
                // Builds the picked day at local midnight plus 1 millisecond and passes that Date
                // to the view model. monthOfYear goes straight into Calendar.MONTH, which is
                // zero-based, so the picker must supply zero-based months.
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = monthOfYear
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 1
                events2ViewModel.selectCalendarDate(calendar.time)
            }
        })
        fragment.show(childFragmentManager, getString(R.string.tag_date_picker_dialog))
    }

    /**
     * Moves the pager to the selected tab and reports that position; unselect and reselect do
     * nothing, so reselecting the current tab triggers no update.
     */
    private class EventsTabListener constructor(
            val events2ViewModel: Events2ViewModel,
            val viewPager: ViewPager) : OnTabSelectedListener {

        override fun onTabSelected(tab: Tab?) {
            if (tab != null) {
                viewPager.currentItem = tab.position
                events2ViewModel.setSelectedTab(tab.position)
            }
        }

        override fun onTabUnselected(tab: Tab?) {
        }

        override fun onTabReselected(tab: Tab?) {
        }
    }

    companion object {
        /**
         * Passed to setSelectedTab when the calendar button is tapped, the call that otherwise
         * receives tab positions.
         */
        private const val CALENDAR_SELECTED = 2

        @JvmStatic
        fun newInstance() = EventsListFragment2()
    }
}
