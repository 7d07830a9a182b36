/*
 * Holds one cached composable lambda wrapping CalendarIconContent.INSTANCE, built once when this
 * class is initialized.
 */
package app.upcomingevents;

import composelambda.CachedComposableLambda;
import composelambda.ComposableLambdas;

public abstract class CalendarIconHolder {
    public static final CachedComposableLambda calendarIcon;

    static {
        CalendarIconContent content = CalendarIconContent.INSTANCE;
        Object lambdas = ComposableLambdas.INSTANCE;
        calendarIcon = new CachedComposableLambda(content, false, -1393409584);
    }
}
