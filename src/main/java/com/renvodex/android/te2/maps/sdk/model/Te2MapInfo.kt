/*
 * Holds one map entry from the maps configuration.
 */
package com.renvodex.android.te2.maps.sdk.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * Model object provided by the Maps JSON configuration
 */
@JsonClass(generateAdapter = true)
class Te2MapInfo(
        val mapId: String,
        versions: List<Te2MapInfoVersion>,
        @field:SerializedName("default")
        val default: Boolean
) {
    /**
     * Copies the given list, so later changes to the caller's list do not reach this one.
     */
    val versions: List<Te2MapInfoVersion> = ArrayList<Te2MapInfoVersion>(versions)
}
