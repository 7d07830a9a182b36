/*
 * Sign-in event carrying the email text; the constructor rejects null, and equality and the hash
 * code depend only on the email.
 */
package signin;

import kotlin.jvm.internal.Intrinsics;

public final class EmailChanged extends SignInEvent {
    public final String email;

    public EmailChanged(String email) {
        // A null email fails here, so the field is never null and hashCode cannot hit a null.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailChanged)) {
            return false;
        }
        EmailChanged emailChanged = (EmailChanged) other;
        if (!Intrinsics.areEqual(this.email, emailChanged.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the event name followed by the email in parentheses.
        return strings.HashUtils.appendField(new StringBuilder("OnEmailChanged(email="), this.email, ")");
    }
}
