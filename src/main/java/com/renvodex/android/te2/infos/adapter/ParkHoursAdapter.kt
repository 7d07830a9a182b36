/*
 * Shows up to five text rows, each describing one opening-hours entry for the day passed to
 * setData. setData replaces the list and rebinds; onBindViewHolder turns each entry into a
 * formatted string, and a null entry produces the not-available message.
 */
package com.renvodex.android.te2.infos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.infos.R
import com.renvodex.te2.core.model.openinghours.DayHours
import com.renvodex.te2.core.model.openinghours.OpeningHours
import java.util.ArrayList

class ParkHoursAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setData is called, so nothing shows before then.
     */
    private var openingHoursList: List<OpeningHours?> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dayItem = LayoutInflater.from(context).inflate(R.layout.park_hours_items, parent, false)
        return ParkHoursViewHolder(dayItem)
    }

    override fun getItemCount(): Int {
        return openingHoursList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParkHoursViewHolder) {
            val openingHours = openingHoursList[position]
            val hoursMessage = validateHour(openingHours)
            holder.bind(hoursMessage)
        }
    }

    /**
     * Null entries come from setData's placeholder or from nulls in the supplied list, and render
     * as not-available text.
     */
    private fun validateHour(openingHours: OpeningHours?) = if (openingHours != null) {
        displayOpeningHours(openingHours)
    } else {
        context.getString(R.string.park_hour_not_available)
    }

    /**
     * The second format argument is "start - end" in TIME_FORMAT_PATTERN, e.g. "9:00 AM - 5:30
     * PM", only when the entry both shows its schedule and is open; otherwise it is the entry's
     * statusLabel.
     */
    private fun displayOpeningHours(openingHours: OpeningHours) =
        context.getString(R.string.park_hour_available,
            openingHours.label,
            "${if (openingHours.displaySchedule && openingHours.isOpen()) {
                val openingSchedule = openingHours.schedule
                "${openingSchedule.start.toString(TIME_FORMAT_PATTERN)} - ${openingSchedule.end.toString(
                    TIME_FORMAT_PATTERN)}"
            } else {
                openingHours.statusLabel}}")

    fun setData(dayHours: DayHours?) {
        val dayHoursList = dayHours?.hours
        // A null or empty hours list becomes a single null item so one not-available row still
        // shows; otherwise at most the first MAX_NUMBER_OF_HOURS entries are kept.
        openingHoursList = if (!dayHoursList.isNullOrEmpty()) {
            dayHoursList.take(MAX_NUMBER_OF_HOURS)
        } else {
            mutableListOf<OpeningHours?>().apply { add(null) }
        }
        notifyDataSetChanged()
    }

    class ParkHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var openingHoursView: TextView = itemView.findViewById(R.id.openingHours)
        fun bind(hours: String) {
            openingHoursView.text = hours
        }
    }

    companion object {
        private const val TIME_FORMAT_PATTERN = "h:mm a"
        private const val MAX_NUMBER_OF_HOURS = 5
    }
}
