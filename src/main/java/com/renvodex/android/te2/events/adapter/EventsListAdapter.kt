/*
 * Shows events in a RecyclerView, one row each, with an image, a title and up to two tags for time
 * and location. setData replaces the list and redraws every row. setNewSelectedDate only changes
 * the date read on later binds. onBindViewHolder stores each event as its row's tag, so the one
 * shared onClick can pass that event's id and title to the listener. The time text comes from the
 * schedule covering the selected date, falling back to the event's current-or-next schedule, and
 * is formatted in the venue time zone.
 */
package com.renvodex.android.te2.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.R
import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.android.te2.events.events2.rest.EventSchedule2
import com.renvodex.android.te2.events.util.DateStringUtil
import com.renvodex.te2.core.CustomTagView2
import com.renvodex.te2.core.extensions.isSameDayOrAfter
import com.renvodex.te2.core.extensions.isSameDayOrBefore
import com.renvodex.te2.core.extensions.toDeviceTimeZoneGregorieanCalendar
import com.renvodex.te2.core.extensions.toTimeZonedGregorianCalendar
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.glide.GlideRequests
import com.renvodex.te2.core.util.ImageUtils
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class EventsListAdapter(private val context: Context, listener: OnItemClickListener, private var selectedDate: Date?) : RecyclerView.Adapter<EventsListAdapter.ViewHolder>(), View.OnClickListener {

    private var onItemClickListener: OnItemClickListener = listener
    private var eventItems: List<CompleteEvent> = ArrayList()
    private var glide: GlideRequests = GlideApp.with(context)
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    fun setData(data: List<CompleteEvent>) {
        eventItems = data
        notifyDataSetChanged()
    }

    fun setNewSelectedDate(newSelectedDate: Date?) {
        // Nothing is notified here, so rows show the new date only when they are next bound, for
        // example after setData.
        selectedDate = newSelectedDate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.event_list_item_2, parent, false)
        view.setOnClickListener(this)
        return ViewHolder(view)
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder is reused
     * only for the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onClick(v: View?) {
        // The tag is set in onBindViewHolder, and a view whose tag is not a CompleteEvent is
        // ignored.
        val tag = v?.getTag()
        if (tag is CompleteEvent) {
            // A null title reaches the listener as an empty string.
            onItemClickListener.onClick(tag.id, tag.title.orEmpty())
        }
    }


    override fun getItemCount() = eventItems.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = eventItems[position]
        holder.itemView.tag = item
        // A null sticker URL still triggers a load, with an empty URL and the same placeholder
        // drawable.
        item.stickerImageUrl?.let { ImageUtils.loadImage(context, it, holder.ivImage, R.drawable.ic_noimage) }
                ?: ImageUtils.loadImage(context, "", holder.ivImage, R.drawable.ic_noimage)
        holder.tvTitle.text = item.title
        // This restores the percent read from the inflated layout, undoing a 1f left by setTagView
        // on an earlier bind of this holder.
        val params = holder.guideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = holder.guidePercent
        holder.guideline.layoutParams = params
        setTagView(holder.tagOne, getTimeString(item), holder.guideline)
        setTagView(holder.tagTwo, getLocationString(item), holder.guideline)
    }

    private fun setTagView(tagView: CustomTagView2, text: String?, guideline: Guideline) {
        // Null and empty text both hide the tag.
        if (text != null && text.isNotEmpty()) {
            tagView.setValue(text)
            tagView.visibility = View.VISIBLE
        } else {
            tagView.visibility = View.GONE
            // Once a tag is hidden, the guideline sits at 100% until the next bind restores the
            // value from the layout.
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = 1f
            guideline.layoutParams = params
        }
    }

    /**
     * Chooses a schedule in two steps: the first one covering the selected date, otherwise
     * event.getCurrentScheduleOrNext. A full-day schedule shows the all-day string. A schedule
     * starting before the reference instant shows only its end time in the ends-at string, while
     * any other shows "start - end". For example, a schedule starting on the 3rd with the 5th
     * selected shows the ends-at form.
     */
    private fun getTimeString(event: CompleteEvent): String {
        val am = context.getString(R.string.am)
        val pm = context.getString(R.string.pm)
        var timeString: String? = null
        val timeZone = Events2Module.currentVenueTimeZone
        selectedDate?.let { date ->
            getNextDisplaySchedule(event, date, timeZone)?.let {
                timeString = if (it.isFullDay) context.getString(R.string.event_schedule_all_day)
                else {
                    val s = DateStringUtil.getLocalTime(timeZone, it.start, am, pm)
                    val e = DateStringUtil.getLocalTime(timeZone, it.end, am, pm)
                    if (it.start.before(date)) context.getString(R.string.event_schedule_ends_at, e)
                    else "$s - $e"
                }
            }
        }
        // A schedule covering the selected date wins, and the fallback below runs only when none
        // matched or no date is selected.
        if (timeString != null) return timeString ?: ""

        event.getCurrentScheduleOrNext?.let {
            timeString = if (it.isFullDay) context.getString(R.string.event_schedule_all_day)
            else {
                val s = DateStringUtil.getLocalTime(timeZone, it.start, am, pm)
                val e = DateStringUtil.getLocalTime(timeZone, it.end, am, pm)
                // Start of today is taken in Joda's default time zone, not the venue zone used for
                // formatting.
                val today = DateTime().withTimeAtStartOfDay().toDate()
                if (it.start.before(today)) context.getString(R.string.event_schedule_ends_at, e)
                else "$s - $e"
            }
        }
       // Returns empty when there is no schedule to show, which hides the time tag.
       return timeString ?: ""
    }

    /**
     * Returns the first schedule, in list order, passing both day checks. The selected date is
     * converted in the device time zone, while start and end use the venue zone. Null schedules
     * give null.
     */
    private fun getNextDisplaySchedule(event: CompleteEvent, dateSelected: Date, timeZone: TimeZone): EventSchedule2? {
        val deviceTimeData = dateSelected.toDeviceTimeZoneGregorieanCalendar()
        event.schedules?.forEach {
            val startTime = it.start.toTimeZonedGregorianCalendar(timeZone)
            val endTime = it.end.toTimeZonedGregorianCalendar(timeZone)
            if (deviceTimeData.isSameDayOrAfter(startTime) && deviceTimeData.isSameDayOrBefore(endTime)) {
                return it
            }
        }
        return null
    }

    private fun getLocationString(event: CompleteEvent): String {
        val poiList = event.poiList
        // A null poiList gives empty text, which hides the tag. More than one POI shows the
        // multiple-locations string, and zero or one shows locationName, or empty if it is null.
        val data = when {
            poiList == null -> null
            poiList.size > 1 -> context.getString(R.string.event_location_multiple)
            else -> event.locationName ?: ""
        }
        return data.orEmpty()
    }


    interface OnItemClickListener {
        fun onClick(eventId: String, eventTitle: String)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivImage: ImageView = itemView.findViewById(R.id.event_list_item_iv)
        var tvTitle: TextView = itemView.findViewById(R.id.event_list_item_title_tv)
        var tagOne: CustomTagView2 = itemView.findViewById(R.id.tag_one)
        var tagTwo: CustomTagView2 = itemView.findViewById(R.id.tag_two)
        var guideline: Guideline = itemView.findViewById(R.id.guideline)
        /**
         * Read once at creation, before any bind can move the guideline, so onBindViewHolder can
         * always reset it.
         */
        val guidePercent: Float = (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent

    }

    companion object {
        private const val TAG = "EventsListAdapter"
    }

}
