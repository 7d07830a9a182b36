/*
 * Order summary action asking for one field to be validated. The constructor throws on a null
 * field, and equality compares the field by reference with ==, so two actions match only when they
 * name the same field object.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateField extends OrderSummaryAction {
   public final OrderSummaryField field;

   public ValidateField(OrderSummaryField field) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
      this.field = field;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValidateField)) {
         return false;
      } else {
         ValidateField that = (ValidateField)other;
         return this.field == that.field;
      }
   }

   @Override
   public final int hashCode() {
      // The constructor guarantees a non-null field, so the hash can be taken without a null
      // check.
      return this.field.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ValidateField(field=");
      builder.append(this.field);
      builder.append(")");
      return builder.toString();
   }
}
