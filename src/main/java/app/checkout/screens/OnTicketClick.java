/*
 * Action wrapping a single Ticket with value semantics: equals defers to ticket equality through
 * areEqual, hashCode is the ticket's hash, and toString embeds the ticket's own text.
 */
package app.checkout.screens;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class OnTicketClick extends OrderSummaryAction {
    public final Ticket ticket;

    public OnTicketClick(Ticket ticket) {
        this.ticket = ticket;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnTicketClick)) return false;
        OnTicketClick otherAction = (OnTicketClick) other;
        if (!Intrinsics.areEqual(this.ticket, otherAction.ticket)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticket.hashCode();
    }

    public final String toString() {
        return "OnTicketClick(ticket=" + this.ticket + ")";
    }
}
