package app.resetpassword;

import app.wallet.ui.d0_2;

import strings.HashUtils;

/**
 * Carries the new password text; equality and hashing use that text alone.
 */
public final class OnPasswordChange extends StateHolder {
    public final String password;

    public OnPasswordChange(String password) {
        super();
        // Rejects a null password before it is stored.
        d0_2.m(password, "password");
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPasswordChange)) {
            return false;
        }
        OnPasswordChange that = (OnPasswordChange) obj;
        if (!d0_2.h(this.password, that.password)) {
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
        // The password appears in plain text in toString output.
        return HashUtils.buildString(new StringBuilder("OnPasswordChange(password="), this.password, ")");
    }
}
