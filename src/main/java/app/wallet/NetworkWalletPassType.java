/*
 * Immutable config model for a single pass type, pairing a typeId with a label, built by
 * NetworkWalletPassTypeSerializer and compared, hashed and printed over both fields.
 */
package app.wallet;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;

import t5.j_2;

@Serializable
public final class NetworkWalletPassType {
   @NotNull
   public static final NetworkWalletPassTypeCompanion Companion = new NetworkWalletPassTypeCompanion();
   public final String typeId;
   public final String label;

   public NetworkWalletPassType(int seen, String typeId, String label) {
      // Both bits must be set: seen 3 builds the object, while seen 1 (label absent) goes to
      // throwMissingFieldException with expected mask 3.
      if (3 == (seen & 3)) {
         this.typeId = typeId;
         this.label = label;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkWalletPassTypeSerializer.descriptor);
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkWalletPassType)) {
         return false;
      } else {
         NetworkWalletPassType that = (NetworkWalletPassType)other;
         if (!Intrinsics.areEqual(this.typeId, that.typeId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.label, that.label);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Neither field is null-checked here because both are decoded as non-null strings. The hash
      // is 31 times the typeId hash plus the label hash.
      int typeIdHash = this.typeId.hashCode() * 31;
      return this.label.hashCode() + typeIdHash;
   }

   @Override
   public final String toString() {
      return j_2.k(new StringBuilder("NetworkWalletPassType(typeId=").append(this.typeId).append(", label="), this.label, ")");
   }
}
