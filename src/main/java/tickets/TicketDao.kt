package tickets

import ticket.models.RecentlyAddedTicket

/** The recently added tickets (table recentlyAddedTickets); TicketRepository records them. */
interface TicketDao {
    suspend fun insertRecentlyAddedTicket(ticket: RecentlyAddedTicket)

    suspend fun insertRecentlyAddedTickets(tickets: List<RecentlyAddedTicket>)
}
