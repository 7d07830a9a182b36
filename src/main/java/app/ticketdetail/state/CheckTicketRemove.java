/*
 * Event carrying one Ticket and handing equality, hashing and printing to it. Two events are equal
 * exactly when their tickets are equal under areEqual.
 */
package app.ticketdetail.state;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class CheckTicketRemove extends TicketDetailEvent {
    public final Ticket ticket;

    public CheckTicketRemove(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckTicketRemove)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticket, ((CheckTicketRemove) other).ticket);
    }

    @Override
    public final int hashCode() {
        // There is no null guard, so a null ticket makes this throw, although equals would accept
        // it.
        return this.ticket.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckTicketRemove(ticket=" + this.ticket + ")";
    }
}
