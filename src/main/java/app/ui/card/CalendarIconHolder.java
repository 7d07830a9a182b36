/*
 * Builds one composable lambda when the class loads, wrapping CalendarIconContent under a fixed
 * key so callers can place the calendar icon.
 */
package app.ui.card;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import d2.b_2;

public abstract class CalendarIconHolder {
    public static final ComposableLambdaImpl calendarIconLambda;

    static {
        CalendarIconContent calendarIconContent = CalendarIconContent.instance;
        Object composableLambdas = b_2.a;
        calendarIconLambda = new ComposableLambdaImpl(1428534341, false, calendarIconContent);
    }
}
