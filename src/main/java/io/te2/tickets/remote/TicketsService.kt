/*
 * Declares the Retrofit endpoints for tickets. Every method is a suspend call that returns a
 * Response, so a non-2xx reply arrives as a value rather than as an exception.
 */
package io.te2.tickets.remote

import io.te2.tickets.addTickets.AddTicketModel
import io.te2.tickets.addTickets.RegisterTicketResponse
import io.te2.tickets.addTickets.TicketRegistrationsBodyModel
import io.te2.tickets.deleteTicket.DeleteTicketModel
import io.te2.tickets.validation.ValidateTicketModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketsService {

    /**
     * Uses the same path as getTickets and differs only by the extra excludeTicketStates query.
     */
    @GET("/v2/tickets")
    suspend fun getTicketsFiltered(
            @Query("excludeTicketStates") ticketsStatesToExclude: String,
            @Query("placeIds") venueId: String
    ): Response<TicketsResponse>

    @GET("/v2/tickets")
    suspend fun getTickets(@Query("placeIds") venueId: String): Response<TicketsResponse>

    /**
     * addTicket, registerTicket and validateTicket all post to this one path. They differ only in
     * body type and in whether the reply body is read.
     */
    @POST("/v2/tickets/registrations")
    suspend fun addTicket(@Body model: AddTicketModel): Response<Unit>

    @POST("/v2/tickets/registrations")
    suspend fun registerTicket(@Body model: TicketRegistrationsBodyModel): Response<RegisterTicketResponse>

    @POST("/v2/tickets/registrations")
    suspend fun validateTicket(@Body model: ValidateTicketModel): Response<Unit>

    /**
     * Posts a new status for the ticket named in the path rather than sending an HTTP DELETE.
     */
    @POST("/v2/tickets/{ticketId}/statuses")
    suspend fun deleteTicket(@Path("ticketId") ticketId: String, @Body deleteTicketModel: DeleteTicketModel): Response<Unit>

}
