/*
 * Share request pairing a Ticket with a boolean flag. Both values take part in equality, so the
 * same ticket with the flag flipped is a different event.
 */
package app.ticketdetail.state;

import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

public final class OnShare extends TicketDetailEvent {
    public final boolean isBeldaVex;
    /**
     * Not null-checked in the constructor; equals tolerates null here, but hashCode does not.
     */
    public final Ticket ticket;

    public OnShare(boolean isBeldaVex, Ticket ticket) {
        this.isBeldaVex = isBeldaVex;
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnShare)) {
            return false;
        }
        OnShare onShare = (OnShare) other;
        // The flag is compared first, so a mismatch returns false without calling the ticket's
        // equals.
        return this.isBeldaVex == onShare.isBeldaVex && Intrinsics.areEqual(this.ticket, onShare.ticket);
    }

    @Override
    public final int hashCode() {
        // Worked example: isBeldaVex=true adds Boolean.hashCode(true)*31 = 1231*31 = 38161 to
        // the ticket hash.
        return this.ticket.hashCode() + Boolean.hashCode(this.isBeldaVex) * 31;
    }

    @Override
    public final String toString() {
        return "OnShare(isBeldaVex=" + this.isBeldaVex + ", ticket=" + this.ticket + ")";
    }
}
