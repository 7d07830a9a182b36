/*
 * Enumerates add-on kinds, each with a display label; AddonTypeLookup.fromLabel maps a label back,
 * ignoring case, to the first matching constant or to a default the caller passes in.
 */
package app.tickets2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum AddonType {
    DRINKS("Drink"),

    MEAL("Meal"),
    PARKING("Parking"),
    FASTLANE("Fast Lane"),
    FASTLANEPLUS("Fast Lane Plus"),
    CABANA("Cabana"),
    RENTAL("Rental"),
    LOCKER("Locker"),
    EXPERIENCE("Experience"),
    PHOTO("Photo"),
    HAUNT("Haunt"),
    OTHER("Other"),
    FRIGHTLANE("FrightLane");

    /**
     * Built from values() once, when the enum class initializes; getEntries always returns this
     * list, so fromLabel scans in declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String label;

    @NotNull
    public static final AddonTypeLookup Companion = new AddonTypeLookup();

    AddonType(String label) {
        this.label = label;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
