/*
 * Action wrapping the email text as a non-null String, with equality and hashing taken directly
 * from that string.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;
public final class OnEmailChange extends OrderSummaryAction {
    public final String value;

    public OnEmailChange(String value) {
        // A null value throws here, so every constructed instance can hash its value safely.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnEmailChange)) return false;
        OnEmailChange otherAction = (OnEmailChange) other;
        if (!Intrinsics.areEqual(this.value, otherAction.value)) return false;
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnEmailChange(value=");
        // HashUtils.appendField receives the builder, the value and the closing parenthesis.
        return strings.HashUtils.appendField(sb, this.value, ")");
    }
}
