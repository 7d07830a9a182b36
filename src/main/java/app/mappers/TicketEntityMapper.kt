package app.mappers

import app.tickets2.BeldaVexTypeParser
import app.tickets2.PerksStatusParser
import app.tickets2.Ticket
import app.tickets2.TicketAddon
import ticket.models.TicketAddonEntity
import ticket.models.TicketEntity

/**
 * A stored wallet ticket as the wallet shows it, with the add-ons stored for it (none when null).
 * TicketRepository.fetchTicket passes the chosen park's id; the stored row already holds what the ticket shows
 * of it (image and icon).
 */
fun TicketEntity.toUiModel(addons: List<TicketAddonEntity>?, parkId: String): Ticket = Ticket(
    id, name, category, PerksStatusParser.fromName(status), barcode, globalBarcodeId, expiresOn, lastUsed, chosenDate,
    type, location,
    addons.orEmpty().map { TicketAddon(it.addonId, it.type, it.name, it.ticketId, it.chosenDate, it.expireAt) },
    beldaVexType?.let { BeldaVexTypeParser.fromCode(it) }, beldaVexHolderName, beldaVexHolderPhoto,
    isBeldaVexActivated, "", image, icon, false, emptyList<Any>(), id, null, "", "", null, false,
    // the heading takes the ticket's default (bit 262144 of the defaulting constructor)
    262144,
)
