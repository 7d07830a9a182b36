/*
 * Holds the single barcode string sent when adding a barcode, with value equality and a readable
 * toString. A second constructor lets the serializer build instances, and it first checks that the
 * barcode field was actually decoded.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddBarcodeRequest {
  /**
   * Shared companion whose serializer() hands out the singleton serializer for this type.
   */
  @org.jetbrains.annotations.NotNull
  public static final AddBarcodeRequestCompanion Companion = new AddBarcodeRequestCompanion();
  @org.jetbrains.annotations.NotNull
  public final java.lang.String barcode;
  
  public AddBarcodeRequest(@org.jetbrains.annotations.NotNull
  java.lang.String barcode) {
    super();
    this.barcode = barcode;
  }
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public AddBarcodeRequest(int seen1, @org.jetbrains.annotations.NotNull
  java.lang.String barcode) {
    super();
    // Bit 0 stands for barcode. If the serializer never saw it, seen1 is 0, 0 & 1 is 0, and the
    // helper throws rather than leaving the field null.
    if (1 != (seen1 & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 1, AddBarcodeRequestSerializer.descriptor);
      throw null;
    }
    this.barcode = barcode;
  }
  
  @java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddBarcodeRequest)) {
      return false;
    }
    AddBarcodeRequest that = (AddBarcodeRequest) other;
    if (!Intrinsics.areEqual(barcode, that.barcode)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    return barcode.hashCode();
  }
  
  @java.lang.Override
  public final java.lang.String toString() {
    return new StringBuilder("AddBarcodeRequest(barcode=").append(barcode).append(")").toString();
  }
}
