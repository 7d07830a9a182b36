/*
 * Companion holder whose serializer() returns NetworkWalletPassTypeSerializer.INSTANCE, the single
 * shared serializer for this model.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkWalletPassTypeCompanion {
   @NotNull
   public final KSerializer serializer() {
      return NetworkWalletPassTypeSerializer.INSTANCE;
   }
}
