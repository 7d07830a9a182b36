/*
 * Immutable record of one operating entry: an id, a date string, an operating type id and name,
 * and a list of items. The constructor rejects a null date, type name or item list before it
 * assigns any field. equals, hashCode and toString are built from the same five fields, so two
 * entries with equal fields compare equal and hash alike, which makes them usable as set members
 * or map keys.
 */
package app.operating;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OperatingEntity {
    public final long id;
    public final String date;
    public final int operatingTypeId;
    public final String operatingTypeName;
    /**
     * Raw List kept by reference, not copied; equality and hashing go through the list's own
     * equals and hashCode, so changing its contents after construction changes the entry's hash.
     */
    public final List items;

    public OperatingEntity(long id, String date, int operatingTypeId, String operatingTypeName, List items) {
        // id and operatingTypeId are primitives and need no check; a null in any of the three
        // references throws a NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(operatingTypeName, "operatingTypeName");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.date = date;
        this.operatingTypeId = operatingTypeId;
        this.operatingTypeName = operatingTypeName;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OperatingEntity)) {
            return false;
        }
        OperatingEntity operatingEntity = (OperatingEntity) other;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual accepts null on either side.
        if (this.id != operatingEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, operatingEntity.date)) {
            return false;
        }
        if (this.operatingTypeId != operatingEntity.operatingTypeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatingTypeName, operatingEntity.operatingTypeName)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, operatingEntity.items);
    }

    @Override
    public int hashCode() {
        // The id seeds the chain as Long.hashCode(id) * 31, then date, type id and name are each
        // passed to HashUtils.hash with the running value and 31, and the items hash is added
        // last, using only the fields equals compares.
        return this.items.hashCode() + strings.HashUtils.hash(this.operatingTypeName, strings.HashUtils.hash(this.operatingTypeId, strings.HashUtils.hash(this.date, Long.hashCode(this.id) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Produces text such as OperatingEntity(id=7, date=..., operatingTypeId=2,
        // operatingTypeName=..., items=[...]).
        StringBuilder sb2 = new StringBuilder();
        sb2.append("OperatingEntity(id=");
        sb2.append(this.id);
        sb2.append(", date=");
        sb2.append(this.date);
        sb2.append(", operatingTypeId=");
        sb2.append(this.operatingTypeId);
        sb2.append(", operatingTypeName=");
        sb2.append(this.operatingTypeName);
        sb2.append(", items=");
        sb2.append(this.items);
        sb2.append(')');
        return sb2.toString();
    }
}
