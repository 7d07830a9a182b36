/*
 * Result of a cache lookup: a bitmap paired with its extras map. Equality covers both fields, and
 * the hash combines them the same way CacheKey does.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CacheValue {

    public final Bitmap bitmap;
    public final Map extras;

    public CacheValue(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheValue)) {
            return false;
        }
        CacheValue other = (CacheValue) obj;
        if (Intrinsics.areEqual(this.bitmap, other.bitmap) && Intrinsics.areEqual(this.extras, other.extras)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode needs both fields non-null, while equals accepts null fields through
        // Intrinsics.areEqual.
        int hashCode = this.bitmap.hashCode();
        return this.extras.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(bitmap=");
        sb.append(this.bitmap);
        sb.append(", extras=");
        return strings.HashUtils.appendField(sb, this.extras, ')');
    }
}
