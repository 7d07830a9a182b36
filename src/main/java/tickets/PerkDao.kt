package tickets

import ticket.models.PerkEntity

/** The stored perks of the wallet's passes (table perks). */
interface PerkDao {
    suspend fun insertPerks(perks: List<PerkEntity>)

    suspend fun clearAll()
}
