package app.ticket;

/**
 * Base type of the ticket details' events.
 */
public abstract class TicketEvent {
}
