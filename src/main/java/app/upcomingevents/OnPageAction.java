/*
 * Three shared page actions with no fields and no equals override, so they differ by identity
 * alone and compare with ==.
 */
package app.upcomingevents;

public final class OnPageAction extends UpcomingEventsAction {
    public static final OnPageAction ShowDatePicker = new OnPageAction();
    public static final OnPageAction HideDatePicker = new OnPageAction();
    public static final OnPageAction ResetDate = new OnPageAction();
}
