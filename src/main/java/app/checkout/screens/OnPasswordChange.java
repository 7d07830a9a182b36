/*
 * Action carrying the password text as a required String; value equality and hashing both defer to
 * that string.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;
public final class OnPasswordChange extends OrderSummaryAction {
    public final String value;

    public OnPasswordChange(String value) {
        // Null is refused before the field is set, so hashCode can call value.hashCode() directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPasswordChange)) return false;
        OnPasswordChange otherAction = (OnPasswordChange) other;
        if (!Intrinsics.areEqual(this.value, otherAction.value)) return false;
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnPasswordChange(value=");
        // The value and the trailing parenthesis are handed to HashUtils.appendField.
        return strings.HashUtils.appendField(sb, this.value, ")");
    }
}
