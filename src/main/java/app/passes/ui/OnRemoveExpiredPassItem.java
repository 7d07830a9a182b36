/*
 * Event wrapping one Ticket. Two instances are equal when their tickets are equal under
 * Intrinsics.areEqual, which also counts two nulls as equal.
 */
package app.passes.ui;

import app.tickets2.Ticket;

public final class OnRemoveExpiredPassItem extends PassItemEvent {
    public final Ticket ticket;

    public OnRemoveExpiredPassItem(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRemoveExpiredPassItem)) {
            return false;
        }

        OnRemoveExpiredPassItem that = (OnRemoveExpiredPassItem) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticket, that.ticket)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null ticket: a null one throws NullPointerException here, although equals
        // accepts it.
        return this.ticket.hashCode();
    }

    @Override
    public final String toString() {
        return "OnRemoveExpiredPassItem(ticket=" + this.ticket + ")";
    }
}
