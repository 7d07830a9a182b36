/*
 * Schedule variant of menu availability that adds a display name, description, value and
 * recurrence rules. The shared fields are forwarded to the parent. The parent's content is always
 * a fresh ApiMenuAvailabilityContent with empty name and description, never read from JSON.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, daysOfWeekAvailable and the two time strings are plain parameters here, kept only in the
 * parent's properties.
 */
@JsonClass(generateAdapter = true)
class ApiMenuSchedule(
    @Json(name = "id") id: String?,
    @Json(name = "daysOfWeekAvailable") daysOfWeekAvailable: List<String>?,
    @Json(name = "beginningOfAvailability") beginningOfAvailability: String?,
    @Json(name = "endOfAvailability") endOfAvailability: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "recurrenceRules") val recurrenceRules: List<ApiRecurrenceRules>?
) : ApiMenuAvailability(id, ApiMenuAvailabilityContent(), daysOfWeekAvailable, 
    beginningOfAvailability, endOfAvailability)
