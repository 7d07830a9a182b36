/*
 * Action carrying the confirm-password text as a required String; instances are equal when their
 * strings are equal and hash exactly as that string does.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;
public final class OnConfirmPasswordChange extends OrderSummaryAction {
    public final String value;

    public OnConfirmPasswordChange(String value) {
        // Null is rejected at construction, which lets hashCode call value.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnConfirmPasswordChange)) return false;
        OnConfirmPasswordChange otherAction = (OnConfirmPasswordChange) other;
        if (!Intrinsics.areEqual(this.value, otherAction.value)) return false;
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnConfirmPasswordChange(value=");
        // The text after the prefix comes from HashUtils.appendField, given the value and the
        // closing parenthesis.
        return strings.HashUtils.appendField(sb, this.value, ")");
    }
}
