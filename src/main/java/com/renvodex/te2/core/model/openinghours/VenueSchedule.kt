/*
 * Describes a venue schedule through three parts: a date range given as start and end strings, a
 * weekly table of day hours, and optional overrides. The range strings are parsed again through
 * DateUtil.dateFormat on every access. isWithinSchedule tests a date against that range, getDay
 * picks the weekday entry, and getLatestHour combines the week and its overrides into one hour.
 */
package com.renvodex.te2.core.model.openinghours

import com.renvodex.te2.core.util.DateUtil
import com.squareup.moshi.JsonClass

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
class VenueSchedule {
    var start: String? = null
    var end: String? = null

    var dayOfWeek: Week? = null
        set(value) {
            field = value
        }

    var overrides: List<Override>? = null
        set(value) {
            field = value
        }

    private val startDate: Date
        get() {
            return try {
                // start must be set, or the !! throws. An unparseable string is logged and treated
                // as the current time, which moves the start of the range to now.
                val date = DateUtil.dateFormat.parse(start!!)
                date
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
        }

    private val endDate: Date
        get() {
            try {
                val date = DateUtil.dateFormat.parse(end!!)
                // This pushes the end one day later, so any time on the parsed end day still falls
                // before endDate. For example, an end that parses to midnight becomes the
                // following midnight.
                date.time = date.time + MILLISECONDS_IN_ONE_HOUR * 24
                return date
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

    /**
     * Both bounds are exclusive, so a date exactly equal to startDate counts as outside. Each call
     * parses both strings again.
     */
    fun isWithinSchedule(date: Date) = date.after(startDate) && date.before(endDate)

    /**
     * Calculates the latest hour that this venue is open, starting from [currentLatestHour].
     *
     * The hour is first updated from the standard week schedule in [dayOfWeek], then passed through
     * every override in turn, so that a later closing time from any override is kept rather than
     * only the first one encountered.
     */
    fun getLatestHour(currentLatestHour: Int): Int {
        var currentLatestHour = currentLatestHour
        val w = dayOfWeek
        // dayOfWeek must be set before this is called; a null week throws here.
        currentLatestHour = w!!.getLatestHour(currentLatestHour)
        if (overrides != null) {
            for (o in overrides!!) {
                currentLatestHour = o.getLatestHour(currentLatestHour)
            }
        }
        return currentLatestHour
    }

    fun getDay(date: Date): Day? {
        val w = dayOfWeek
        val dayName =
            SimpleDateFormat("EEEE", Locale.ENGLISH).format(date)
        if (dayName != null) {
            when (dayName) {
                "Saturday" -> return w!!.saturday
                "Monday" -> return w!!.monday
                "Sunday" -> return w!!.sunday
                "Wednesday" -> return w!!.wednesday
                "Tuesday" -> return w!!.tuesday
                "Thursday" -> return w!!.thursday
                "Friday" -> return w!!.friday
            }
        }
        return null
    }

    companion object {
        private val MILLISECONDS_IN_ONE_SECOND: Long = 1000
        private val MILLISECONDS_IN_ONE_MINUTE: Long = 1000 * 60
        private val MILLISECONDS_IN_ONE_HOUR: Long = MILLISECONDS_IN_ONE_MINUTE * 60
    }
}
