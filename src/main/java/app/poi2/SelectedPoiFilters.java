/*
 * Holds a filter selection of two float thresholds, a list of selected thrill levels and a list of
 * filters, both lists required non-null. copy$default makes a changed copy, taking each value from
 * the source instance when its mask bit is set (1 maxWaitTime, 2 minHeight, 4
 * selectedThrillLevels, 8 filters). The list-and-mask constructor builds a zeroed selection.
 * equals uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;

public final class SelectedPoiFilters {
    public final float maxWaitTime;
    public final float minHeight;

    public final List filters;

    public final List selectedThrillLevels;

    public SelectedPoiFilters(float maxWaitTime, float minHeight, List selectedThrillLevels, List filters) {
        Intrinsics.checkNotNullParameter(selectedThrillLevels, "selectedThrillLevels");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.maxWaitTime = maxWaitTime;
        this.minHeight = minHeight;
        this.selectedThrillLevels = selectedThrillLevels;
        this.filters = filters;
    }

    /**
     * Example: mask 12 keeps both lists of the source and uses the given thresholds, so
     * copy$default(s, 5f, 2f, null, null, 12) changes only maxWaitTime and minHeight, sharing the
     * source's lists.
     */
    public static SelectedPoiFilters copy$default(SelectedPoiFilters selectedPoiFilters, float maxWaitTime, float minHeight, ArrayList arrayList, List filters, int mask) {
        List selectedThrillLevels = arrayList;
        if ((mask & 1) != 0) {
            maxWaitTime = selectedPoiFilters.maxWaitTime;
        }
        if ((mask & 2) != 0) {
            minHeight = selectedPoiFilters.minHeight;
        }
        if ((mask & 4) != 0) {
            selectedThrillLevels = selectedPoiFilters.selectedThrillLevels;
        }
        if ((mask & 8) != 0) {
            filters = selectedPoiFilters.filters;
        }
        // The null checks run after substitution, so a null argument is accepted for a masked slot
        // and only a null final value fails.
        Intrinsics.checkNotNullParameter(selectedThrillLevels, "selectedThrillLevels");
        Intrinsics.checkNotNullParameter(filters, "filters");
        return new SelectedPoiFilters(maxWaitTime, minHeight, selectedThrillLevels, filters);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedPoiFilters)) {
            return false;
        }
        SelectedPoiFilters selectedPoiFilters = (SelectedPoiFilters) other;
        if (Float.compare(this.maxWaitTime, selectedPoiFilters.maxWaitTime) != 0) {
            return false;
        }
        if (Float.compare(this.minHeight, selectedPoiFilters.minHeight) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedThrillLevels, selectedPoiFilters.selectedThrillLevels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, selectedPoiFilters.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.maxWaitTime);
        // Float.hashCode is based on the float's bit pattern, so 0.0f and -0.0f hash differently,
        // in step with Float.compare in equals.
        return this.filters.hashCode() + strings.HashUtils.hash(this.selectedThrillLevels, strings.HashUtils.hash(this.minHeight, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "SelectedPoiFilters(maxWaitTime=" + this.maxWaitTime + ", minHeight=" + this.minHeight + ", selectedThrillLevels=" + this.selectedThrillLevels + ", filters=" + this.filters + ")";
    }

    // Both thresholds default to zero and the thrill levels to the empty list; mask bit 8 selects the empty list for filters.
    public SelectedPoiFilters(List filters, int mask) {
        // Without bit 8, the given filters list is passed through and the main constructor fails
        // if it is null; with bit 8, the argument is ignored.
        this(0.0f, 0.0f, EmptyList.INSTANCE, (mask & 8) != 0 ? EmptyList.INSTANCE : filters);
    }
}
