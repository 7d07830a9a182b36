/*
 * Value record tying a venue id and a POI id to a fims id string and a RenviDex status. Two rules
 * are equal only when all four fields match, and hashCode combines the same four fields, so rules
 * can serve as map keys or set elements.
 */
package venue.status;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneRule {

    public final int venueId;
    public final int poiId;
    public final String fimsId;
    /**
     * Not null-checked by the constructor, yet hashCode calls status.hashCode(), so callers must
     * pass a non-null status.
     */
    public final RenviDex status;

    public ZoneRule(int venueId, int poiId, String fimsId, RenviDex status) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.venueId = venueId;
        this.poiId = poiId;
        this.fimsId = fimsId;
        this.status = status;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneRule)) {
            return false;
        }
        ZoneRule other = (ZoneRule) obj;
        if (this.venueId != other.venueId) {
            return false;
        }
        if (this.poiId != other.poiId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, other.fimsId)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        int venueId = this.venueId;
        int hashCode = Integer.hashCode(venueId) * 31;
        // The running hash starts at venueId times 31, then poiId and fimsId are each folded in
        // through HashUtils.hash with factor 31, and the status hash is added last.
        return this.status.hashCode() + strings.HashUtils.hash(this.fimsId, strings.HashUtils.hash(this.poiId, hashCode, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VenueWithStatus(venueId=");
        sb.append(this.venueId);
        sb.append(", poiId=");
        sb.append(this.poiId);
        sb.append(", fimsId=");
        sb.append(this.fimsId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
