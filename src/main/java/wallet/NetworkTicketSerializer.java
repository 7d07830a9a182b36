/*
 * Describes NetworkTicket as a twelve-element structure named from NAMES and converts it in both
 * directions. The attributes element borrows the serializer that NetworkTicket keeps at 0 in its
 * $childSerializers, barcodeNo is an int, and locations is kept as an untyped JSON element.
 * ticketType and productID are nullable strings. Deserialize sends each reported index to a typed
 * local, tracks which elements arrived in a bit mask, and hands both to NetworkTicket's
 * constructor; serialize writes all twelve elements in index order.
 */
package wallet;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Serializer for NetworkTicket. Element indices follow the constructor: 0 attributes, 1 barcodeNo,
 * 2 chosenDate, 3 eCommCategory, 4 eCommStatus, 5 expiresOn, 6 globalTicketId, 7 lastUsedOn,
 * 8 locations, 9 ticketName, 10 ticketType, 11 productID.
 */
public final class NetworkTicketSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
  @org.jetbrains.annotations.NotNull
  public static final NetworkTicketSerializer INSTANCE = new NetworkTicketSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;
  /**
   * Each array position is the element index used by every switch case and encode call below.
   */
  private static final String[] NAMES = {"attributes", "barcodeNo", "chosenDate", "eCommCategory", "eCommStatus",
      "expiresOn", "globalTicketId", "lastUsedOn", "locations", "ticketName", "ticketType", "productID"};

  static {
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
        "com.zenvinix.mobile.cedarfair.core.network.models.wallet.NetworkTicket", INSTANCE, 12);
    for (String name : NAMES) {
      serialDesc.addElement(name, false);
    }
    descriptor = serialDesc;
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] childSerializers() {
    StringSerializer string = StringSerializer.INSTANCE;
    kotlinx.serialization.KSerializer<?> nullableString = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(string);
    // Entry order must follow the element indices; locations at 8 accepts any JSON shape, and the
    // last two entries accept null.
    return new kotlinx.serialization.KSerializer<?>[]{NetworkTicket.$childSerializers[0], IntSerializer.INSTANCE, string,
        string, string, string, string, string, JsonElementSerializer.INSTANCE, string, nullableString, nullableString};
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
  kotlinx.serialization.encoding.Decoder decoder) {
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    java.util.List attributes = null;
    // This stays 0 when the input has no barcodeNo; the mask, not this value, shows whether it was
    // read.
    int barcodeNo = 0;
    // The array is sized twelve so the index is the slot; slots 0, 1 and 8 go unused because those
    // elements have their own locals.
    java.lang.String[] strings = new java.lang.String[12];
    kotlinx.serialization.json.JsonElement locations = null;
    int seen = 0;
    while (true) {
      int index = input.decodeElementIndex(serialDesc);
      if (index == -1) {
        break;
      }
      switch (index) {
        case 0:
          // The cast is needed because the borrowed serializer's element type is not known here.
          attributes = (java.util.List) input.decodeSerializableElement(serialDesc, 0, NetworkTicket.$childSerializers[0], attributes);
          break;
        case 1:
          barcodeNo = input.decodeIntElement(serialDesc, 1);
          break;
        case 8:
          locations = input.decodeSerializableElement(serialDesc, 8, JsonElementSerializer.INSTANCE, locations);
          break;
        case 10:
        // Both nullable strings share one case because the index picks their slot.
        case 11:
          strings[index] = input.decodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, strings[index]);
          break;
        default:
          // The default case covers the plain string indices 2 to 7 and 9, and indices beyond 11
          // are rejected before the array write.
          if (index > 11) {
            throw new UnknownFieldException(index);
          }
          strings[index] = input.decodeStringElement(serialDesc, index);
      }
      // For example, a ticket with every element present yields 4095, and one without productID
      // leaves bit 11 clear, giving 2047.
      seen |= 1 << index;
    }
    input.endStructure(serialDesc);
    return new NetworkTicket(seen, attributes, barcodeNo, strings[2], strings[3], strings[4], strings[5], strings[6],
        strings[7], locations, strings[9], strings[10], strings[11]);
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
    NetworkTicket ticket = (NetworkTicket) value;
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    // The raw cast lets the borrowed serializer of unknown type accept the attributes list.
    output.encodeSerializableElement(serialDesc, 0, (kotlinx.serialization.KSerializer) NetworkTicket.$childSerializers[0], ticket.attributes);
    output.encodeIntElement(serialDesc, 1, ticket.barcodeNo);
    output.encodeStringElement(serialDesc, 2, ticket.chosenDate);
    output.encodeStringElement(serialDesc, 3, ticket.eCommCategory);
    output.encodeStringElement(serialDesc, 4, ticket.eCommStatus);
    output.encodeStringElement(serialDesc, 5, ticket.expiresOn);
    output.encodeStringElement(serialDesc, 6, ticket.globalTicketId);
    output.encodeStringElement(serialDesc, 7, ticket.lastUsedOn);
    output.encodeSerializableElement(serialDesc, 8, JsonElementSerializer.INSTANCE, ticket.locations);
    output.encodeStringElement(serialDesc, 9, ticket.ticketName);
    // The nullable encode call accepts a null ticketType or productID.
    output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, ticket.ticketType);
    output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, ticket.productID);
    output.endStructure(serialDesc);
  }

  @java.lang.Override
  @org.jetbrains.annotations.NotNull
  public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }
}
