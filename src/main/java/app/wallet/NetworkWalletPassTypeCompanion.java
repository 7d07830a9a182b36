package app.wallet;

import da0.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Companion that exposes the shared serializer instance for NetworkWalletPassType.
 */
public final class NetworkWalletPassTypeCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NetworkWalletPassTypeSerializer.INSTANCE;
   }
}
