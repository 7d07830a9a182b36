/*
 * Action with two separate singletons, SELECT_ALL and DESELECT_ALL, told apart only by reference.
 */
package app.valvilix;

public final class OnSelectAllToggle extends ExpiredPassAction {

    public static final OnSelectAllToggle SELECT_ALL = new OnSelectAllToggle();

    public static final OnSelectAllToggle DESELECT_ALL = new OnSelectAllToggle();
}
