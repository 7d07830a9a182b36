/*
 * One scheduled window during which the theme with the matching themeId applies.
 */
package io.te2.defaults.takeover.model

import java.util.Date

data class TakeoverSchedule(
        val themeId: String,
        val start: Date,
        val end: Date
)
