/*
 * Seven fixed event instances with no fields, so equality is identity and each is compared by
 * reference. The resend button sends Choice4.
 */
package app.verification;

public final class VerificationChoice extends VerificationEvent {
    public static final VerificationChoice Choice1 = new VerificationChoice();
    public static final VerificationChoice Choice2 = new VerificationChoice();
    public static final VerificationChoice Choice3 = new VerificationChoice();
    public static final VerificationChoice Choice4 = new VerificationChoice();
    public static final VerificationChoice Choice5 = new VerificationChoice();
    public static final VerificationChoice Choice6 = new VerificationChoice();
    public static final VerificationChoice Choice7 = new VerificationChoice();
}
