/*
 * Stateless detail-screen event with one shared INSTANCE. equals treats every ActivateTicket as
 * equal, hashCode returns a fixed constant and toString returns the class name.
 */
package app.ticketdetail.state;

public final class ActivateTicket extends TicketDetailEvent {

    public static final ActivateTicket INSTANCE = new ActivateTicket();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivateTicket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -806758530;
    }

    @Override
    public final String toString() {
        return "ActivateTicket";
    }
}
