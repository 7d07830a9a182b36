package app.profile.password;

/**
 * An event of the change-password screen, handed to its view model.
 */
public abstract class ChangePasswordEvent {
}
