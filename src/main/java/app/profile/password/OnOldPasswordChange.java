/*
 * Event carrying the current (old) password text typed by the user. Equality and hash follow that
 * string only, so two events with the same text are interchangeable as keys.
 */
package app.profile.password;

import kotlin.jvm.internal.Intrinsics;

public final class OnOldPasswordChange extends ChangePasswordEvent {
    public final String password;

    public OnOldPasswordChange(String password) {
        // Null is rejected here, so hashCode and equals can assume a non-null password.
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnOldPasswordChange)) {
            return false;
        }
        return Intrinsics.areEqual(this.password, ((OnOldPasswordChange) other).password);
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnOldPasswordChange(password="), this.password, ")");
    }
}
