package app.resetpassword;

/**
 * An event of the reset-password (new password) screen, handed to its view model.
 */
public abstract class ResetPasswordUpdateEvent {
}
