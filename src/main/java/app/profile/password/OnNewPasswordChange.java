/*
 * Event carrying the new password text typed by the user. Two events are equal exactly when their
 * text is equal, and the hash is the string's hash.
 */
package app.profile.password;

import kotlin.jvm.internal.Intrinsics;

public final class OnNewPasswordChange extends ChangePasswordEvent {
    public final String password;

    public OnNewPasswordChange(String password) {
        // Rejects null at construction. This is what lets hashCode call password.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnNewPasswordChange)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, ((OnNewPasswordChange) other).password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnNewPasswordChange(password="), this.password, ")");
    }
}
