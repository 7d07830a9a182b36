package app.verification;

/**
 * An event of the verification screen, handed to its view model.
 */
public abstract class VerificationEvent {
}
