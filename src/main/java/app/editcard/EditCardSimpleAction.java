/*
 * Two separate field-less actions, submit and cancel, compared only by reference.
 */
package app.editcard;

public final class EditCardSimpleAction extends EditCardAction {

    public static final EditCardSimpleAction submitAction = new EditCardSimpleAction();

    public static final EditCardSimpleAction cancelAction = new EditCardSimpleAction();
}
