/*
 * UpcomingEventsAction with no data, shared through one INSTANCE.
 */
package app.upcomingevents;

public final class OnDismissClick extends UpcomingEventsAction {
    public static final OnDismissClick INSTANCE = new OnDismissClick();
}
