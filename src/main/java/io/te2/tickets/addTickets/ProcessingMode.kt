/*
 * Lists the processing modes read from JSON, with each @Json name matching its constant, and
 * generateAdapter false means Moshi generates no adapter class here.
 */
package io.te2.tickets.addTickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProcessingMode {
    @Json(name = "PROCESS_BARCODE")
    PROCESS_BARCODE,

    @Json(name = "PROCESS_ORDER")
    PROCESS_ORDER,

    @Json(name = "PROCESS_EXISTING")
    PROCESS_EXISTING,

    @Json(name = "PROCESS_UNKNOWN")
    PROCESS_UNKNOWN
}
