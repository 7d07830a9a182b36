/*
 * Lists the entitlement states read from JSON, with each @Json name matching its constant's own
 * name, and Moshi generates no adapter class for it.
 */
package io.te2.tickets.addTickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EntitlementsState {
    @Json(name = "EXISTS")
    EXISTS,

    @Json(name = "CREATING")
    CREATING,

    @Json(name = "INELIGIBLE")
    INELIGIBLE,

    @Json(name = "USED")
    USED,

    @Json(name = "UNKNOWN")
    UNKNOWN
}
