package io.te2.tickets.remote

import com.renvodex.te2.core.tickets.entity.Te2Ticket

/** The body of GET /v2/tickets: the customer's tickets, or null when the back end sends none. */
data class TicketsResponse(
    val tickets: List<Te2Ticket>?
)
