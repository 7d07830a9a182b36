/*
 * Binds a list of POI events to RecyclerView rows, each showing a title, a main image and a
 * schedule tag. Callers pass the events and the venue time zone through setData. Each bind stores
 * the event in the row's tag. The adapter is the click listener for every row, so onClick reads
 * that tag back and forwards the event's id and title to the OnItemClickListener. The tag text is
 * the current or next schedule entry, formatted in the venue time zone.
 */
package com.renvodex.android.te2.maps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.PoiEvent
import com.renvodex.android.te2.maps.poi.PoiEventSchedule
import com.renvodex.android.te2.maps.poi.getCurrentPartialScheduleOrNext
import com.renvodex.android.te2.maps.util.DateStringUtil
import com.renvodex.te2.core.CustomTagView2
import com.renvodex.te2.core.model.Image2
import com.renvodex.te2.core.util.ImageUtils

import java.util.Calendar
import java.util.TimeZone

class PoiAssociatedEventsAdapter(private val context: Context, listener: OnItemClickListener) :
        RecyclerView.Adapter<PoiAssociatedEventsAdapter.EventsViewHolder>(), View.OnClickListener {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced as a whole by setData; the positions passed to onBindViewHolder index into this
     * list.
     */
    private var items: List<PoiEvent> = emptyList()
    /**
     * Null until setData runs; it is used for both the calendar date and the start and end clock
     * times.
     */
    private var venueTimeZone: TimeZone? = null
    private var onItemClickListener: OnItemClickListener = listener

    /**
     * Only swaps the fields and does not notify the RecyclerView, so rows change only once the
     * caller signals a data change.
     */
    fun setData(items: List<PoiEvent>, venueTimeZone: TimeZone) {
        this.items = items
        this.venueTimeZone = venueTimeZone
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
        val view = inflater.inflate(R.layout.associated_event_to_poi_item, parent, false)
        // The adapter itself handles clicks for all rows and relies on the tag set during binding
        // to know which event was tapped.
        view.setOnClickListener(this)
        return EventsViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: EventsViewHolder, position: Int) {
        val event = items[position]
        // onClick reads this back to find the tapped event.
        viewHolder.itemView.tag = event
        viewHolder.title.text = event.title
        getMainImageUrl(event.images)?.let { imageUrl ->
            ImageUtils.loadImage(context, imageUrl, viewHolder.image, R.drawable.ic_noimage_hero)
        } ?: run {
            // With no main image, an empty URL is loaded with the same placeholder drawable.
            ImageUtils.loadImage(context, "", viewHolder.image, R.drawable.ic_noimage_hero)
        }
        viewHolder.tag.visibility = View.VISIBLE
        // Made visible on every bind, even when the schedule text comes back empty.
        viewHolder.tag.setValue(getTimeString(event.schedules))
    }

    override fun onClick(v: View?) {
        val tag = v?.tag

        // Views with any other tag, or none, are ignored; a null title is sent as an empty string.
        if (tag is PoiEvent) {
            onItemClickListener.onClick(tag.id, tag.title ?: "")
        }
    }

    private fun getMainImageUrl(images: List<Image2>?): String? {
        // Picks the first image flagged as main and builds its full URL; the result is null when
        // the list is null or has no main image.
        return images?.firstOrNull { image -> image.isTypeMain() }?.buildFullUrl()
    }

    private fun getTimeString(schedules: List<PoiEventSchedule>?): String {
        //Get schedule and format times
        context.apply {
            val am = getString(R.string.am)
            val pm = getString(R.string.pm)
            // The returns inside let leave getTimeString itself; with null schedules or no current
            // or next entry, the result is an empty string.
            schedules?.getCurrentPartialScheduleOrNext()?.let { partialSchedule ->
                val cal = Calendar.getInstance()
                cal.timeZone = venueTimeZone
                val date = DateStringUtil.getStringForDate(this, cal, partialSchedule.start, DateStringUtil.Mode.LOCAL)
                val startTime = DateStringUtil.getLocalTime(venueTimeZone, partialSchedule.start, am, pm)
                val endTime = DateStringUtil.getLocalTime(venueTimeZone, partialSchedule.end, am, pm)
                // When the formatted start and end times are identical, the row shows the date
                // with the all-day string. Otherwise it shows the date followed by the start and
                // end times joined by a dash, with am and pm suffixes taken from string resources.
                return if (startTime == endTime) {
                    "$date, ${getString(R.string.all_day)}"
                } else {
                    "$date, $startTime - $endTime"
                }
            }
            return ""
        }
    }

    /**
     * Looks up the image, title and tag views once per inflated row.
     */
    class EventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.associated_poi_event_list_item_iv)
        var title: TextView = itemView.findViewById(R.id.associated_poi_event_list_item_title_tv)
        var tag: CustomTagView2 = itemView.findViewById(R.id.associated_poi_tag_one)
    }

    interface OnItemClickListener {
        fun onClick(eventId: String, eventTitle: String)
    }
}
