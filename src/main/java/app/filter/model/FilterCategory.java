/*
 * Enumerates ten filter categories, each paired with a fixed lowercase key string that getValue
 * returns; a static block wraps values() into an entries list and creates the companion.
 */
package app.filter.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum FilterCategory {
    FiltersRides("filters_rides"),
    FiltersDining("filters_dining"),
    FiltersShows("filters_shows"),
    FilterShops("filters_shops"),
    FilterRestrooms("filters_restrooms"),
    FilterEvents("filters_events"),
    FilterGuestServices("filters_guest_services"),
    FilterCabanas("filters_cabanas"),
    FiltersHaunt("filters_haunt"),
    FiltersWinterFest("filters_winterfest");

    private static final EnumEntries $ENTRIES;
    @NotNull
    public static final FilterCategoryCompanion Companion;
    @NotNull
    private final String value;

    static {
        // This runs after every constant exists, so the entries list holds all ten in declaration
        // order, and getEntries hands back that same list on each call.
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries((Enum[])FilterCategory.values());
        Companion = new FilterCategoryCompanion();
    }

    private FilterCategory(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
