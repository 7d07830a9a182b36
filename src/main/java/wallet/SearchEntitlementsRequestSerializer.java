/*
 * Converts SearchEntitlementsRequest to and from a kotlinx.serialization format as a structure of
 * four string elements: emailAddress, birthDate, firstName and lastName. Each of them may hold
 * null. The descriptor built at class load marks all four as required, so each element is expected
 * even when its value is null. Decoding sets one mask bit per element it meets, in any order, and
 * hands the mask with the four values to the request's constructor. Encoding writes all four in
 * index order.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchEntitlementsRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  @org.jetbrains.annotations.NotNull
  public static final SearchEntitlementsRequestSerializer INSTANCE = new SearchEntitlementsRequestSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.SearchEntitlementsRequest", INSTANCE, 4);
    // Indices follow call order: emailAddress 0, birthDate 1, firstName 2, lastName 3. The decode
    // branches and the encode calls depend on this numbering.
    serialDesc.addElement("emailAddress", false);
    serialDesc.addElement("birthDate", false);
    serialDesc.addElement("firstName", false);
    serialDesc.addElement("lastName", false);
    descriptor = serialDesc;
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    kotlinx.serialization.KSerializer<?>[] serializers = new kotlinx.serialization.KSerializer<?>[4];
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // Each string serializer is wrapped as nullable, so a null value is a legal element rather
    // than a decoding error.
    serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
    serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
    serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
    serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
    return serializers;
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    input.decodeSequentially();
    // Bits 1, 2, 4 and 8 mark indices 0 to 3. Input giving only emailAddress and lastName ends
    // with seen = 1 | 8 = 9.
    int seen = 0;
    java.lang.String emailAddress = null;
    java.lang.String birthDate = null;
    java.lang.String firstName = null;
    java.lang.String lastName = null;
    boolean reading = true;
    while (reading) {
      // A return of -1 ends the loop; an index above 3 throws UnknownFieldException.
      int index = input.decodeElementIndex(serialDesc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                throw new UnknownFieldException(index);
              }
              // The nullable decode accepts a null value and passes the earlier lastName as the
              // previous value if the key repeats.
              lastName = input.decodeNullableSerializableElement(serialDesc, 3,
                  StringSerializer.INSTANCE, lastName);
              seen |= 8;
              continue;
            }
            firstName = input.decodeNullableSerializableElement(serialDesc, 2,
                StringSerializer.INSTANCE, firstName);
            seen |= 4;
            continue;
          }
          birthDate = input.decodeNullableSerializableElement(serialDesc, 1,
              StringSerializer.INSTANCE, birthDate);
          seen |= 2;
          continue;
        }
        emailAddress = input.decodeNullableSerializableElement(serialDesc, 0,
            StringSerializer.INSTANCE, emailAddress);
        seen |= 1;
        continue;
      }
      reading = false;
    }
    input.endStructure(serialDesc);
    // The four values may still be null here, either because they were decoded as null or never
    // seen. Only the mask tells these cases apart.
    return new SearchEntitlementsRequest(seen, emailAddress, birthDate, firstName, lastName);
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
    SearchEntitlementsRequest request = (SearchEntitlementsRequest) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // Each field may be null, so the nullable encoding call is used for all four, sharing one
    // string serializer.
    output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, request.emailAddress);
    output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, request.birthDate);
    output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, request.firstName);
    output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, request.lastName);
    output.endStructure(serialDesc);
  }
  
  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
