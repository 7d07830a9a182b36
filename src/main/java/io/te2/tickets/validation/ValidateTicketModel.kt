/*
 * Carries the barcode string that validateTicket sends to the tickets repository.
 */
package io.te2.tickets.validation

data class ValidateTicketModel(
    val barcode: String
)
