package app.tickets

import app.contract.CacheExpiryProvider as ContentRepository
import javax.inject.Inject

class TicketListFetcher @Inject constructor(
    private val service: ContentRepository
) {
    // Any failure falls back to an empty list
    suspend fun fetchTicketsSafely() =
        runCatching {
            // Fetch tickets from the service
            service.getTickets()
        }.getOrDefault(emptyList())
}
