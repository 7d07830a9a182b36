/*
 * Data-free action held in a single shared INSTANCE object.
 */
package app.valvilix;

public final class OnDismissClick extends ExpiredPassAction {

    public static final OnDismissClick INSTANCE = new OnDismissClick();
}
