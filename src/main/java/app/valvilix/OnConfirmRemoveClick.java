/*
 * Action carrying no data, exposed as one shared INSTANCE singleton.
 */
package app.valvilix;

public final class OnConfirmRemoveClick extends ExpiredPassAction {

    public static final OnConfirmRemoveClick INSTANCE = new OnConfirmRemoveClick();
}
