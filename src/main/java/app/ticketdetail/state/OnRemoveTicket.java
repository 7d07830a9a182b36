/*
 * Event identified only by a ticket id string. Two events are equal when their ids are equal, and
 * hashCode is the id's own String hash.
 */
package app.ticketdetail.state;

import kotlin.jvm.internal.Intrinsics;
public final class OnRemoveTicket extends TicketDetailEvent {
    public final String ticketId;

    public OnRemoveTicket(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRemoveTicket)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticketId, ((OnRemoveTicket) other).ticketId);
    }

    @Override
    public final int hashCode() {
        // A null ticketId is stored without a check and makes this throw, while equals would still
        // accept it.
        return this.ticketId.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnRemoveTicket(ticketId="), this.ticketId, ")");
    }
}
