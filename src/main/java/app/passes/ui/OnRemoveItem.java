/*
 * Event carrying the Ticket to remove. Equality and hashing depend only on that ticket, so two
 * events for equal tickets are interchangeable.
 */
package app.passes.ui;

import app.tickets2.Ticket;

public final class OnRemoveItem extends PassItemEvent {
    public final Ticket ticket;

    public OnRemoveItem(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRemoveItem)) {
            return false;
        }

        OnRemoveItem that = (OnRemoveItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticket, that.ticket)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // No null guard: a null ticket makes hashCode throw, while equals and toString still work.
        return this.ticket.hashCode();
    }

    @Override
    public final String toString() {
        return "OnRemoveItem(ticket=" + this.ticket + ")";
    }
}
