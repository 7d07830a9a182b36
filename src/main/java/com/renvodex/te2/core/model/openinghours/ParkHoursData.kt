/*
 * Top-level model for park hours: a list of per-day hours under the key days.
 */
package com.renvodex.te2.core.model.openinghours

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkHoursData(
    @Json(name = "days") val days: List<DayHours>
)
