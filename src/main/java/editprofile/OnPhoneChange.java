/*
 * Edit-profile action that carries the new phone text, which must be non-null. Equality and hash
 * depend only on that text, so equal texts give equal actions.
 */
package editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class OnPhoneChange extends EditProfileAction {
    public final String value;

    public OnPhoneChange(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPhoneChange)) {
            return false;
        }
        OnPhoneChange onPhoneChange = (OnPhoneChange) other;
        return Intrinsics.areEqual(this.value, onPhoneChange.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix, the value and a closing parenthesis to HashUtils.appendField.
        return strings.HashUtils.appendField(new StringBuilder("OnPhoneChange(value="), this.value, ")");
    }
}
