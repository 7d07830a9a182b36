/*
 * Holds an immutable snapshot of the filters screen: the filter categories, the result count, a
 * list of pois, and the selected filters, which may be null. copy$default derives a new snapshot
 * from an existing one and replaces only the fields whose mask bits are clear.
 */
package app.explore.filters;

import app.poi2.SelectedPoiFilters;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class FiltersState {
    public final List filterCategories;
    public final List pois;
    public final int resultsCount;
    public final SelectedPoiFilters selectedFilters;

    public FiltersState(List filterCategories, int resultsCount, List pois, SelectedPoiFilters selectedPoiFilters) {
        // Both lists must be non-null. The selected filters may be null, and they then hash to 0.
        Intrinsics.checkNotNullParameter(filterCategories, "filterCategories");
        Intrinsics.checkNotNullParameter(pois, "pois");
        this.filterCategories = filterCategories;
        this.resultsCount = resultsCount;
        this.pois = pois;
        this.selectedFilters = selectedPoiFilters;
    }

    // Bits of i2 mark which arguments are replaced by the current values.
    public static FiltersState copy$default(FiltersState filtersState, ArrayList list, int resultsCount, List pois, SelectedPoiFilters selectedPoiFilters, int mask) {
        // For example, mask = 5 (bits 1 and 4) keeps categories and pois from filtersState and takes
        // the given count and filters.
        List categories = list;
        // A set bit means the argument is ignored and the current value is kept. The passed list
        // is used only when bit 1 is clear.
        if ((mask & 1) != 0) {
            categories = filtersState.filterCategories;
        }
        if ((mask & 2) != 0) {
            resultsCount = filtersState.resultsCount;
        }
        if ((mask & 4) != 0) {
            pois = filtersState.pois;
        }
        if ((mask & 8) != 0) {
            selectedPoiFilters = filtersState.selectedFilters;
        }
        // These checks run after the defaults are applied, so a null argument is accepted when its
        // bit is set.
        Intrinsics.checkNotNullParameter(categories, "filterCategories");
        Intrinsics.checkNotNullParameter(pois, "pois");
        return new FiltersState(categories, resultsCount, pois, selectedPoiFilters);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersState)) {
            return false;
        }
        FiltersState filtersState = (FiltersState) other;
        // Lists compare through their own equals, so two different lists with equal elements in
        // the same order match.
        if (!Intrinsics.areEqual(this.filterCategories, filtersState.filterCategories)) {
            return false;
        }
        if (this.resultsCount != filtersState.resultsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pois, filtersState.pois)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedFilters, filtersState.selectedFilters);
    }

    public int hashCode() {
        // Seeds the chain with the categories hash times 31, then threads it through
        // HashUtils.hash for the count and then the pois. The filters hash, or 0 when null, is
        // added last.
        int hashCode = this.filterCategories.hashCode() * 31;
        int hashCode2 = this.resultsCount;
        return strings.HashUtils.hash(this.pois, strings.HashUtils.hash(hashCode2, hashCode, 31), 31)
                + (this.selectedFilters == null ? 0 : this.selectedFilters.hashCode());
    }

    public String toString() {
        return "FiltersState(filterCategories=" + this.filterCategories + ", resultsCount=" + this.resultsCount
                + ", pois=" + this.pois + ", selectedFilters=" + this.selectedFilters + ")";
    }
}
