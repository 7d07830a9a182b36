package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

/**
 * One named detail of the venue; its value is whatever JSON the back end gives.
 */
@JsonClass(generateAdapter = true)
class VenueDetail {
    var description: String? = null
    var id: String? = null
    var label: String? = null
    var value: Any? = null

    /** The value read as a string detail (`{"names": ...}`), or null when it has another form. */
    val valueVenueDetailString: ValueVenueDetailString?
        get() = ((value as? Map<*, *>)?.get("names") as? String)?.let { ValueVenueDetailString(it) }
}
