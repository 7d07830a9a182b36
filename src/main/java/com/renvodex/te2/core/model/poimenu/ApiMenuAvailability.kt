/*
 * Moshi-mapped availability record for a menu. It holds an id, display content, a list of weekday
 * names and begin and end time strings, all nullable. These match the inputs that the day-of-week
 * and time-window wrappers take.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The class is open so ApiMenuSchedule can extend it. Every property is nullable, so absent JSON
 * keys end up null.
 */
@JsonClass(generateAdapter = true)
open class ApiMenuAvailability(
    @Json(name = "id") val id: String?,
    @Json(name = "content") val content: ApiMenuAvailabilityContent?,
    @Json(name = "daysOfWeekAvailable") val daysOfWeekAvailable: List<String>?,
    @Json(name = "beginningOfAvailability") val beginningOfAvailability: String?,
    @Json(name = "endOfAvailability") val endOfAvailability: String?
)

// Always builds a plain ApiMenuAvailability, even when called on a subclass.
fun ApiMenuAvailability.copy(
    id: String? = this.id,
    content: ApiMenuAvailabilityContent? = this.content,
    daysOfWeekAvailable: List<String>? = this.daysOfWeekAvailable,
    beginningOfAvailability: String? = this.beginningOfAvailability,
    endOfAvailability: String? = this.endOfAvailability
): ApiMenuAvailability = ApiMenuAvailability(id, content, daysOfWeekAvailable,
    beginningOfAvailability, endOfAvailability)
