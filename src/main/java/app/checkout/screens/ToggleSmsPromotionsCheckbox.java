/*
 * Order summary action carrying the new state of the SMS promotions checkbox, with value equality
 * on that one flag. Two instances are equal exactly when isChecked matches, and the hash is the
 * boolean's hash, so equal actions hash alike.
 */
package app.checkout.screens;

public final class ToggleSmsPromotionsCheckbox extends OrderSummaryAction {
   public final boolean isChecked;

   public ToggleSmsPromotionsCheckbox(boolean isChecked) {
      this.isChecked = isChecked;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToggleSmsPromotionsCheckbox)) {
         return false;
      } else {
         ToggleSmsPromotionsCheckbox that = (ToggleSmsPromotionsCheckbox)other;
         return this.isChecked == that.isChecked;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isChecked);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Prints, for example, ToggleSmsPromotionsCheckbox(isChecked=true).
      builder.append("ToggleSmsPromotionsCheckbox(isChecked=");
      builder.append(this.isChecked);
      builder.append(")");
      return builder.toString();
   }
}
