/*
 * Declares three shared CalendarAction instances, a CalendarEvent subclass with no fields of its
 * own.
 */
package app.calendar;

public final class CalendarAction extends CalendarEvent {
    public static final CalendarAction instance2 = new CalendarAction();
    public static final CalendarAction instance = new CalendarAction();
    public static final CalendarAction instance3 = new CalendarAction();
}
