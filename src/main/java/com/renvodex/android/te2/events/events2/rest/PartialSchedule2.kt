/*
 * Holds one schedule instance: a start date, an end date and a full-day flag, mapped to JSON keys
 * of the same names.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PartialSchedule2(
    @Json(name = "start") val start: Date,
    @Json(name = "end") val end: Date,
    @Json(name = "isFullDay") val isFullDay: Boolean
)
