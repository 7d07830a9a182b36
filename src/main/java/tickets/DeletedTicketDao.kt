package tickets

import kotlinx.coroutines.flow.Flow
import ticket.models.DeletedTicketEntity

/** The tickets that the user deleted (table deletedTickets); TicketRepository records and observes them. */
interface DeletedTicketDao {
    fun getDeletedTickets(): Flow<List<DeletedTicketEntity>>

    suspend fun insertDeletedTicket(ticket: DeletedTicketEntity)
}
