/*
 * Three venue settings, each carrying a fixed integer code read through getValue. The codes are
 * 58, 59 and 60, not the ordinals 0 to 2, so getValue and ordinal give different numbers.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

public enum PoiVenueType {
    INDOOR(58),
    OUTDOOR(59),
    VERANDA(60);

    private static final kotlin.enums.EnumEntries ENTRIES = o2_2.e(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    private final int value;

    @NotNull
    public static final PoiVenueTypeCompanion Companion = new PoiVenueTypeCompanion();

    PoiVenueType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
