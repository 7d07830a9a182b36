/*
 * Builds a horizontal strip of days, one item per date. The strip runs from the Sunday that starts
 * the current week to the Saturday that closes the Sunday-start week holding the date 120 days
 * ahead, so it always holds whole weeks. Each item is a seventh of the given width, so one week
 * fills the view. One selected position is kept in lastSelectedPosition. changeSelected,
 * changeSelectedDate and item clicks set it, report the chosen date through onDateSelected and
 * rebind every item; onBindViewHolder then styles each day as selected, enabled or disabled
 * (past).
 */
package com.renvodex.android.te2.infos.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.android.te2.infos.R
import java.util.ArrayList
import java.util.Locale
import kotlin.ranges.ClosedRange
import org.joda.time.LocalDate

class DayAdapter(private val context: Context,
                 private val recyclerWidth: Int,
                 private val onDateSelected: (LocalDate) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val daysMutableList: MutableList<LocalDate> = ArrayList()
    /**
     * Read-only view of the same list, used for every lookup; only init adds dates to
     * daysMutableList.
     */
    private val daysList: List<LocalDate> = daysMutableList
    /**
     * Adapter position of the highlighted day, or NOT_SELECTED_POSITION, which is also what
     * indexOf returns for a date not in the list.
     */
    private var lastSelectedPosition = NOT_SELECTED_POSITION
    /**
     * Sunday that opens the final week; isLastWeek compares against it.
     */
    private var startOfLastWeek: LocalDate
    /**
     * Every past/future decision uses this value, but assigning it later does not rebuild the list
     * made in init.
     */
    var today: LocalDate = LocalDate.now()

    init {

        val firstDayOfActualWeek = getFirstDayWeek(today)

        // The calendar covers about 120 days, ending on the last Saturday of that span
        var lastDayOnCalendar = when (today.plusDays(120).dayOfWeek().get()) {
            // Joda numbers Monday 1 to Sunday 7, and withMaximumValue gives the Sunday ending that
            // ISO week, so minus one day is the Saturday of the Sunday-start week. If today+120 is
            // a Sunday, that would give the day before it, so the next day is used and the result
            // is today+126. Example: today+120 on a Wednesday gives the Saturday three days after
            // it.
            7 ->
                today.plusDays(121).dayOfWeek().withMaximumValue().minusDays(1)
            else ->
                today.plusDays(120).dayOfWeek().withMaximumValue().minusDays(1)
        }

        // lastDayOnCalendar is a Saturday; its ISO Monday is five days earlier, so this is the
        // Sunday six days before it.
        startOfLastWeek = lastDayOnCalendar.dayOfWeek().withMinimumValue().minusDays(1)

        // Uses the iterator below with both ends included, so the list length is a multiple of
        // seven.
        for (date in firstDayOfActualWeek..lastDayOnCalendar) {
            daysMutableList.add(date)
        }
    }

    /**
     * Lets a for loop walk a LocalDate range one day at a time.
     */
    private operator fun ClosedRange<LocalDate>.iterator(): Iterator<LocalDate> {
        return object : Iterator<LocalDate> {
            private var next = this@iterator.start
            private val finalElement = this@iterator.endInclusive
            /**
             * A range whose start is after its end yields no dates.
             */
            private var hasNext = !next.isAfter(this@iterator.endInclusive)

            override fun hasNext(): Boolean = hasNext

            override fun next(): LocalDate {
                val value = next
                // Ends on equality with the last date, so that date is returned once and then
                // iteration stops.
                if (value == finalElement) {
                    hasNext = false
                } else {
                    next = next.plusDays(1)
                }
                return value
            }
        }
    }

    /**
     * Works on the Sunday opening the week at position. If that Sunday is after today it is
     * selected and false is returned; otherwise today is selected and true is returned. Example:
     * today a Wednesday, position on next Thursday selects next Sunday.
     */
    fun changeSelected(position: Int): Boolean {
        var flag: Boolean
        val day = getFirstDayWeek(daysList[position])
        if (day > today) {
            lastSelectedPosition = daysList.indexOf(day)
            onDateSelected(day)
            flag = false
        } else {
            lastSelectedPosition = daysList.indexOf(today)
            onDateSelected(today)
            flag = true
        }
        notifyDataSetChanged()
        return flag
    }

    /**
     * Null means the current date. A date today or later is selected as given, an earlier one
     * selects today; a date beyond the list gives -1 and so no highlight. The return value is the
     * position of the Sunday starting the requested date's week, or -1 when that week is not in
     * the list.
     */
    fun changeSelectedDate(date: LocalDate?) : Int {
        val day: LocalDate = date ?: LocalDate.now()
        val selectedDate = getFirstDayWeek(day)
        if (day >= today) {
            lastSelectedPosition = daysList.indexOf(day)
            onDateSelected(day)
        } else {
            lastSelectedPosition = daysList.indexOf(today)
            onDateSelected(today)
        }
        notifyDataSetChanged()
        return daysList.indexOf(selectedDate)
    }

    // Weeks start on Sunday
    private fun getFirstDayWeek(day: LocalDate): LocalDate = when {
        // Returns the Sunday on or before day: the ISO Monday minus one day, or day itself when it
        // is a Sunday.
        day.dayOfWeek().get() != 7 -> {
            day.dayOfWeek().withMinimumValue().minusDays(1)
        }
        else -> {
            day
        }
    }

    fun isLastWeek(position: Int): Boolean {
        // True only for dates strictly after startOfLastWeek, that is Monday to Saturday of the
        // final week.
        val day = daysList[position]
        return day > startOfLastWeek
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dayItem = LayoutInflater.from(context).inflate(R.layout.park_days_items, parent, false)
        // Integer division, e.g. 1080 / 7 = 154 px per item, leaving 2 px.
        dayItem.layoutParams.width = recyclerWidth / VIEWS_COUNT_TO_DISPLAY
        return DayViewHolder(dayItem)
    }

    override fun getItemCount(): Int {
        return daysList.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DayViewHolder) {
            val date = daysList[position]
            holder.bind(date)
            // Order matters: the stored selection wins, then future dates are enabled and past
            // ones disabled; today is highlighted only while nothing is selected, otherwise it
            // reaches the else branch and is enabled.
            when {
                position == lastSelectedPosition -> {
                    holder.selected()
                }
                date > today -> {
                    enableItem(date, holder)
                }
                date < today -> {
                    holder.disable()
                }
                date == today && lastSelectedPosition == NOT_SELECTED_POSITION -> {
                    holder.selected()
                }
                else -> {
                    enableItem(date, holder)
                }
            }
        }
    }

    private fun enableItem(date: LocalDate, holder: DayViewHolder) {
        holder.enable()
        holder.itemLayout.setOnClickListener {
            // Reads the position at click time rather than bind time, so it matches the holder's
            // current binding.
            lastSelectedPosition = holder.adapterPosition
            onDateSelected(date)
            notifyDataSetChanged()
        }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayWeek: TextView = itemView.findViewById(R.id.day_of_week)
        var dayMonth: TextView = itemView.findViewById(R.id.day_of_month)
        var itemLayout: ConstraintLayout = itemView.findViewById(R.id.park_hours_item_layout)
        fun bind(day: LocalDate) {
            val dayOfWeek = day.dayOfWeek()
            val dayOfMonth = day.dayOfMonth
            // First character of the localized day name, e.g. "M" for Monday in English.
            dayWeek.text = dayOfWeek.getAsText(Locale.getDefault())[0].toString()
            dayMonth.text = dayOfMonth.toString()
            // Clears a listener left by an earlier binding of this recycled holder; only
            // enableItem sets a working one, so selected and past days ignore clicks.
            itemLayout.setOnClickListener {}
        }

        fun selected() {
            dayMonth.setBackgroundResource(R.drawable.circle_selected)

            val value = TypedValue()
            // With a null context, value.data stays 0 and is still used as the text color.
            itemView.context?.theme?.resolveAttribute(R.attr.textSecondary, value, true)
            val textColor = value.data

            dayMonth.setTextColor(textColor)
            dayMonth.alpha = 1f
        }

        fun disable() {
            dayMonth.setBackgroundResource(R.drawable.circle_disable)

            val value = TypedValue()
            itemView.context?.theme?.resolveAttribute(R.attr.textPrimary, value, true)
            val textColor = value.data

            dayMonth.setTextColor(textColor)
            // Half opacity marks past days.
            dayMonth.alpha = 0.5f
        }

        fun enable() {
            dayMonth.setBackgroundResource(R.drawable.circle_border)
            val value = TypedValue()
            itemView.context?.theme?.resolveAttribute(R.attr.colorAccent, value, true)
            val textColor = value.data
            dayMonth.setTextColor(textColor)
            dayMonth.alpha = 1f
        }
    }

    companion object {
        const val VIEWS_COUNT_TO_DISPLAY = 7
        const val NOT_SELECTED_POSITION = -1
    }

}
