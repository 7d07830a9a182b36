/*
 * Sign-in event carrying the password text; null is rejected at construction, and equality and
 * hashing use only the password.
 */
package signin;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChanged extends SignInEvent {
    public final String password;

    public PasswordChanged(String password) {
        // Rejecting null here keeps hashCode from failing on a null password.
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged passwordChanged = (PasswordChanged) other;
        if (!Intrinsics.areEqual(this.password, passwordChanged.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal passwords give the same hash, since the hash is the string's own.
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnPasswordChanged(password="), this.password, ")");
    }
}
