/*
 * Defines an update event that carries password text with value semantics: two instances are equal
 * exactly when their password strings are equal, and hashCode and toString are built from that
 * same single field.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChange extends ResetPasswordUpdateEvent {
    public final String password;

    public OnPasswordChange(String password) {
        super();
        // A null password throws here before the field is assigned, so password is never null
        // afterwards, which hashCode relies on when it calls password.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPasswordChange)) {
            return false;
        }
        OnPasswordChange that = (OnPasswordChange) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, that.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnPasswordChange(password="), this.password, ")");
    }
}
