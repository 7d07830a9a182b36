/*
 * Edit-card action asking for one EditCardField to be validated, with equality on that field.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateField extends EditCardAction {

    public final EditCardField field;

    public ValidateField(EditCardField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof ValidateField) == false) return false;
        ValidateField that = (ValidateField) other;
        // Enum constants are singletons, so == gives the same result as equals here.
        return this.field == that.field;
    }

    @Override
    public final int hashCode() {
        return this.field.hashCode();
    }

    @Override
    public final String toString() {
        return "ValidateField(field=" + this.field + ')';
    }
}
