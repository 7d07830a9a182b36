/*
 * Holds a response's status code, message and nested data object. All three are required when
 * decoded, and equals, hashCode and toString are based on their values.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AddBarcodeResponse {
  @org.jetbrains.annotations.NotNull
  public static final AddBarcodeResponseCompanion Companion = new AddBarcodeResponseCompanion();
  public final int statusCode;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String message;
  @org.jetbrains.annotations.NotNull
  public final AddBarcodeResponseData data;
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public AddBarcodeResponse(int seen1, int statusCode, @org.jetbrains.annotations.NotNull
  java.lang.String message, @org.jetbrains.annotations.NotNull
  AddBarcodeResponseData data) {
    super();
    // Mask 7 covers bits 0, 1 and 2 for statusCode, message and data. If only the first two
    // arrived, seen1 is 3, 3 & 7 is 3, and the constructor throws.
    if (7 != (seen1 & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 7, AddBarcodeResponseSerializer.descriptor);
      throw null;
    }
    this.statusCode = statusCode;
    this.message = message;
    this.data = data;
  }
  
  @java.lang.Override
  public final boolean equals(@org.jetbrains.annotations.Nullable
  java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddBarcodeResponse)) {
      return false;
    }
    AddBarcodeResponse that = (AddBarcodeResponse) other;
    if (this.statusCode != that.statusCode) {
      return false;
    }
    // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
    if (!Intrinsics.areEqual(message, that.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(data, that.data)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    // Folds the fields with multiplier 31. For status 200, message hash 5 and data hash 7, this
    // gives 6200, then (6200 + 5) * 31 = 192355, then 192355 + 7 = 192362.
    int result = Integer.hashCode(statusCode) * 31;
    result = (result + message.hashCode()) * 31;
    return this.data.hashCode() + result;
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public final java.lang.String toString() {
    return "AddBarcodeResponse(statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
  }
}
