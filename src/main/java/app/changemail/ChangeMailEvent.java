package app.changemail;

/**
 * An event of the change-email screen, handed to its view model.
 */
public abstract class ChangeMailEvent {
}
