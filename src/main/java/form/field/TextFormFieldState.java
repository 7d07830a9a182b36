/*
 * Immutable value of one text form field: the entered text plus an optional error message. A field
 * is valid exactly when it has no error. copyWithValue swaps the text but keeps the error, so a
 * caller that changes the value must recompute the error itself for validity to change.
 */
package form.field;

import kotlin.jvm.internal.Intrinsics;

import ui.text.TextResource;

public final class TextFormFieldState {

    public final String value;
    public final TextResource error;
    public final boolean isValid;

    public TextFormFieldState(String value, TextResource textResource) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.error = textResource;
        // Derived once from the error, so isValid always agrees with error for the life of the
        // object.
        this.isValid = textResource == null;
    }

    // Returns a new state holding the given value and the same error.
    public static TextFormFieldState copyWithValue(TextFormFieldState state, String value) {
        TextResource error = state.error;
        state.getClass();
        Intrinsics.checkNotNullParameter(value, "value");
        return new TextFormFieldState(value, error);
    }

    public final TextResource getError() {
        return this.error;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFormFieldState)) {
            return false;
        }
        TextFormFieldState other = (TextFormFieldState) obj;
        // Equality and hashCode cover value and error only; isValid is left out because it follows
        // from error.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int i = this.value.hashCode() * 31;
        TextResource textResource = this.error;
        // A null error contributes 0, so two error-free states with the same text hash alike.
        return i + (textResource == null ? 0 : textResource.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextFormFieldState(value=");
        sb.append(this.value);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
