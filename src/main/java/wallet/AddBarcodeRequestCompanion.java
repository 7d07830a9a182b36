/*
 * Gives callers the one shared serializer instance for AddBarcodeRequest objects.
 */
package wallet;

public final class AddBarcodeRequestCompanion {
  
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.KSerializer<AddBarcodeRequest> serializer() {
    return AddBarcodeRequestSerializer.INSTANCE;
  }
}
