/*
 * Immutable state of one form field, holding its value, an optional error message and a validity
 * flag, with value equality over all three. The one-argument constructor starts a field with no
 * error, marked invalid. copy$default builds a changed copy: it keeps each field whose bit is set
 * in a mask and takes the given argument for the others.
 */
package app.coroutine;

import ui.text.IdTextResource;
import ui.text.TextResource;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldState<T> {
   public final boolean isValid;
   public final T value;
   public final TextResource errorMessage;

   public FormFieldState(T value) {
      this(value, null, false);
   }

   /**
    * Mask bit 1 keeps the value, bit 2 keeps errorMessage and bit 4 keeps isValid; for example,
    * mask 5 keeps value and validity and takes the new error message, so passing null with mask 5
    * clears the error.
    */
   public static FormFieldState copy$default(FormFieldState state, Object value, IdTextResource errorMessage, boolean isValid, int mask) {
      if ((mask & 1) != 0) {
         value = state.value;
      }

      TextResource newErrorMessage = errorMessage;
      if ((mask & 2) != 0) {
         newErrorMessage = state.errorMessage;
      }

      if ((mask & 4) != 0) {
         isValid = state.isValid;
      }

      return new FormFieldState(value, newErrorMessage, isValid);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FormFieldState)) {
         return false;
      } else {
         FormFieldState that = (FormFieldState)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
            return false;
         } else {
            return this.isValid == that.isValid;
         }
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      // Combines the three fields as (h(value) * 31 + h(errorMessage)) * 31 + h(isValid), counting
      // a null as 0.
      int result = (value == null ? 0 : value.hashCode()) * 31;
      TextResource errorMessage = this.errorMessage;
      result = (result + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.isValid) + result;
   }

   public FormFieldState(T value, TextResource errorMessage, boolean isValid) {
      this.value = value;
      this.errorMessage = errorMessage;
      this.isValid = isValid;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FormFieldStateV2(value=");
      builder.append(this.value);
      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(", isValid=");
      builder.append(this.isValid);
      builder.append(")");
      return builder.toString();
   }
}
