package tickets

import ticket.models.RecentlyAddedTicket

/** The recently added tickets (table recentlyAddedTickets); written from TicketRepository, which records them. */
interface TicketDao {
    suspend fun insertRecentlyAddedTicket(ticket: RecentlyAddedTicket)

    suspend fun insertRecentlyAddedTickets(tickets: List<RecentlyAddedTicket>)
}
