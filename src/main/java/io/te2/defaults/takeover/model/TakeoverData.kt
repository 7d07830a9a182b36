/*
 * Holds the parsed theme-schedule response; schedules are read from the JSON key
 * "scheduleInstances".
 */
package io.te2.defaults.takeover.model

import com.google.gson.annotations.SerializedName

data class TakeoverData(
        val themes: List<TakeoverTheme>?,
        @SerializedName("scheduleInstances")
        val schedules: List<TakeoverSchedule>?
)
