package app.calendar;

/**
 * Base type of the calendar's events.
 */
public abstract class CalendarEvent {
}
