/*
 * Two data-free EventDetailsAction singletons, dismiss and favoriteClick, told apart only by
 * reference identity.
 */
package app.event;

public final class EventDetailsNoArgAction extends EventDetailsAction {
    public static final EventDetailsNoArgAction dismiss;
    public static final EventDetailsNoArgAction favoriteClick;

    static {
        dismiss = new EventDetailsNoArgAction();
        favoriteClick = new EventDetailsNoArgAction();
    }
}
