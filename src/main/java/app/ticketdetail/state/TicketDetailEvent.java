/*
 * Common base type for detail-screen events. It declares no members, so each subclass defines its
 * own equality.
 */
package app.ticketdetail.state;

public abstract class TicketDetailEvent {
}
