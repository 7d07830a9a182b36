/*
 * Moshi-mapped JSON object with two required, non-null fields: entitlementsState and
 * processingMode.
 */
package io.te2.tickets.addTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterTicketResponse(
    val entitlementsState: EntitlementsState,
    val processingMode: ProcessingMode
)
