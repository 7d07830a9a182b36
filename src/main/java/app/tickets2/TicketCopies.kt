package app.tickets2

/** The ticket with its status changed (TicketAddonLoader's copy); every other field is kept (all mask bits but 8). */
fun Ticket.copy(status: PerksStatus?): Ticket =
    Ticket.copy(this, null, status, null, null, null, null, null, null, false, 0x3FFFFFFF and 8.inv())
