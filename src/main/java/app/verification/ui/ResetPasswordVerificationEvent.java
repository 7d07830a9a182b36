package app.verification.ui;

/**
 * An event of the reset-password verification screen, handed to its view model.
 */
public abstract class ResetPasswordVerificationEvent {
}
