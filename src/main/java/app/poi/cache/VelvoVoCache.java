/*
 * Immutable triple of a category id, a field name and a value of any type, compared by value.
 * fieldName and value may be null, and both equals and hashCode accept that.
 */
package app.poi.cache;

import kotlin.jvm.internal.Intrinsics;

public final class VelvoVoCache {
    public final int categoryId;
    public final String fieldName;
    public final Object value;

    /**
     * Parameter order differs from field order: value comes first.
     */
    public VelvoVoCache(Object value, int categoryId, String fieldName) {
        this.categoryId = categoryId;
        this.fieldName = fieldName;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelvoVoCache)) {
            return false;
        }
        VelvoVoCache other = (VelvoVoCache) obj;
        if (this.categoryId != other.categoryId) {
            return false;
        }
        return Intrinsics.areEqual(this.fieldName, other.fieldName) && Intrinsics.areEqual(this.value, other.value);
    }

    public final int hashCode() {
        int x = Integer.hashCode(this.categoryId) * 31;
        String fieldName = this.fieldName;
        // A null counts as 0. For example, categoryId 2 with both fields null gives (2 * 31 + 0) *
        // 31 + 0 = 1922.
        int iHashCode = (x + (fieldName == null ? 0 : fieldName.hashCode())) * 31;
        Object value = this.value;
        return iHashCode + (value != null ? value.hashCode() : 0);
    }

    public final String toString() {
        return "VelvoVoCache(categoryId=" + this.categoryId + ", fieldName=" + this.fieldName + ", value=" + this.value + ")";
    }
}
