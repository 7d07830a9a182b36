/*
 * Model holding a single names string, empty by default.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueVenueDetailString(
        var names: String = ""
)
