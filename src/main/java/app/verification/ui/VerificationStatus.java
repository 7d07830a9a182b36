/*
 * Two shared instances, pending and confirmed, of a field-less event, compared by identity.
 */
package app.verification.ui;

public final class VerificationStatus extends ResetPasswordVerificationEvent {
    public static final VerificationStatus pending = new VerificationStatus();
    public static final VerificationStatus confirmed = new VerificationStatus();
}
