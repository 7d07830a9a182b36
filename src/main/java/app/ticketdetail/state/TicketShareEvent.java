/*
 * Base type for share events. ShareTicketHandler accepts only its ShareContentEvent subclass and
 * throws on any other.
 */
package app.ticketdetail.state;

public abstract class TicketShareEvent {
}
