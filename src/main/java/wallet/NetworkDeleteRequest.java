package wallet;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Request body that removes one barcode from the wallet.
 */
@Serializable
public final class NetworkDeleteRequest {
  @org.jetbrains.annotations.NotNull
  public static final NetworkDeleteRequestCompanion Companion = new NetworkDeleteRequestCompanion();
  @org.jetbrains.annotations.NotNull
  public final java.lang.String globalBarcodeId;

  public NetworkDeleteRequest(@org.jetbrains.annotations.NotNull java.lang.String globalBarcodeId) {
    this.globalBarcodeId = globalBarcodeId;
  }

  // Used by the generated serializer; seen has bit 0 set when globalBarcodeId was decoded.
  public NetworkDeleteRequest(int seen, java.lang.String globalBarcodeId) {
    if (1 != (seen & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 1, NetworkDeleteRequestSerializer.descriptor);
      throw null;
    }
    this.globalBarcodeId = globalBarcodeId;
  }
}
