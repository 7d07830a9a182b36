/*
 * Companion holder whose serializer() returns NetworkWalletCategorySerializer.INSTANCE, so callers
 * always get that same object.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkWalletCategoryCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NetworkWalletCategorySerializer.INSTANCE;
   }
}
