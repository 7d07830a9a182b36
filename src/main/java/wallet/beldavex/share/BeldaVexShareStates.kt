package wallet.beldavex.share

import app.tickets2.Ticket

/** The state with the given fields changed, as the view model's updates write it. */
fun BeldaVexShareState.copy(
    ticket: Ticket? = this.ticket,
    ticketId: String = this.ticketId,
    skipMessage: Boolean = this.skipMessage,
) = BeldaVexShareState(ticket, ticketId, skipMessage)
