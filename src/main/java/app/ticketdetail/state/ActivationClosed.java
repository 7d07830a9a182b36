/*
 * Stateless event with one shared INSTANCE. Any two ActivationClosed objects compare equal, so
 * they all hash to the same fixed constant and print as "ActivationClosed".
 */
package app.ticketdetail.state;

public final class ActivationClosed extends TicketDetailEvent {

    public static final ActivationClosed INSTANCE = new ActivationClosed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivationClosed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1801836543;
    }

    @Override
    public final String toString() {
        return "ActivationClosed";
    }
}
