package tickets

import ticket.models.TicketEntity

/** The wallet's stored tickets (table walletTickets); TicketRepository stores and reads them. */
interface WalletDao {
    suspend fun findByTicketId(ticketId: String): TicketEntity?

    suspend fun insertTickets(tickets: List<TicketEntity>)

    suspend fun clearAll()
}
