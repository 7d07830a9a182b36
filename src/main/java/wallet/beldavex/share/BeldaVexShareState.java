/*
 * Immutable state for sharing one ticket: an optional Ticket object, the required ticket id and a
 * skipMessage flag. equals, hashCode and toString each use all three fields, so two states are
 * interchangeable whenever their tickets, ids and flags are equal.
 */
package wallet.beldavex.share;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class BeldaVexShareState {

    /**
     * May be null; equals treats two null tickets as equal, and hashCode counts a null ticket as
     * 0.
     */
    public final Ticket ticket;
    public final String ticketId;
    public final boolean skipMessage;

    public BeldaVexShareState(Ticket ticket, String ticketId, boolean skipMessage) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticket = ticket;
        this.ticketId = ticketId;
        this.skipMessage = skipMessage;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeldaVexShareState)) {
            return false;
        }
        BeldaVexShareState other = (BeldaVexShareState) obj;
        if (!Intrinsics.areEqual(this.ticket, other.ticket)) {
            return false;
        }
        return Intrinsics.areEqual(this.ticketId, other.ticketId) && this.skipMessage == other.skipMessage;
    }

    @Override
    public final int hashCode() {
        Ticket header = this.ticket;
        int position = 0;
        if (header != null) {
            position = header.hashCode();
        }
        // The ticket hash times 31 seeds the fold of the id, and the flag's hash is added last.
        return Boolean.hashCode(this.skipMessage) + strings.HashUtils.hash(this.ticketId, position * 31, 31);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BeldaVexShareState(ticket=");
        sb.append(this.ticket);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", skipMessage=");
        return strings.HashUtils.appendField(sb, this.skipMessage, ")");
    }
}
