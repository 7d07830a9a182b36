/*
 * Five ordered intensity levels, each carrying an integer value from 1 for LOW up to 5 for
 * AGGRESSIVE, one more than its ordinal.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

public enum PoiIntensity {
    LOW(1),
    MILD(2),
    MODERATE(3),
    HIGH(4),
    AGGRESSIVE(5);

    /**
     * Built once during enum class initialisation from the values array; getEntries returns this
     * same object.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = o2_2.e(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    private final int value;

    @NotNull
    public static final PoiIntensityCompanion Companion = new PoiIntensityCompanion();

    PoiIntensity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
