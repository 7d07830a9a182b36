/*
 * Holds one opening period as a start and an end local date-time, read from the JSON keys start
 * and end.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class OpeningSchedule(
    @Json(name = "start") val start: LocalDateTime,
    @Json(name = "end") val end: LocalDateTime
)
