/*
 * Carries the target string and the extra pairs for an email action. Both must be non-null, and
 * both take part in equality and hashing.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SendEmail extends ContactIntentAction {

    public final String email;

    public final List extras;

    public SendEmail(String email, List extras) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.email = email;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEmail)) {
            return false;
        }
        SendEmail sendEmail = (SendEmail) other;
        return Intrinsics.areEqual(this.email, sendEmail.email) && Intrinsics.areEqual(this.extras, sendEmail.extras);
    }

    @Override
    public final int hashCode() {
        // The hash is the extras hash plus 31 times the email hash. With hashes of 5 and 2, the
        // result is 67. Equal objects always agree because equals checks the same two fields.
        return this.extras.hashCode() + (this.email.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SendEmail(email=" + this.email + ", extras=" + this.extras + ")";
    }
}
