/*
 * Action with no data, so one shared INSTANCE serves every use.
 */
package app.valvilix;

public final class OnBackClick extends ExpiredPassAction {

    public static final OnBackClick INSTANCE = new OnBackClick();
}
