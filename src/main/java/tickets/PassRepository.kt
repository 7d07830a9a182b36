package tickets

import app.tickets2.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.WalletRepository
import services.WalletFlowStarter

/**
 * The passes' tickets by type, as the ticket details read them (on the wallet's repository): `refresh` stores the passes' tickets again, as the pass list's
 * refresh does; `getTicketsForTypeFlow` gives the passes' tickets of a type (the route's `ticketType`, the ticket's
 * type in lower case: "season", "daily", ...; "" for all).
 */
class PassRepository(private val repository: WalletRepository) {

    suspend fun refresh() = WalletFlowStarter(repository).refreshTickets(forceRefresh = false)

    fun getTicketsForTypeFlow(type: String): Flow<List<Ticket>> = flow {
        val tickets = repository.fetchEntitlements().flatMap { it.tickets.filterIsInstance<Ticket>() }
        emit(tickets.filter { type.isEmpty() || it.type?.lowercase() == type })
    }
}
