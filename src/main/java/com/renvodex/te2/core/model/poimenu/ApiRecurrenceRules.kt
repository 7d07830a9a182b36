/*
 * Describes one entry of a schedule's recurrenceRules: an operation string, start and end time
 * strings, and a nested ApiRecurrence, all nullable.
 */
package com.renvodex.te2.core.model.poimenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiRecurrenceRules(
        @Json(name = "operation") val operation: String?,
        @Json(name = "startTime") val startTime: String?,
        @Json(name = "endTime") val endTime: String?,
        @Json(name = "recur") val recur: ApiRecurrence?
)
