/*
 * Wraps a Date in a GregorianCalendar, either in a given time zone or in the default one, so
 * calendar fields read later reflect that zone.
 */
package com.renvodex.te2.core.extensions

import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

fun Date.toTimeZonedGregorianCalendar(timeZone: TimeZone): GregorianCalendar {
    val gregorianCalendar = GregorianCalendar(timeZone)
    gregorianCalendar.time = this
    return gregorianCalendar
}

fun Date.toDeviceTimeZoneGregorieanCalendar(): GregorianCalendar {
    val gregorianCalendar = GregorianCalendar()
    gregorianCalendar.time = this
    return gregorianCalendar
}
