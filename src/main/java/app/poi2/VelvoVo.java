/*
 * Holds a value of any type tagged with an int categoryId and a fieldName, with no null checks, so
 * fieldName and value may be null. equals compares all three fields, and hashCode folds them with
 * multiplier 31, a null adding 0: categoryId 1 with both others null hashes to (1 * 31 + 0) * 31 +
 * 0 = 961.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;

public final class VelvoVo {
    public final int categoryId;

    public final String fieldName;

    public final Object value;

    /**
     * Parameter order is value, categoryId, fieldName, unlike the order that equals, hashCode and
     * toString use.
     */
    public VelvoVo(Object value, int categoryId, String fieldName) {
        this.categoryId = categoryId;
        this.fieldName = fieldName;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VelvoVo)) {
            return false;
        }
        VelvoVo velvoVo = (VelvoVo) other;
        if (this.categoryId != velvoVo.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldName, velvoVo.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, velvoVo.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.categoryId) * 31;
        String str = this.fieldName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Object obj = this.value;
        return hashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VelvoVo(categoryId=" + this.categoryId + ", fieldName=" + this.fieldName + ", value=" + this.value + ")";
    }
}
