package signin;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying the latest email text; two events are equal only when their email strings are
 * equal.
 */
public final class EmailChanged extends SignInEvent {
    public final String email;

    /**
     * Throws at once on a null email, so equals, hashCode and toString never meet a null field.
     */
    public EmailChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "email");
        this.email = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailChanged)) {
            return false;
        }
        EmailChanged emailChanged = (EmailChanged) obj;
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
        return strings.HashUtils.appendField(new StringBuilder("OnEmailChanged(email="), this.email, ")");
    }
}
