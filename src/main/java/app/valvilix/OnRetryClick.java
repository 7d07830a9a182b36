/*
 * Stateless action, shared through its single INSTANCE field.
 */
package app.valvilix;

public final class OnRetryClick extends ExpiredPassAction {

    public static final OnRetryClick INSTANCE = new OnRetryClick();
}
