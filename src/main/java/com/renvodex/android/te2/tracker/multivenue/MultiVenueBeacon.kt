/*
 * Holds one beacon entry read from JSON: a UUID and its major values.
 */
package com.renvodex.android.te2.tracker.multivenue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MultiVenueBeacon {
    internal var majors: IntArray? = null
    internal var uuid: String? = null
}
