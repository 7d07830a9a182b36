package app.wallet;

import da0.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Companion that exposes the shared serializer instance for NetworkWalletCategory.
 */
public final class NetworkWalletCategoryCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NetworkWalletCategorySerializer.INSTANCE;
   }
}
