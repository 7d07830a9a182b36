/*
 * Edit-profile action that carries the new last-name text, which must be non-null. Equality and
 * hash depend only on that text, so equal texts give equal actions.
 */
package editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class OnLastNameChange extends EditProfileAction {
    public final String value;

    public OnLastNameChange(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLastNameChange)) {
            return false;
        }
        OnLastNameChange onLastNameChange = (OnLastNameChange) other;
        return Intrinsics.areEqual(this.value, onLastNameChange.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix, the value and a closing parenthesis to HashUtils.appendField to build
        // the text.
        return strings.HashUtils.appendField(new StringBuilder("OnLastNameChange(value="), this.value, ")");
    }
}
