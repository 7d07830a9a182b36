/*
 * Holds three separately built, field-less TicketEvent instances, exposed as first, second and
 * third.
 */
package app.ticket;

public final class TicketEventNone extends TicketEvent {
    public static final TicketEventNone first = new TicketEventNone();
    public static final TicketEventNone second = new TicketEventNone();
    public static final TicketEventNone third = new TicketEventNone();
}
