/*
 * Immutable config model for one wallet category: category, wallet, label and a list of pass
 * types, compared field by field. The static childSerializers array supplies the list serializer
 * for the types element. The constructor refuses to build an instance unless the serializer
 * reports all four elements as present.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkWalletCategory {
   @NotNull
   public static final NetworkWalletCategoryCompanion Companion;
   public static final KSerializer[] childSerializers;
   public final String category;
   public final String wallet;
   public final String label;
   public final List types;

   static {
      Companion = new NetworkWalletCategoryCompanion();
      // Only slot 3 is filled, with a list serializer for NetworkWalletPassType elements; the
      // string slots stay null because the serializer uses StringSerializer for them.
      childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(NetworkWalletPassTypeSerializer.INSTANCE)};
   }

   public NetworkWalletCategory(int seen, String category, String wallet, String label, List types) {
      // Bits 1, 2, 4 and 8 mark category, wallet, label and types, and all must be set. With seen
      // 11 (label absent), 11 & 15 differs from 15, so the missing-field exception is raised.
      if (15 == (seen & 15)) {
         this.category = category;
         this.wallet = wallet;
         this.label = label;
         this.types = types;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, NetworkWalletCategorySerializer.descriptor);
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkWalletCategory)) {
         return false;
      } else {
         NetworkWalletCategory that = (NetworkWalletCategory)other;
         if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
         } else if (!Intrinsics.areEqual(this.wallet, that.wallet)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.types, that.types);
         }
      }
   }

   @Override
   public final int hashCode() {
      // category is hashed without a null check, while label and types add 0 when null.
      int result = this.category.hashCode() * 31;
      int withWallet = l_2.c(this.wallet, result, 31);
      String label = this.label;
      int withLabel = (withWallet + (label == null ? 0 : label.hashCode())) * 31;
      List types = this.types;
      return withLabel + (types != null ? types.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NetworkWalletCategory(category=").append(this.category).append(", wallet=").append(this.wallet).append(", label=").append(this.label).append(", types=");
      return l_2.q(builder, this.types, ")");
   }
}
