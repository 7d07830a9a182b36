/*
 * Shows a park's opening hours: a horizontal strip of days, the hours for the chosen day, a
 * headline with that date, and the park address with a directions link. All data comes from a
 * ParkHoursViewModel scoped to the host activity. Picking a day calls dateChange. The date
 * observer then asks for hours and rewrites the headline, and the hours observer feeds
 * ParkHoursAdapter. The day strip is built on its first global layout because DayAdapter takes the
 * list's measured width. The listeners read viewModel, which is only assigned in
 * onActivityCreated.
 */
package com.renvodex.android.te2.infos.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.infos.InfoModule
import com.renvodex.android.te2.infos.ParkHoursViewModel
import com.renvodex.android.te2.infos.R
import com.renvodex.android.te2.infos.adapter.DayAdapter
import com.renvodex.android.te2.infos.adapter.ParkHoursAdapter
import com.renvodex.android.te2.infos.adapter.WeekSnapHelper
import com.renvodex.android.te2.infos.analytics.InfoAnalytics
import com.renvodex.android.te2.infos.analytics.InfoAnalytics.InfoAnalyticsItem.ParkHours
import com.renvodex.te2.core.model.openinghours.DayHours
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalDate

class ParkHoursFragment : Fragment() {

    /**
     * Stays null until the day list's first global layout has run.
     */
    internal var dayAdapter: DayAdapter? = null
    private var hourAdapter: ParkHoursAdapter? = null

    /**
     * Assigned in onActivityCreated; any earlier read throws the lateinit exception.
     */
    internal lateinit var viewModel: ParkHoursViewModel

    companion object {
        const val TAG = "ParkHoursFragment"

        /**
         * Takes no arguments and puts nothing in a Bundle.
         */
        fun newInstance(): ParkHoursFragment {
            val fragment = ParkHoursFragment()

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.park_hours_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Calls the host activity's onAttachFragment on every resume, not only at attach time.
        activity?.onAttachFragment(this as Fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.days_recycler_view).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Ensure we call this only once
                    requireView().findViewById<RecyclerView>(R.id.days_recycler_view)?.let {
                        // Removing the listener first keeps the adapter and snap helper from being
                        // rebuilt on later layout passes.
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val adapterWidth = it.measuredWidth

                        // The width comes from measuredWidth, which is only filled after layout.
                        // The click callback passes the picked date straight to the view model.
                        dayAdapter = DayAdapter(view.context, it.measuredWidth) {
                            viewModel.dateChange(it)
                        }

                        var positionOfDate = 0
                        it.adapter = dayAdapter
                        it.layoutManager = LinearLayoutManager(this@ParkHoursFragment.context, LinearLayoutManager.HORIZONTAL, false)

                        // The callback result decides the arrows: the previous arrow is hidden
                        // when changeSelected returns true, and the next arrow when isLastWeek
                        // does; a null adapter counts as false.
                        val dateSnapHelper = WeekSnapHelper {
                            it.let {
                                requireView().findViewById<ImageView>(R.id.previous_week_selector).visibility = if
                                        (dayAdapter?.changeSelected(it) ?: false) View.INVISIBLE else View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.next_week_selector).visibility = if
                                        (dayAdapter?.isLastWeek(it) ?: false) View.INVISIBLE else View.VISIBLE
                            }
                        }

                        // A non-null attach result lets the adapter turn the view model's current
                        // date into a position; a null at either step falls back to 0.
                        positionOfDate = dateSnapHelper.attachToRecyclerView(it)?.let {
                            dayAdapter?.changeSelectedDate(viewModel.selectedDateLiveData.value)
                        }?: 0

                        (it.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionOfDate, 0)

                        // Position 0 is the start of the list, so there is no earlier week to go
                        // back to.
                        if (positionOfDate == 0) {
                            requireView().findViewById<ImageView>(R.id.previous_week_selector).visibility = View.INVISIBLE
                        } else {
                            requireView().findViewById<ImageView>(R.id.previous_week_selector).visibility = View.VISIBLE
                            dateSnapHelper.changeSnappedPosition(positionOfDate)
                        }

                    }
                }
            })
        }

        hourAdapter = ParkHoursAdapter(view.context)

        requireView().findViewById<RecyclerView>(R.id.hours_recycler_view).apply {
            adapter = hourAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.hours_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ParkHoursFragment.context)
        }

        // The arrows fling the day list horizontally at 1000 px/s. The snap helper settles the
        // list on a week, and its callback then resets the arrows.
        requireView().findViewById<ImageView>(R.id.previous_week_selector).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.days_recycler_view).apply {
                fling(-1000, 0)
            }
        }

        requireView().findViewById<ImageView>(R.id.next_week_selector).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.days_recycler_view).apply {
                fling(1000, 0)
            }
        }

        requireView().findViewById<TextView>(R.id.get_directions_link).setOnClickListener {
            InfoAnalytics.reportGetDirectionToParkTapped()
            // Builds a geo URI that searches for the encoded address. A null address gives an
            // empty query.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(viewModel.addressLiveData.value ?: "")))
            startActivity(intent)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment is not attached to an activity.
        activity!!.let {
            InfoAnalytics.sendInfoAnalyticsItem(it, ParkHours, InfoModule.getInstance().infoDataProvider.isInVenue,
                    InfoModule.getInstance().infoDataProvider.venueId)
        }

        viewModel = ViewModelProviders.of(requireActivity()).get(ParkHoursViewModel::class.java)

        // The observers are tied to viewLifecycleOwner, so they only receive updates while the
        // view exists, which the requireView calls inside them depend on.
        viewModel.selectedDateLiveData.observe(viewLifecycleOwner, selectedDateObserver)
        viewModel.daysHoursSelectedLiveData.observe(viewLifecycleOwner, dayHoursObserver)
        viewModel.addressLiveData.observe(viewLifecycleOwner, addressObserver)
    }

    private val addressObserver = Observer<String> { address ->
        requireView().findViewById<TextView>(R.id.address_description).apply {
            text = formatAddress(address)
        }
    }

    /**
     * Each new date first asks the view model to fetch hours, then shows the date in the headline.
     */
    private val selectedDateObserver = Observer<LocalDate> { date ->
        viewModel.fetchHoursData()
        requireView().findViewById<TextView>(R.id.headline_selected_date).apply {
            text = formatDate(date)
        }
    }

    private val dayHoursObserver = Observer<DayHours?> { dayHours ->
        hourAdapter?.setData(dayHours)
    }

    private fun ordinalOf(i: Int): String {
        // The modulo 100 check handles the 11–13 exception: 21 gives 21st, 112 gives 112th, and 3
        // gives 3rd.
        return when (i % 100) {
            11, 12, 13 -> i.toString() + "th"
            else -> i.toString() + when (i % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }

        }
    }

    private fun formatDate(date: LocalDate): String {
        // Asks the locale for its best month-name-plus-day pattern, so en-US gives something like
        // "July 4".
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd")
        var d = SimpleDateFormat(pattern, Locale.getDefault()).format(date.toDate())

        // English only: the day's digits are swapped for the ordinal, so "July 4" becomes "July
        // 4th".
        if (Locale.getDefault().language == "en") {
            val day = date.dayOfMonth
            d = d.replace(day.toString(), ordinalOf(day))
        }

        return d
    }

    private fun formatAddress(address: String?): String? {
        // A null or empty address shows this fixed text.
        if (address.isNullOrEmpty()) return "NO ADDRESS"

        val addressSections = address?.split(",")

        var addressStr = address

        addressSections?.apply {
            // Only an address with exactly three comma parts is reformatted, and only the second
            // part loses its leading spaces. For example, "1 Main St, Springfield, IL" passes "1
            // Main St", "Springfield" and " IL". Any other count returns the address unchanged.
            if (addressSections?.size == 3) {
                addressStr = getString(R.string.park_hour_address_formatted,
                        addressSections[0], addressSections[1].trimStart(), addressSections[2])
            }
        }
        return addressStr
    }

    /**
     * Sends today's date through the same path as a tap on a day. viewModel must already be
     * assigned.
     */
    fun setTodayDate() {
        val now = LocalDate.now()
        viewModel.dateChange(now)
    }
}
