/*
 * One labelled opening-hours entry with its status, display flag, link and schedule, mapped to
 * JSON through Moshi.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHours (

        @Json(name = "label") val label: String,

        @Json(name = "status") val status: String,

        @Json(name = "statusLabel") val statusLabel: String,

        @Json(name = "displaySchedule") val displaySchedule: Boolean,

        @Json(name = "url") val url: String,

        @Json(name = "schedule") val schedule: OpeningSchedule
) {
    /**
     * Exact, case-sensitive match, so "open" or "Open" makes this false, and any status other than
     * "OPEN" or "CLOSED" makes both checks false.
     */
    fun isOpen(): Boolean {
        return (status == "OPEN")
    }

    fun isClosed(): Boolean {
        return (status == "CLOSED")
    }
}
