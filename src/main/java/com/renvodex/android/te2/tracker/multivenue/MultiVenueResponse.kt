/*
 * Holds the nullable list of places read from the places key.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiVenueResponse {
    internal var places: List<MultiVenuePlace>? = null
}
