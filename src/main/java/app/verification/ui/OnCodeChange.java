/*
 * Event that carries the entered verification code, with equality and hashing based only on that
 * non-null string, so two events with the same code compare equal.
 */
package app.verification.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OnCodeChange extends ResetPasswordVerificationEvent {
    public final String code;

    public OnCodeChange(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCodeChange)) return false;
        OnCodeChange that = (OnCodeChange) other;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the code and a closing parenthesis through the shared
        // helper.
        return strings.HashUtils.appendField(new StringBuilder("OnCodeChange(code="), this.code, ")");
    }

}
