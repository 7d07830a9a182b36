/*
 * Edit-profile action that names which field to validate; the field must be non-null.
 */
package editprofile;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateField extends EditProfileAction {
    public final EditProfileField field;

    public ValidateField(EditProfileField field) {
        super();
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateField)) {
            return false;
        }
        ValidateField validateField = (ValidateField) other;
        // Enum constants are unique, so == is enough here. Hash and text come from the same field,
        // so equal actions hash alike.
        return this.field == validateField.field;
    }

    @Override
    public final int hashCode() {
        return this.field.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidateField(field=" + this.field + ")";
    }
}
