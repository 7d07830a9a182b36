/*
 * Immutable record of the wait times for one point of interest: an optional database id, a
 * required fimsId and name, the poiItemId, optional regular and fast-lane WaitTimeEntity values,
 * and a modified stamp held as a long. The constructor takes these values in a different order
 * from their declarations. equals checks id, fimsId, name, poiItemId, both wait-time entities and
 * modified, using WaitTimeEntity.equals for the nested values. hashCode folds the same fields in
 * the same order.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;
public final class PoiWaitTimesEntity {
    public final WaitTimeEntity fastLaneWaitTimes;
    public final String fimsId;
    public final Long id;
    public final String name;
    public final long modified;
    public final int poiItemId;
    public final WaitTimeEntity regularWaitTimes;

    /**
     * Only fimsId and name are null-checked; id and both wait-time entities may be null.
     */
    public PoiWaitTimesEntity(Long id, String fimsId, String name, int poiItemId, WaitTimeEntity regularWaitTimes, WaitTimeEntity fastLaneWaitTimes, long modified) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.fimsId = fimsId;
        this.name = name;
        this.poiItemId = poiItemId;
        this.regularWaitTimes = regularWaitTimes;
        this.fastLaneWaitTimes = fastLaneWaitTimes;
        this.modified = modified;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiWaitTimesEntity)) {
            return false;
        }
        PoiWaitTimesEntity that = (PoiWaitTimesEntity) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, that.fimsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (this.poiItemId != that.poiItemId) {
            return false;
        }
        // Nested entities are compared by value through WaitTimeEntity.equals, and two nulls count
        // as equal.
        if (!Intrinsics.areEqual(this.regularWaitTimes, that.regularWaitTimes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fastLaneWaitTimes, that.fastLaneWaitTimes)) {
            return false;
        }
        return this.modified == that.modified;
    }

    public final int hashCode() {
        Long id = this.id;
        // Starts from id's hash times 31, using 0 when id is null, then folds in fimsId, name and
        // poiItemId through strings.HashUtils.hash with 31 as the multiplier argument.
        int result = strings.HashUtils.hash(this.poiItemId, strings.HashUtils.hash(this.name, strings.HashUtils.hash(this.fimsId, (id == null ? 0 : id.hashCode()) * 31, 31), 31), 31);
        // A null regularWaitTimes or fastLaneWaitTimes hashes as 0, since the constructor
        // accepts one.
        int result2 = ((this.regularWaitTimes == null ? 0 : this.regularWaitTimes.hashCode()) + result) * 31;
        int result3 = ((this.fastLaneWaitTimes == null ? 0 : this.fastLaneWaitTimes.hashCode()) + result2) * 31;
        // modified enters through Long.hashCode, which mixes its upper and lower 32 bits.
        return Long.hashCode(this.modified) + result3;
    }

    public final String toString() {
        return "PoiWaitTimesEntity(id=" + this.id + ", fimsId=" + this.fimsId + ", name=" + this.name + ", poiItemId=" + this.poiItemId + ", regularWaitTimes=" + this.regularWaitTimes + ", fastLaneWaitTimes=" + this.fastLaneWaitTimes + ", modified=" + this.modified + ")";
    }
}
