/*
 * Action naming one LookupField to validate. The field must be non-null; equals compares it by
 * reference, while hashCode uses the field's own hash.
 */
package app.addpass;

import kotlin.jvm.internal.Intrinsics;

import app.lookup.LookupField;

public final class ValidateField extends AddPassAction {
  public final LookupField field;

  public ValidateField(LookupField field) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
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
    // Two actions are equal only when they hold the very same LookupField object.
    if (this.field != ((ValidateField) other).field) {
      return false;
    }
    return true;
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
