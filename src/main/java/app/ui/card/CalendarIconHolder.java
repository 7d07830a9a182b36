package app.ui.card;

import d2.a_2;
import d2.b_2;

/**
 * Holds the calendar icon lambda wrapper, created once when the class loads.
 */
public abstract class CalendarIconHolder {
    public static final a_2 calendarIconLambda;

    static {
        CalendarIconContent calendarIconContent = CalendarIconContent.instance;
        Object composableLambdas = b_2.a;
        calendarIconLambda = new a_2(calendarIconContent, false, 1428534341);
    }
}
