package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Representation of returned event schedule data from Events2 server calls
 */
@JsonClass(generateAdapter = true)
data class EventSchedule2(
        @Json(name = "eventId")
        val eventId: String,
        @Json(name = "start")
        val start: Date,
        @Json(name = "end")
        val end: Date,
        @Json(name = "isFullDay")
        val isFullDay: Boolean
)
