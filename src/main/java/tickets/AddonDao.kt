package tickets

import ticket.models.TicketAddonEntity

/** The stored add-ons of the wallet's tickets (table ticketAddons). */
interface AddonDao {
    suspend fun insertAddons(addons: List<TicketAddonEntity>)
}
