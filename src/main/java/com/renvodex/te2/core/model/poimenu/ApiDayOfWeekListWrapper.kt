/*
 * Decides whether the current weekday, taken in a given time zone, appears in a nullable list of
 * weekday names. The list must hold the exact uppercase constants below, and a missing list means
 * never available.
 */
package com.renvodex.te2.core.model.poimenu

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import java.util.TimeZone

class ApiDayOfWeekListWrapper(private val daysOfWeekList: List<String>?) {

    fun isAvailableToday(timeZone: TimeZone): Boolean {
        // A null list gives false, and an empty list also gives false through contains.
        daysOfWeekList ?: return false

        // Joda numbers days 1 for Monday through 7 for Sunday, read from the clock in the given
        // zone, so a Sunday evening in one zone can already be Monday in another.
        return when (LocalDateTime(DateTimeZone.forTimeZone(timeZone)).dayOfWeek) {
            1 -> daysOfWeekList.contains(MONDAY)
            2 -> daysOfWeekList.contains(TUESDAY)
            3 -> daysOfWeekList.contains(WEDNESDAY)
            4 -> daysOfWeekList.contains(THURSDAY)
            5 -> daysOfWeekList.contains(FRIDAY)
            6 -> daysOfWeekList.contains(SATURDAY)
            7 -> daysOfWeekList.contains(SUNDAY)
            else -> false
        }
    }

    companion object {
        const val MONDAY = "MONDAY"
        const val TUESDAY = "TUESDAY"
        const val WEDNESDAY = "WEDNESDAY"
        const val THURSDAY = "THURSDAY"
        const val FRIDAY = "FRIDAY"
        const val SATURDAY = "SATURDAY"
        const val SUNDAY = "SUNDAY"
    }
}
