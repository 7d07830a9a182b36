package app.upcomingevents;

public final class OnPageAction extends UpcomingEventsAction {
    /**
     * Three distinct instances with no fields; they compare only by identity.
     */
    public static final OnPageAction FIRST = new OnPageAction();
    public static final OnPageAction SECOND = new OnPageAction();
    public static final OnPageAction THIRD = new OnPageAction();
}
