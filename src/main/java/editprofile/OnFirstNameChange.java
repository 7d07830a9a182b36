/*
 * Edit-profile action that carries the new first-name text, which must be non-null. Equality and
 * hash use only that text, so two changes with the same text are equal.
 */
package editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class OnFirstNameChange extends EditProfileAction {
    public final String value;

    public OnFirstNameChange(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFirstNameChange)) {
            return false;
        }
        OnFirstNameChange onFirstNameChange = (OnFirstNameChange) other;
        return Intrinsics.areEqual(this.value, onFirstNameChange.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text by passing the prefix, the value and the closing parenthesis to
        // HashUtils.appendField.
        return strings.HashUtils.appendField(new StringBuilder("OnFirstNameChange(value="), this.value, ")");
    }
}
