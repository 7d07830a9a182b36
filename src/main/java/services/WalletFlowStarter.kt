package services

import repository.WalletRepository

/**
 * Refreshes the wallet's stored tickets (for PassesAndTicketsViewModel): a forced refresh clears
 * the stored tickets first, then the passes' tickets are fetched and stored again.
 */
class WalletFlowStarter(private val repository: WalletRepository) {
    suspend fun refreshTickets(forceRefresh: Boolean) {
        if (forceRefresh) repository.refreshCache()
        repository.saveTickets(repository.fetchEntitlements().flatMap { it.tickets.filterIsInstance<app.tickets2.Ticket>() })
    }
}
