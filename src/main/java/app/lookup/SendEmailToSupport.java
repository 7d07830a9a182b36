/*
 * Lookup action asking to email support at the given address. It rejects a null email and
 * compares, hashes and prints by that email alone.
 */
package app.lookup;

import kotlin.jvm.internal.Intrinsics;

public final class SendEmailToSupport extends LookupAction {
    public final String email;

    public SendEmailToSupport(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEmailToSupport)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((SendEmailToSupport) other).email);
    }

    public final int hashCode() {
        return this.email.hashCode();
    }

    public final String toString() {
        // Prints as SendEmailToSupport(email=...) through HashUtils.appendField.
        return strings.HashUtils.appendField(new StringBuilder("SendEmailToSupport(email="), this.email, ")");
    }
}
