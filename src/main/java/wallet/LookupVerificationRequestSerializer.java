/*
 * Describes LookupVerificationRequest as a four-element structure and converts it in both
 * directions. Deserialize reads elements in whatever order the decoder reports them. It keeps the
 * three strings in an array slotted by element index, holds the nested search request apart, and
 * sets one bit per element read. The request's constructor receives that mask along with the
 * values, while serialize writes all four elements in index order.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for LookupVerificationRequest: sendTo 0, barcode 1, storeCode 2 and the nested
 * searchRequest 3, all required.
 */
public final class LookupVerificationRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  /**
   * This is declared before the static block, so Java's textual initialization order makes it
   * non-null when the descriptor is built with it.
   */
  @org.jetbrains.annotations.NotNull
  public static final LookupVerificationRequestSerializer INSTANCE = new LookupVerificationRequestSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.LookupVerificationRequest", INSTANCE, 4);
    // Element indices come from the order of these calls, and deserialize and serialize both
    // depend on exactly this order; false marks each element as not optional.
    serialDesc.addElement("sendTo", false);
    serialDesc.addElement("barcode", false);
    serialDesc.addElement("storeCode", false);
    serialDesc.addElement("searchRequest", false);
    descriptor = serialDesc;
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    StringSerializer string = StringSerializer.INSTANCE;
    // Each array position must equal the element index: three strings first, then the nested
    // search request's serializer at 3.
    return new kotlinx.serialization.KSerializer<?>[]{string, string, string, LookupSearchRequestSerializer.INSTANCE};
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    // Slots 0 to 2 match the string element indices, so the index is used directly as the slot; an
    // element that never arrives stays null.
    java.lang.String[] strings = new java.lang.String[3];
    LookupSearchRequest searchRequest = null;
    int seen = 0;
    while (true) {
      int index = input.decodeElementIndex(serialDesc);
      // -1 is the decoder's end-of-structure signal.
      if (index == -1) {
        break;
      }
      if (index == 3) {
        searchRequest = input.decodeSerializableElement(serialDesc, 3,
            LookupSearchRequestSerializer.INSTANCE, searchRequest);
      } else if (index >= 0 && index < 3) {
        strings[index] = input.decodeStringElement(serialDesc, index);
      } else {
        throw new UnknownFieldException(index);
      }
      // For example, reading all four elements gives 1 + 2 + 4 + 8 = 15, and a missing barcode
      // leaves bit 1 clear, giving 13.
      seen |= 1 << index;
    }
    input.endStructure(serialDesc);
    return new LookupVerificationRequest(seen, strings[0], strings[1], strings[2], searchRequest);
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
    // Any other type throws a ClassCastException here.
    LookupVerificationRequest request = (LookupVerificationRequest) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    output.encodeStringElement(serialDesc, 0, request.sendTo);
    output.encodeStringElement(serialDesc, 1, request.barcode);
    output.encodeStringElement(serialDesc, 2, request.storeCode);
    output.encodeSerializableElement(serialDesc, 3, LookupSearchRequestSerializer.INSTANCE, request.searchRequest);
    output.endStructure(serialDesc);
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
