/*
 * Enum of three categories, each carrying a string value that getValue exposes.
 * NavArgumentInitializer uses ParkAdmission's value as the default for a string argument.
 */
package app.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ExperienceCategory {
    ParkAdmission("park_admission"),
    ExtrasAddons("extras_add_ons"),
    PlacesToStay("places_to_stay");

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntries<ExperienceCategory> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries<ExperienceCategory> getEntries() {
        return ENTRIES;
    }

    private ExperienceCategory(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
