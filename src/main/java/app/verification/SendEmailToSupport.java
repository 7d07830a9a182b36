/*
 * Support effect naming an address to email. SupportEffectHandler makes it the sole recipient of a
 * mailto: send intent with a subject taken from resources. Equality and hash use the email string
 * only, and the constructor rejects null.
 */
package app.verification;

import kotlin.jvm.internal.Intrinsics;

public final class SendEmailToSupport extends SupportEffect {
    public final String email;

    public SendEmailToSupport(String email) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEmailToSupport)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, ((SendEmailToSupport) other).email)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.email.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("SendEmailToSupport(email="), this.email, ")");
    }
}
