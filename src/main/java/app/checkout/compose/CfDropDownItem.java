/*
 * Immutable drop-down entry pairing an arbitrary key with a display string and an enabled flag,
 * with value-based equality, hashing and a readable string form over all four fields.
 */
package app.checkout.compose;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import strings.HashUtils;

public final class CfDropDownItem {
   public final Object key;
   public final String value;
   public final boolean enabled;
   public final String disabledMessage;

   /**
    * value must be non-null or checkNotNullParameter throws, and disabledMessage is always null
    * from this constructor. With defaults 4 the passed enabled is ignored and true is stored; with
    * defaults 0 it is kept as given.
    */
   public CfDropDownItem(Object key, String value, boolean enabled, int defaults) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Bit 4 of the defaults mask means "enabled" was not given and defaults to true.
      boolean isEnabled = (defaults & 4) != 0 ? true : enabled;
      this.key = key;
      this.value = value;
      this.enabled = isEnabled;
      this.disabledMessage = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CfDropDownItem)) {
         return false;
      }
      CfDropDownItem that = (CfDropDownItem)other;
      if (!Intrinsics.areEqual(this.key, that.key)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.value, that.value)) {
         return false;
      }
      if (this.enabled != that.enabled) {
         return false;
      }
      if (!Intrinsics.areEqual(this.disabledMessage, that.disabledMessage)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Object key = this.key;
      // Folds key, value, enabled and disabledMessage in that order, with a null key or null
      // message adding 0, so items that are equal under equals get the same hash.
      int result = (key == null ? 0 : key.hashCode()) * 31;
      int withValue = l_2.c(this.value, result, 31);
      int withEnabled = HashUtils.hash(this.enabled, withValue, 31);
      String disabledMessage = this.disabledMessage;
      return withEnabled + (disabledMessage != null ? disabledMessage.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "CfDropDownItem(key=" + this.key + ", value=" + this.value + ", enabled=" + this.enabled + ", disabledMessage=" + this.disabledMessage + ")";
   }
}
