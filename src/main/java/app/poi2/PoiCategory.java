/*
 * Lists the categories a Poi can carry, each with an int code from 1 to 9, or 99 for
 * SIGNATURE_EVENT; the static initializer builds the EnumEntries list and then the Companion
 * PoiCategoryLookup, whose fromValue scans that list for a matching code.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum PoiCategory {
    RIDE(1),
    SHOW(2),
    MAZE(3),
    DINING(4),
    RESTROOM(5),
    SHOP(6),
    GUEST_SERVICE(7),
    PARKING(8),
    CABANA(9),
    SIGNATURE_EVENT(99);

    @NotNull
    public static final PoiCategoryLookup Companion;

    @NotNull
    private static final EnumEntries ENTRIES;
    private final int value;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private PoiCategory(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        PoiCategory[] all = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(all);
        Companion = new PoiCategoryLookup();
    }
}
