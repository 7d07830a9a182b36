/*
 * Top-level Events2 payload: events and schedules are required, while the featured and trending
 * lists may be null.
 */
package com.renvodex.android.te2.events.events2.rest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Events2ApiResponse(
        val events: List<Event2>,
        val schedules: List<EventSchedule2>,
        val featuredEvents: List<PartialEvent2>?,
        val trendingEvents: List<PartialEvent2>?
)
