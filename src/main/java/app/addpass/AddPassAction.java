package app.addpass;

/**
 * Base type of the add-pass form's actions.
 */
public abstract class AddPassAction {
}
