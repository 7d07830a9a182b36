/*
 * Action carrying a first-name String that must not be null; equals compares the strings and
 * hashCode returns the string's hash.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;
public final class OnFirstNameChange extends OrderSummaryAction {
    public final String value;

    public OnFirstNameChange(String value) {
        // Rejecting null up front keeps hashCode from ever dereferencing a null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnFirstNameChange)) return false;
        OnFirstNameChange otherAction = (OnFirstNameChange) other;
        if (!Intrinsics.areEqual(this.value, otherAction.value)) return false;
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnFirstNameChange(value=");
        // The value and closing parenthesis are appended through HashUtils.appendField after the
        // fixed prefix.
        return strings.HashUtils.appendField(sb, this.value, ")");
    }
}
