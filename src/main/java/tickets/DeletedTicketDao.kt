package tickets

import kotlinx.coroutines.flow.Flow
import ticket.models.DeletedTicketEntity

/** The tickets that the user deleted (table deletedTickets); written from TicketRepository, which observes them. */
interface DeletedTicketDao {
    fun getDeletedTickets(): Flow<List<DeletedTicketEntity>>
}
