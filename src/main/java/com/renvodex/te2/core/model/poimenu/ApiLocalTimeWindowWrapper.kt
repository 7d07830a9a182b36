/*
 * Tells whether the current instant lies strictly between two "HH:mm:ss" times, each placed on
 * today's date in a given time zone. Each bound is turned into a Date by parseTodayTime and
 * compared with now. A missing bound means unavailable.
 */
package com.renvodex.te2.core.model.poimenu

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class ApiLocalTimeWindowWrapper(
    private val beginningOfAvailability: String?,
    private val endOfAvailability: String?
) {

    fun isNowInTimeWindow(timeZone: TimeZone): Boolean {
        beginningOfAvailability ?: return false
        endOfAvailability ?: return false

        val now = Date()
        val beginningDate = parseTodayTime(beginningOfAvailability, timeZone)
        val endOfAvailabilityDate = parseTodayTime(endOfAvailability, timeZone)

        // Both ends are exclusive, so a time exactly on a bound gives false. A window crossing
        // midnight, such as 22:00:00 to 02:00:00, puts the end before the start and is always
        // false.
        return now.after(beginningDate) && now.before(endOfAvailabilityDate)
    }

    companion object {
        // Parses "HH:mm:ss" into today's date at that time in the given time zone.
        private fun parseTodayTime(time: String, timeZone: TimeZone): Date {
            // Fewer than three parts throws IndexOutOfBoundsException, a non-numeric part throws
            // NumberFormatException, and any parts after the third are ignored.
            val (hours, minutes, seconds) = time.split(":").map { it.toInt() }
            // The calendar starts at the current moment in the zone, so the date is today there,
            // and milliseconds keep the current value.
            val calendarInstance = GregorianCalendar(timeZone).apply {
                set(Calendar.HOUR_OF_DAY, hours)
                set(Calendar.MINUTE, minutes)
                set(Calendar.SECOND, seconds)
            }
            return calendarInstance.time
        }
    }
}
