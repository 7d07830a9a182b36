/*
 * Four ways to order a list of points of interest, with the entries list built once from the
 * enum's values.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

public enum PoiSortOrder {
    A_TO_Z,
    Z_TO_A,
    DISTANCE,
    WAIT_TIMES;

    private static final kotlin.enums.EnumEntries ENTRIES = o2_2.e(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
