/*
 * TicketEvent wrapping one Ticket object; equality and hash delegate to that Ticket's own equals
 * and hashCode.
 */
package app.ticket;

import app.tickets2.Ticket;

import kotlin.jvm.internal.Intrinsics;

public final class OnRemoveTicket extends TicketEvent {
    public final Ticket ticket;

    public OnRemoveTicket(Ticket ticket) {
        // A null ticket is rejected here, so hashCode can call ticket.hashCode() without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.ticket = ticket;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRemoveTicket)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.ticket, ((OnRemoveTicket) other).ticket)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.ticket.hashCode();
    }

    public final String toString() {
        // String concatenation prints the Ticket through its toString.
        return "OnRemoveTicket(ticket=" + this.ticket + ")";
    }
}
