/*
 * Describes NetworkBeldaVexCustomer as a twelve-element structure named from NAMES and converts it
 * in both directions. One nullable JSON-element serializer for suffix is shared by the child list,
 * the decoder and the encoder, so all three handle that element the same way. Deserialize sorts
 * each reported index into booleans, strings or suffix and sets a bit per element in a mask. It
 * then passes the mask with the values to the customer's constructor, while serialize writes the
 * twelve elements in index order.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Serializer for NetworkBeldaVexCustomer. Indices follow the constructor: 0 to 2 the three contact
 * flags, 3 to 9 birthDate, createDateTime, email, firstName, lastName, middleInitial and phone,
 * 10 the nullable suffix and 11 updateDateTime; all twelve are required.
 */
public final class NetworkBeldaVexCustomerSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  @org.jetbrains.annotations.NotNull
  public static final NetworkBeldaVexCustomerSerializer INSTANCE = new NetworkBeldaVexCustomerSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;
  /**
   * Each name's position is its element index, which childSerializers, deserialize and serialize
   * all hard-code, so inserting or reordering a name shifts every later index.
   */
  private static final String[] NAMES = {"allowEmailContact", "allowNewsletterContact", "allowTextContact", "birthDate",
      "createDateTime", "email", "firstName", "lastName", "middleInitial", "phone", "suffix", "updateDateTime"};
  /**
   * Suffix may hold any JSON value or null, not only text.
   */
  private static final kotlinx.serialization.KSerializer SUFFIX = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);

  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.NetworkBeldaVexCustomer", INSTANCE, 12);
    for (String name : NAMES) {
      serialDesc.addElement(name, false);
    }
    descriptor = serialDesc;
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    BooleanSerializer flag = BooleanSerializer.INSTANCE;
    StringSerializer string = StringSerializer.INSTANCE;
    // There are twelve entries in index order: three booleans, seven strings, the suffix
    // serializer at 10, and a final string at 11.
    return new kotlinx.serialization.KSerializer<?>[]{flag, flag, flag, string, string, string, string, string, string,
        string, SUFFIX, string};
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    // A flag absent from the input stays false, Java's default for the array.
    boolean[] flags = new boolean[3];
    // The array is sized twelve so the element index is the slot; slots 0 to 2 and 10 go unused,
    // and an absent string stays null.
    java.lang.String[] strings = new java.lang.String[12];
    kotlinx.serialization.json.JsonElement suffix = null;
    int seen = 0;
    while (true) {
      int index = input.decodeElementIndex(serialDesc);
      if (index == -1) {
        break;
      }
      if (index >= 0 && index < 3) {
        flags[index] = input.decodeBooleanElement(serialDesc, index);
      } else if (index == 10) {
        // Index 10 is tested before the 3-to-11 range below; otherwise suffix would be read as a
        // plain string.
        suffix = input.decodeNullableSerializableElement(serialDesc, 10, SUFFIX, suffix);
      } else if (index > 2 && index < 12) {
        strings[index] = input.decodeStringElement(serialDesc, index);
      } else {
        throw new UnknownFieldException(index);
      }
      // With all twelve elements read, the mask is 4095, the low twelve bits set.
      seen |= 1 << index;
    }
    input.endStructure(serialDesc);
    // Index 10 comes from suffix rather than the strings array, whose slot 10 is always null.
    return new NetworkBeldaVexCustomer(seen, flags[0], flags[1], flags[2], strings[3], strings[4], strings[5], strings[6],
        strings[7], strings[8], strings[9], suffix, strings[11]);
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
    NetworkBeldaVexCustomer customer = (NetworkBeldaVexCustomer) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    output.encodeBooleanElement(serialDesc, 0, customer.allowEmailContact);
    output.encodeBooleanElement(serialDesc, 1, customer.allowNewsletterContact);
    output.encodeBooleanElement(serialDesc, 2, customer.allowTextContact);
    output.encodeStringElement(serialDesc, 3, customer.birthDate);
    output.encodeStringElement(serialDesc, 4, customer.createDateTime);
    output.encodeStringElement(serialDesc, 5, customer.email);
    output.encodeStringElement(serialDesc, 6, customer.firstName);
    output.encodeStringElement(serialDesc, 7, customer.lastName);
    output.encodeStringElement(serialDesc, 8, customer.middleInitial);
    output.encodeStringElement(serialDesc, 9, customer.phone);
    // The shared nullable serializer lets a null suffix be written as null.
    output.encodeNullableSerializableElement(serialDesc, 10, SUFFIX, customer.suffix);
    output.encodeStringElement(serialDesc, 11, customer.updateDateTime);
    output.endStructure(serialDesc);
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
