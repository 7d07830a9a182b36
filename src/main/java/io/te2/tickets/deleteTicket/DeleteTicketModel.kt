/*
 * Holds the status value sent with a ticket delete request.
 */
package io.te2.tickets.deleteTicket

data class DeleteTicketModel(val status : String)
