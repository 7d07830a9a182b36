/*
 * Compares calendars by day only, ignoring time of day. Each check reads YEAR and DAY_OF_YEAR in
 * each calendar's own time zone, and the or-variants join the same-day test with a strict before
 * or after test.
 */
package com.renvodex.te2.core.extensions

import java.util.GregorianCalendar

fun GregorianCalendar.isSameDayOrAfter(day: GregorianCalendar): Boolean = this.isSameDayAs(day) || this.isAfterDay(day)

fun GregorianCalendar.isSameDayOrBefore(day: GregorianCalendar): Boolean = this.isSameDayAs(day) || this.isBeforeDay(day)

fun GregorianCalendar.isSameDayAs(day: GregorianCalendar): Boolean {
    return this[GregorianCalendar.YEAR] == day[GregorianCalendar.YEAR] &&
            this[GregorianCalendar.DAY_OF_YEAR] == day[GregorianCalendar.DAY_OF_YEAR]
}

fun GregorianCalendar.isBeforeDay(day: GregorianCalendar): Boolean {
    // The year decides first, so day 365 of one year counts as before day 1 of the next despite
    // the larger day number.
    if (this[GregorianCalendar.YEAR] < day[GregorianCalendar.YEAR]) return true
    if (this[GregorianCalendar.YEAR] == day[GregorianCalendar.YEAR]) return this[GregorianCalendar.DAY_OF_YEAR] < day[GregorianCalendar.DAY_OF_YEAR]
    return false
}

fun GregorianCalendar.isAfterDay(day: GregorianCalendar): Boolean {
    if (this[GregorianCalendar.YEAR] > day[GregorianCalendar.YEAR]) return true
    if (this[GregorianCalendar.YEAR] == day[GregorianCalendar.YEAR]) return this[GregorianCalendar.DAY_OF_YEAR] > day[GregorianCalendar.DAY_OF_YEAR]
    return false
}
