package signin;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying the latest password text; equality and hashing follow the password string.
 */
public final class PasswordChanged extends SignInEvent {
    public final String password;

    /**
     * Throws at once on a null password, so hashCode never meets a null field.
     */
    public PasswordChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "password");
        this.password = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged passwordChanged = (PasswordChanged) obj;
        if (!Intrinsics.areEqual(this.password, passwordChanged.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.password.hashCode();
    }

    /**
     * The password text appears in plain form in this string.
     */
    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnPasswordChanged(password="), this.password, ")");
    }
}
