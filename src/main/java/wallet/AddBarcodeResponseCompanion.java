/*
 * Gives callers the one shared serializer instance for AddBarcodeResponse objects.
 */
package wallet;

public final class AddBarcodeResponseCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<AddBarcodeResponse> serializer() {
    return AddBarcodeResponseSerializer.INSTANCE;
  }
}
