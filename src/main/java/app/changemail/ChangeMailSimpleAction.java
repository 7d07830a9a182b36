/*
 * Three separate singleton events with no fields; since equals is not overridden, handlers can
 * tell them apart only by reference.
 */
package app.changemail;

public final class ChangeMailSimpleAction extends ChangeMailEvent {

    public static final ChangeMailSimpleAction idleAction = new ChangeMailSimpleAction();

    public static final ChangeMailSimpleAction resetAction = new ChangeMailSimpleAction();

    public static final ChangeMailSimpleAction dismissAction = new ChangeMailSimpleAction();
}
