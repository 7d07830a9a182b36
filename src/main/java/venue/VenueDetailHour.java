/*
 * Immutable record of one venue item's operating window: an integer id, a name, an external
 * location id, and from/to `LocalTime` values. Equality, hashing and the string form each use all
 * five fields in declaration order.
 */
package venue;

import java.time.LocalTime;

public final class VenueDetailHour {
    public final int itemID;
    public final String itemName;
    public final String extLocationId;
    public final LocalTime operatingTimeFrom;
    public final LocalTime operatingTimeTo;

    public VenueDetailHour(int itemID, String itemName, String extLocationId, LocalTime operatingTimeFrom, LocalTime operatingTimeTo) {
        // Only the two strings are null-checked. The two `LocalTime` values are stored as given
        // without a check here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemName, "itemName");
        kotlin.jvm.internal.Intrinsics.checkNotNull(extLocationId, "extLocationId");
        this.itemID = itemID;
        this.itemName = itemName;
        this.extLocationId = extLocationId;
        this.operatingTimeFrom = operatingTimeFrom;
        this.operatingTimeTo = operatingTimeTo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VenueDetailHour)) {
            return false;
        } else {
            VenueDetailHour that = (VenueDetailHour)other;
            // `itemID` is compared as a primitive int. The times go through `LocalTime` equality,
            // so two separate 09:00 instances count as equal.
            if (this.itemID != that.itemID) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemName, that.itemName)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.extLocationId, that.extLocationId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.operatingTimeFrom, that.operatingTimeFrom)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.operatingTimeTo, that.operatingTimeTo);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the id, then folds in the name and location id through `HashUtils` with
        // multiplier 31. It adds each time's own hash, with the end time added last and not
        // multiplied.
        int result = Integer.hashCode(this.itemID) * 31;
        result = strings.HashUtils.hash(this.itemName, result, 31);
        result = strings.HashUtils.hash(this.extLocationId, result, 31);
        result = (this.operatingTimeFrom.hashCode() + result) * 31;
        return this.operatingTimeTo.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The times print in `LocalTime`'s own format. For example, id 5 open 09:00 to 17:30
        // prints as "VenueDetailHour(itemID=5, ..., operatingTimeFrom=09:00,
        // operatingTimeTo=17:30)".
        return "VenueDetailHour(itemID=" + this.itemID + ", itemName=" + this.itemName + ", extLocationId=" + this.extLocationId + ", operatingTimeFrom=" + this.operatingTimeFrom + ", operatingTimeTo=" + this.operatingTimeTo + ")";
    }
}
