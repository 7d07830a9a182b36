/*
 * Pairs a TicketsConfig with a TicketServerConfig and builds the tickets repository from the
 * server config. The static instance must be set through initialize before anything reads it, and
 * each call to initialize replaces it.
 */
package io.te2.tickets

import io.te2.tickets.config.TicketServerConfig

class TicketsModule private constructor(val ticketsConfig: TicketsConfig,
                                        private val ticketServerConfig: TicketServerConfig) {

    /**
     * The lazy delegate defers TicketsRepository.getInstance until the repository is first read,
     * either directly or through refreshTickets.
     */
    val ticketsRepository: TicketsRepository by lazy {
        TicketsRepository
                .getInstance(ticketServerConfig)
    }

    fun refreshTickets() {
        ticketsRepository.refreshTickets()
    }

    fun changeVenue(venueId: String) {
        ticketsConfig.venueId = venueId
    }

    companion object {
        lateinit var instance: TicketsModule

        fun initialize(ticketsConfig: TicketsConfig,
                       ticketServerConfig: TicketServerConfig): TicketsModule {
            val ticketModule = TicketsModule(ticketsConfig = ticketsConfig,
                    ticketServerConfig = ticketServerConfig)
            instance = ticketModule
            return ticketModule
        }
    }
}
