/*
 * Converts NetworkVerificationCode to and from a kotlinx.serialization format as a structure with
 * one required string element, message. The descriptor is set up once when the class loads and is
 * reused for every encode and decode. Decoding records in a bit mask whether message was seen, and
 * the class's constructor rejects the result when that bit is clear.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NetworkVerificationCodeSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  @org.jetbrains.annotations.NotNull
  public static final NetworkVerificationCodeSerializer INSTANCE = new NetworkVerificationCodeSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.NetworkVerificationCode", INSTANCE, 1);
    // Index 0 and required, matching the one-bit mask that the constructor checks.
    serialDesc.addElement("message", false);
    descriptor = serialDesc;
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    // The string serializer for element 0; no other elements exist.
    return new kotlinx.serialization.KSerializer<?>[]{StringSerializer.INSTANCE};
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    input.decodeSequentially();
    boolean reading = true;
    java.lang.String message = null;
    int seen = 0;
    while (reading) {
      // -1 signals the end of the structure. Every other index besides 0 is foreign to this
      // descriptor and throws.
      int index = input.decodeElementIndex(serialDesc);
      if (index != -1) {
        if (index != 0) {
          throw new UnknownFieldException(index);
        }
        message = input.decodeStringElement(serialDesc, 0);
        // On a repeated key the later message replaces the earlier one, and the bit remains set.
        seen |= 1;
        continue;
      }
      reading = false;
    }
    input.endStructure(serialDesc);
    // If message was absent, seen is 0 and construction fails with a missing-field error.
    return new NetworkVerificationCode(seen, message);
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
    NetworkVerificationCode verificationCode = (NetworkVerificationCode) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    // Writes the message as element 0 inside the structure.
    output.encodeStringElement(serialDesc, 0, verificationCode.message);
    output.endStructure(serialDesc);
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
