package tickets

import ticket.models.PerkEntity

/** The stored perks of the wallet's passes (table perks); written from TicketRepository. */
interface PerkDao {
    suspend fun insertPerks(perks: List<PerkEntity>)

    suspend fun clearAll()
}
