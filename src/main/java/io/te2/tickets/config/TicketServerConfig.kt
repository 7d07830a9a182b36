/*
 * Holds one shared ticket-server configuration: app id, database, service, the ticket states to
 * leave out, and a version taken from the app id.
 */
package io.te2.tickets.config

import com.renvodex.te2.core.db.AppDatabase

import io.te2.tickets.remote.TicketsService

class TicketServerConfig private constructor(
        var appId: String = "",
        var appDatabase: AppDatabase,
        var ticketsService: TicketsService,
        val ticketsStatesToExclude: Set<String> = setOf("EXPIRED", "REVOKED", "HIDDEN")) {

    var version: String = ""

    companion object {
        private var singleton: TicketServerConfig? = null

        fun getInstance(appId: String, appDatabase: AppDatabase, ticketsService: TicketsService, showExpiredTickets: Boolean): TicketServerConfig {
            // Only the first call builds the instance; later calls return it unchanged and ignore
            // their arguments, including showExpiredTickets.
            if (singleton == null) {
                val excludedStates = mutableSetOf("REVOKED", "HIDDEN")
                if (!showExpiredTickets) {
                    excludedStates.add("EXPIRED")
                }
                singleton = TicketServerConfig(appId, appDatabase, ticketsService, excludedStates.toSet())
            }

            return singleton!!
        }
    }

    init {
        // version is the part after "_" in appId when appId has exactly two parts
        val arr = appId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        version = if (arr.size == 2) arr[1] else this.appId
    }
}
