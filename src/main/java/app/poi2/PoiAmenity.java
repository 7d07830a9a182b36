/*
 * Enumerates nine amenity kinds, each carrying a fixed int code from 61 to 69 that getValue
 * returns; getEntries hands out the Kotlin EnumEntries list that the static initializer builds
 * once from values().
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum PoiAmenity {
    FIRST_AID(61),
    GUEST_SERVICES(62),
    ACCESSIBLE_GATE(63),
    WHEELCHAIR_RENTAL(64),
    FUN_PIX(65),
    LOCKER(66),
    CASHLESS_KIOSK(67),
    PET_SERVICE(68),
    SMOKING_AREA(69);

    @NotNull
    private static final EnumEntries ENTRIES;
    private final int value;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private PoiAmenity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        PoiAmenity[] all = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(all);
    }
}
