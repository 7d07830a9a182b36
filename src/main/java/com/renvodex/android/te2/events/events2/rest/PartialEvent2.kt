/*
 * Holds an event identifier and its list of schedule instances, mapped to JSON keys of the same
 * names.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialEvent2(
    @Json(name = "eventId") val eventId: String,
    @Json(name = "scheduleInstances") val scheduleInstances: List<PartialSchedule2>
)
