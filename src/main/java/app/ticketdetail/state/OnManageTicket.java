/*
 * Event wrapping a single Ticket. Equality and hash come from that ticket, so events built from
 * equal tickets are interchangeable in comparisons and hashed collections.
 */
package app.ticketdetail.state;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class OnManageTicket extends TicketDetailEvent {

    public final Ticket ticket;

    public OnManageTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnManageTicket)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticket, ((OnManageTicket) other).ticket);
    }

    @Override
    public final int hashCode() {
        // The constructor stores ticket without a check, so a null ticket throws here.
        return this.ticket.hashCode();
    }

    @Override
    public final String toString() {
        return "OnManageTicket(ticket=" + this.ticket + ")";
    }
}
