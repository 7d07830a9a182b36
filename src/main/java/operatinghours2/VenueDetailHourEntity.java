/*
 * Holds one venue item's operating hours for a date. It stores numeric entity, venue and item ids,
 * plus the date, item name, external location id and from and to times as strings. The constructor
 * checks only the five strings for null. equals and hashCode both cover all eight fields, so they
 * stay consistent with each other, and toString prints the fields in declaration order.
 */
package operatinghours2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VenueDetailHourEntity {
  /**
   * Set from the constructor's id argument; toString labels it id.
   */
  public final long entityId;
  
  @NotNull
  public final String date;
  
  public final int venueId;
  
  /**
   * toString labels this itemID, with capital letters, unlike the field name.
   */
  public final int itemId;
  
  @NotNull
  public final String itemName;
  
  @NotNull
  public final String extLocationId;
  
  @NotNull
  public final String operatingTimeFrom;
  
  @NotNull
  public final String operatingTimeTo;
  
  /**
   * The five strings are passed to Intrinsics.m together with their names, while the numeric ids are
   * stored as given, with no range check.
   */
  public VenueDetailHourEntity(long id, @NotNull String date, int venueId, int itemId, @NotNull String itemName, @NotNull String extLocationId, @NotNull String operatingTimeFrom, @NotNull String operatingTimeTo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemName, "itemName");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extLocationId, "extLocationId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingTimeFrom, "operatingTimeFrom");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operatingTimeTo, "operatingTimeTo");
    this.entityId = id;
    this.date = date;
    this.venueId = venueId;
    this.itemId = itemId;
    this.itemName = itemName;
    this.extLocationId = extLocationId;
    this.operatingTimeFrom = operatingTimeFrom;
    this.operatingTimeTo = operatingTimeTo;
  }
  
  /**
   * Labels follow the constructor parameters rather than the field names, so entityId prints as
   * id, e.g. VenueDetailHourEntity(id=5, date=..., ...).
   */
  @Override
  @NotNull
  public final String toString() {
    return "VenueDetailHourEntity(id=" + this.entityId + ", date=" + this.date + ", venueId=" + this.venueId + ", itemID=" + this.itemId + ", itemName=" + this.itemName + ", extLocationId=" + this.extLocationId + ", operatingTimeFrom=" + this.operatingTimeFrom + ", operatingTimeTo=" + this.operatingTimeTo + ")";
  }
  
  /**
   * Starts from Long.hashCode(entityId), which XORs its high and low 32 bits, then for each later
   * field multiplies by 31 and adds that field's hash, in declaration order. For entityId = 1 the
   * start is 1, and the next step gives 31 + date.hashCode().
   */
  @Override
  public final int hashCode() {
    int result = Long.hashCode(this.entityId);
    result = result * 31 + this.date.hashCode();
    result = result * 31 + Integer.hashCode(this.venueId);
    result = result * 31 + Integer.hashCode(this.itemId);
    result = result * 31 + this.itemName.hashCode();
    result = result * 31 + this.extLocationId.hashCode();
    result = result * 31 + this.operatingTimeFrom.hashCode();
    return result * 31 + this.operatingTimeTo.hashCode();
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VenueDetailHourEntity) {
        VenueDetailHourEntity that = (VenueDetailHourEntity)other;
        if (this.entityId == that.entityId && kotlin.jvm.internal.Intrinsics.areEqual(this.date, that.date) && this.venueId == that.venueId && this.itemId == that.itemId && kotlin.jvm.internal.Intrinsics.areEqual(this.itemName, that.itemName) && kotlin.jvm.internal.Intrinsics.areEqual(this.extLocationId, that.extLocationId) && kotlin.jvm.internal.Intrinsics.areEqual(this.operatingTimeFrom, that.operatingTimeFrom) && kotlin.jvm.internal.Intrinsics.areEqual(this.operatingTimeTo, that.operatingTimeTo))
          return true; 
        return false;
      } 
      return false;
    } 
    return true;
  }
}
