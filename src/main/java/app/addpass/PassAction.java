package app.addpass;

/**
 * Base type of the add-pass screen's camera actions.
 */
public abstract class PassAction {
}
