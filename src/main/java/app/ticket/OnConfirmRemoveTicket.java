/*
 * TicketEvent that carries a single ticket id string and is compared, hashed and printed by that
 * id alone.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

public final class OnConfirmRemoveTicket extends TicketEvent {
    public final String ticketId;

    /**
     * No null check here, but hashCode dereferences ticketId, so the id must be non-null for
     * hashing.
     */
    public OnConfirmRemoveTicket(String ticketId) {
        this.ticketId = ticketId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnConfirmRemoveTicket)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, ((OnConfirmRemoveTicket) other).ticketId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    public final String toString() {
        // Prints as OnConfirmRemoveTicket(ticketId=...).
        return strings.HashUtils.appendField(new StringBuilder("OnConfirmRemoveTicket(ticketId="), this.ticketId, ")");
    }
}
