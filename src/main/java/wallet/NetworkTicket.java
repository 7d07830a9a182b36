/*
 * Holds one ticket record decoded from a structured payload. It carries twelve values: a list of
 * raw JSON attributes, an int barcode number, several plain strings, a raw JSON locations element,
 * and two nullable strings. The only constructor shown is the mask-checking one, which demands
 * that all twelve fields were decoded, even the nullable ones. The static serializer table tells
 * the serializer which fields need a dedicated child serializer. equals, hashCode and toString
 * cover every field.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NetworkTicket {
  @org.jetbrains.annotations.NotNull
  public static final NetworkTicketCompanion Companion = new NetworkTicketCompanion();
  
  /**
   * Declared ahead of the table below, but it is fourth in constructor, equals, hashCode and
   * toString order, after chosenDate.
   */
  @org.jetbrains.annotations.NotNull
  public final java.lang.String eCommCategory;
  
  @org.jetbrains.annotations.NotNull
  public final java.lang.String eCommStatus;
  
  // Serializers by field index; only the attributes list needs its own.
  @org.jetbrains.annotations.NotNull
  public static final kotlinx.serialization.KSerializer<?>[] $childSerializers = {new ArrayListSerializer(kotlinx.serialization.json.JsonElementSerializer.INSTANCE),
      null, null, null, null, null, null, null, null, null, null, null};
  /**
   * Index 0 in the table above, so it is decoded as a list of JSON elements whose entries keep
   * whatever shape the payload gave them.
   */
  @org.jetbrains.annotations.NotNull
  public final java.util.List attributes;
  /**
   * A primitive int with no null state, so it is compared with != and hashed with
   * Integer.hashCode.
   */
  public final int barcodeNo;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String chosenDate;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String expiresOn;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String globalTicketId;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String lastUsedOn;
  /**
   * Kept as an unparsed JSON element, so any JSON shape is accepted, and equality follows the
   * JsonElement's own equals.
   */
  @org.jetbrains.annotations.NotNull
  public final kotlinx.serialization.json.JsonElement locations;
  @org.jetbrains.annotations.NotNull
  public final java.lang.String ticketName;
  /**
   * ticketType and productID may be null, yet their bits are still required by the mask check, so
   * decoding must still report them, possibly as null.
   */
  @org.jetbrains.annotations.Nullable
  public final java.lang.String ticketType;
  @org.jetbrains.annotations.Nullable
  public final java.lang.String productID;
  
  // Used by the generated serializer; seen1 has one bit set per decoded field.
  public NetworkTicket(int seen1, @org.jetbrains.annotations.NotNull
  java.util.List attributes, int barcodeNo, @org.jetbrains.annotations.NotNull
  java.lang.String chosenDate, @org.jetbrains.annotations.NotNull
  java.lang.String eCommCategory, @org.jetbrains.annotations.NotNull
  java.lang.String eCommStatus, @org.jetbrains.annotations.NotNull
  java.lang.String expiresOn, @org.jetbrains.annotations.NotNull
  java.lang.String globalTicketId, @org.jetbrains.annotations.NotNull
  java.lang.String lastUsedOn, @org.jetbrains.annotations.NotNull
  kotlinx.serialization.json.JsonElement locations, @org.jetbrains.annotations.NotNull
  java.lang.String ticketName, @org.jetbrains.annotations.Nullable
  java.lang.String ticketType, @org.jetbrains.annotations.Nullable
  java.lang.String productID) {
    super();
    // 4095 is 0xfff, twelve low bits for the twelve fields in constructor order. A payload lacking
    // only productID yields 2047, 2047 & 4095 is 2047, and the call throws.
    if (4095 != (seen1 & 0xfff)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 4095, NetworkTicketSerializer.descriptor);
      throw null;
    }
    this.attributes = attributes;
    this.barcodeNo = barcodeNo;
    this.chosenDate = chosenDate;
    this.eCommCategory = eCommCategory;
    this.eCommStatus = eCommStatus;
    this.expiresOn = expiresOn;
    this.globalTicketId = globalTicketId;
    this.lastUsedOn = lastUsedOn;
    this.locations = locations;
    this.ticketName = ticketName;
    this.ticketType = ticketType;
    this.productID = productID;
  }
  
  @java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkTicket)) {
      return false;
    }
    NetworkTicket that = (NetworkTicket) other;
    // Compared first. The list's equals checks elements pairwise, so the order of attributes
    // matters.
    if (!Intrinsics.areEqual(this.attributes, that.attributes)) {
      return false;
    }
    if (barcodeNo != that.barcodeNo) {
      return false;
    }
    if (!Intrinsics.areEqual(chosenDate, that.chosenDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(eCommCategory, that.eCommCategory)) {
      return false;
    }
    if (!Intrinsics.areEqual(eCommStatus, that.eCommStatus)) {
      return false;
    }
    if (!Intrinsics.areEqual(expiresOn, that.expiresOn)) {
      return false;
    }
    if (!Intrinsics.areEqual(globalTicketId, that.globalTicketId)) {
      return false;
    }
    if (!Intrinsics.areEqual(lastUsedOn, that.lastUsedOn)) {
      return false;
    }
    if (!Intrinsics.areEqual(locations, that.locations)) {
      return false;
    }
    if (!Intrinsics.areEqual(ticketName, that.ticketName)) {
      return false;
    }
    if (!Intrinsics.areEqual(ticketType, that.ticketType)) {
      return false;
    }
    if (!Intrinsics.areEqual(productID, that.productID)) {
      return false;
    }
    return true;
  }
  
  @java.lang.Override
  public final int hashCode() {
    // Combines all twelve fields with multiplier 31 in constructor order. It adds 0 for a null
    // ticketType or productID, so those two never cause a call on null.
    int result = this.attributes.hashCode() * 31;
    result = (result + Integer.hashCode(barcodeNo)) * 31;
    result = (result + chosenDate.hashCode()) * 31;
    result = (result + eCommCategory.hashCode()) * 31;
    result = (result + eCommStatus.hashCode()) * 31;
    result = (result + expiresOn.hashCode()) * 31;
    result = (result + globalTicketId.hashCode()) * 31;
    result = (result + lastUsedOn.hashCode()) * 31;
    // Same step as its neighbours with the addition order swapped, which does not change the sum.
    result = (this.locations.hashCode() + result) * 31;
    result = (result + ticketName.hashCode()) * 31;
    result = (result + (ticketType == null ? 0 : ticketType.hashCode())) * 31;
    return result + (productID != null ? productID.hashCode() : 0);
  }
  
  @java.lang.Override
  public final java.lang.String toString() {
    // Lists fields in constructor order, printing null for an absent ticketType or productID.
    return new StringBuilder("NetworkTicket(attributes=").append(attributes).append(", barcodeNo=").append(barcodeNo)
        .append(", chosenDate=").append(chosenDate).append(", eCommCategory=").append(eCommCategory)
        .append(", eCommStatus=").append(eCommStatus).append(", expiresOn=").append(expiresOn)
        .append(", globalTicketId=").append(globalTicketId).append(", lastUsedOn=").append(lastUsedOn)
        .append(", locations=").append(locations).append(", ticketName=").append(ticketName)
        .append(", ticketType=").append(ticketType).append(", productID=").append(productID).append(")")
        .toString();
  }
}
