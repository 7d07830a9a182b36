/*
 * Immutable snapshot of selected filter settings: two float values, a thrillLevel list and a
 * filters list. Instances compare by value over all four fields, and hashCode uses the same four
 * fields.
 */
package app.poi.cache;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPoiFiltersCache {
    public final float maxWaitTime;
    public final float minHeight;
    public final List thrillLevel;
    public final List filters;

    /**
     * Only thrillLevel is null-checked. filters is stored as given; it is typed ArrayList here but
     * held as a List.
     */
    public SelectedPoiFiltersCache(float maxWaitTime, float minHeight, List thrillLevel, ArrayList filters) {
        Intrinsics.checkNotNullParameter(thrillLevel, "thrillLevel");
        this.maxWaitTime = maxWaitTime;
        this.minHeight = minHeight;
        this.thrillLevel = thrillLevel;
        this.filters = filters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedPoiFiltersCache)) {
            return false;
        }
        SelectedPoiFiltersCache other = (SelectedPoiFiltersCache) obj;
        // Float.compare treats two NaN values as equal and treats 0.0f and -0.0f as different.
        // This matches Float.hashCode and keeps equals consistent with hashCode.
        return Float.compare(this.maxWaitTime, other.maxWaitTime) == 0 && Float.compare(this.minHeight, other.minHeight) == 0 && Intrinsics.areEqual(this.thrillLevel, other.thrillLevel) && Intrinsics.areEqual(this.filters, other.filters);
    }

    public final int hashCode() {
        int hash = Float.hashCode(this.maxWaitTime) * 31;
        // Takes maxWaitTime's hash times 31, folds in minHeight and then thrillLevel through
        // strings.HashUtils.hash, and finally adds filters.hashCode().
        return this.filters.hashCode() + strings.HashUtils.hash(this.thrillLevel, strings.HashUtils.hash(this.minHeight, hash, 31), 31);
    }

    public final String toString() {
        return "SelectedPoiFiltersCache(maxWaitTime=" + this.maxWaitTime + ", minHeight=" + this.minHeight + ", thrillLevel=" + this.thrillLevel + ", filters=" + this.filters + ")";
    }
}
