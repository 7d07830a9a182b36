/*
 * Keeps six nullable state flows for the explore and search screens and offers reset operations
 * that set chosen flows back to null. Screens are picked by the exact strings EXPLORE and SEARCH:
 * clearItemsForScreen resets exploreFilters or pendingItems, clearFiltersForScreen resets
 * exploreItems or pendingSearchItems, and clearPendingItems resets pendingItemsFromSearch and then
 * searchFilters. Collectors of these flows observe each change to null.
 */
package search.state;

import app.poi2.SelectedPoiFilters;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

/**
 * Holds the item lists and filter states of the explore and search screens.
 */
public final class SearchFilterStore implements SearchFilterActions {

    /**
     * Every flow starts at null, the same value the clearing methods restore; no method in this
     * class stores a non-null value.
     */
    public final MutableStateFlow exploreItems = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow exploreFilters = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow pendingSearchItems = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow pendingItems = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow pendingItemsFromSearch = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow searchFilters = StateFlowKt.MutableStateFlow(null);

    /**
     * A null or unmatched argument matches neither branch and changes nothing; unlike
     * clearFiltersForScreen, null is not rejected here.
     */
    public final void clearItemsForScreen(String searchedFor) {
        // Each loop resets the value to null, retrying until the swap succeeds.
        if (kotlin.jvm.internal.Intrinsics.areEqual(searchedFor, "EXPLORE")) {
            MutableStateFlow mutableValue;
            Object value;
            do {
                mutableValue = this.exploreFilters;
                value = mutableValue.getValue();
                // The cast throws ClassCastException unless exploreFilters holds a List or null,
                // so that flow must keep list values.
                List list = (List) value;
            } while (!mutableValue.compareAndSet(value, null));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(searchedFor, "SEARCH")) {
            MutableStateFlow mutableValue2;
            Object value2;
            do {
                mutableValue2 = this.pendingItems;
                value2 = mutableValue2.getValue();
                List list2 = (List) value2;
            } while (!mutableValue2.compareAndSet(value2, null));
        }
    }

    public final void clearFiltersForScreen(String filtersForScreen) {
        // Null fails here before any flow is touched; other unmatched strings are ignored without
        // error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filtersForScreen, "filtersForScreen");
        if (kotlin.jvm.internal.Intrinsics.areEqual(filtersForScreen, "EXPLORE")) {
            MutableStateFlow mutableValue;
            Object value;
            do {
                mutableValue = this.exploreItems;
                value = mutableValue.getValue();
                // The cast requires exploreItems to hold a SelectedPoiFilters or null; any other
                // type throws ClassCastException inside the loop.
                SelectedPoiFilters filterState = (SelectedPoiFilters) value;
            } while (!mutableValue.compareAndSet(value, null));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(filtersForScreen, "SEARCH")) {
            MutableStateFlow mutableValue2;
            Object value2;
            do {
                mutableValue2 = this.pendingSearchItems;
                value2 = mutableValue2.getValue();
                // As above, pendingSearchItems must hold a SelectedPoiFilters or null for this
                // reset to complete.
                SelectedPoiFilters filterState2 = (SelectedPoiFilters) value2;
            } while (!mutableValue2.compareAndSet(value2, null));
        }
    }

    /**
     * The two flows are reset one after the other, not as one step, so a collector can briefly see
     * pendingItemsFromSearch null while searchFilters still holds its old list.
     */
    public final void clearPendingItems() {
        MutableStateFlow mutableValue;
        Object value;
        do {
            mutableValue = this.pendingItemsFromSearch;
            value = mutableValue.getValue();
            List list = (List) value;
        } while (!mutableValue.compareAndSet(value, null));
        MutableStateFlow mutableValue2;
        Object value2;
        do {
            mutableValue2 = this.searchFilters;
            value2 = mutableValue2.getValue();
            // The same cast rule applies: searchFilters must hold a List or null, or the reset
            // throws before it stores null.
            List list2 = (List) value2;
        } while (!mutableValue2.compareAndSet(value2, null));
    }
}
