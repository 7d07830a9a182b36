/*
 * Holds an order identifier and an email as an immutable value pair.
 */
package io.te2.tickets.addTickets

data class AddTicketModel (
    val orderId: String,
    val email: String
)
