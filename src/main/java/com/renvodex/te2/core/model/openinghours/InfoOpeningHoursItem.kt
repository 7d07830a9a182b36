/*
 * Detail item carrying a promotion type, a facility and a list of venue schedules, and deriving
 * the latest hour across those schedules.
 */
package com.renvodex.te2.core.model.openinghours

import com.renvodex.te2.core.model.InfoDetailItem

import kotlin.annotation.AnnotationRetention

class InfoOpeningHoursItem : InfoDetailItem() {

    var promotionType: String? = null
    var facility: String? = null
    var venueSchedule: List<VenueSchedule>? = null

    @Retention(AnnotationRetention.SOURCE)
    annotation class OpenStatus

    /**
     * Passes the running value through each schedule's getLatestHour in list order, so an empty
     * list yields -1 and a null venueSchedule throws.
     */
    val latestHour: Int
        get() {
            var latestHour = -1
            venueSchedule!!.forEach { dailySchedule -> latestHour = dailySchedule.getLatestHour(latestHour) }
            return latestHour
        }

    companion object {
        const val STATUS_OPEN = "open"
        const val STATUS_CLOSED = "closed"
    }
}
