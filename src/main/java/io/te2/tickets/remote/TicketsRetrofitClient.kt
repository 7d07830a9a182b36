/*
 * Wraps TicketsService so each ticket request runs on Dispatchers.IO and returns the raw Retrofit
 * Response. Nothing here checks the status code or maps the body, so callers must read
 * isSuccessful and the body themselves. The class keeps no state beyond the service passed in.
 */
package io.te2.tickets.remote

import io.te2.tickets.addTickets.AddTicketModel
import io.te2.tickets.deleteTicket.DeleteTicketModel
import io.te2.tickets.validation.ValidateTicketModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class TicketsRetrofitClient(private val ticketsService: TicketsService) {

    suspend fun addTickets(addTicketModel: AddTicketModel): Response<Unit> {
        return withContext(Dispatchers.IO) {
            ticketsService.addTicket(addTicketModel)
        }
    }

    suspend fun validateTickets(validateTicketModel: ValidateTicketModel): Response<Unit> {
        return withContext(Dispatchers.IO) {
            ticketsService.validateTicket(validateTicketModel)
        }
    }

    suspend fun deleteTicket(
        ticketId: String,
        deleteTicketModel: DeleteTicketModel
    ): Response<Unit> {
            return withContext(Dispatchers.IO) {
                ticketsService.deleteTicket(ticketId, deleteTicketModel)
            }
    }

    suspend fun getTickets(
        ticketsStatesToExclude: String?,
        venueId: String
    ) : Response<TicketsResponse> {
        return  withContext(Dispatchers.IO) {
                // A null exclusion string and an empty one both take the unfiltered call. For
                // example, "" sends only placeIds, while a non-empty value also adds
                // excludeTicketStates.
                if (!ticketsStatesToExclude.isNullOrEmpty()) {
                    ticketsService.getTicketsFiltered(ticketsStatesToExclude, venueId)
                }

                else {
                    ticketsService.getTickets(venueId)
                }

        }
    }

}
