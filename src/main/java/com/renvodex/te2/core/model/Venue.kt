/*
 * Venue model keyed by a required id, with optional properties that start as null, apart from
 * gmtOffset (0) and timeZone (empty string), whose types cannot hold null.
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Venue(val id: String) {
    var account: Account? = null
    var brandId: String? = null
    var currencyCode: Currency? = null
    var defaultMapId: String? = null
    var details: List<VenueDetail>? = null
    var geofences: List<GeoFence>? = null
    var gmtOffset: Int = 0
    var hours: Hours? = null
    var images: List<Image>? = null
    var location: VenueLocation? = null
    var mailingAddress: String? = null
    var messages: Map<String, String>? = null
    var name: String? = null
    var units: String? = null
    var timeZone: String = ""
}
