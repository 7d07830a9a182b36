/*
 * Converts AddBarcodeResponse to and from a kotlinx.serialization format as a three-element
 * structure: an int statusCode, a string message, and a nested data object handled by its own
 * serializer. The descriptor built at class load fixes the names and indices 0 to 2.
 * childSerializers lists the per-element serializers in that same order. Decoding may meet
 * elements in any order, and each one sets its bit in a mask that the response's constructor
 * checks for completeness.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AddBarcodeResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  @org.jetbrains.annotations.NotNull
  public static final AddBarcodeResponseSerializer INSTANCE = new AddBarcodeResponseSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.AddBarcodeResponse", INSTANCE, 3);
    // All three elements are marked required, matching the mask 7 that the response constructor
    // demands.
    serialDesc.addElement("statusCode", false);
    serialDesc.addElement("message", false);
    serialDesc.addElement("data", false);
    descriptor = serialDesc;
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    // Order must match element indices: int, string, then the data serializer.
    return new kotlinx.serialization.KSerializer<?>[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE,
        AddBarcodeResponseDataSerializer.INSTANCE};
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    input.decodeSequentially();
    java.lang.String message = null;
    boolean reading = true;
    int seen = 0;
    // statusCode starts at 0 and the references at null. These placeholders reach an object only
    // if their bits are set, because otherwise the constructor throws.
    int statusCode = 0;
    AddBarcodeResponseData data = null;
    while (reading) {
      int index = input.decodeElementIndex(serialDesc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw new UnknownFieldException(index);
            }
            // The data decoded so far is handed to the nested decoder as the previous value, which
            // matters when the data key repeats.
            data = input.decodeSerializableElement(serialDesc, 2,
                AddBarcodeResponseDataSerializer.INSTANCE, data);
            seen |= 4;
            continue;
          }
          message = input.decodeStringElement(serialDesc, 1);
          seen |= 2;
          continue;
        }
        statusCode = input.decodeIntElement(serialDesc, 0);
        seen |= 1;
        continue;
      }
      reading = false;
    }
    input.endStructure(serialDesc);
    return new AddBarcodeResponse(seen, statusCode, message, data);
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @java.lang.Override
  public void serialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Encoder encoder, @org.jetbrains.annotations.NotNull
  java.lang.Object value) {
    AddBarcodeResponse response = (AddBarcodeResponse) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    // Writes every element in index order and skips none, since all three are required.
    output.encodeIntElement(serialDesc, 0, response.statusCode);
    output.encodeStringElement(serialDesc, 1, response.message);
    output.encodeSerializableElement(serialDesc, 2, AddBarcodeResponseDataSerializer.INSTANCE, response.data);
    output.endStructure(serialDesc);
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
