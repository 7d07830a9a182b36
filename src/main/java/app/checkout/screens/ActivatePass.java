/*
 * Action that carries one Ticket and compares by value: two ActivatePass objects are equal exactly
 * when their tickets are equal under areEqual, and hashCode returns the ticket's own hash, so
 * equal actions always hash alike.
 */
package app.checkout.screens;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class ActivatePass extends OrderSummaryAction {
    public final Ticket ticket;

    public ActivatePass(Ticket ticket) {
        this.ticket = ticket;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivatePass)) return false;
        ActivatePass otherPass = (ActivatePass) other;
        if (!Intrinsics.areEqual(this.ticket, otherPass.ticket)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticket.hashCode();
    }

    public final String toString() {
        return "ActivatePass(ticket=" + this.ticket + ")";
    }
}
