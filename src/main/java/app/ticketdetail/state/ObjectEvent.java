/*
 * Exposes three distinct ObjectEvent constants. Nothing overrides equals, so each constant is
 * equal only to itself.
 */
package app.ticketdetail.state;

public final class ObjectEvent extends TicketDetailEvent {

    public static final ObjectEvent VARIANT_ONE = new ObjectEvent();
    public static final ObjectEvent VARIANT_TWO = new ObjectEvent();
    public static final ObjectEvent VARIANT_THREE = new ObjectEvent();
}
