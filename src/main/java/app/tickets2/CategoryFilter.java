/*
 * Enumerates filter choices, each tied to a lowercase value string; CategoryFilterLookup.fromValue
 * turns such a string back into a constant. ALL is both the entry with an empty value and the
 * fallback for unknown strings.
 */
package app.tickets2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum CategoryFilter {
    ALL(""),
    SEASON_PASS("season"),
    DAILY_TICKETS("daily"),
    SUFL("sufl"),
    EXTRAS("extra");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    @NotNull
    public static final CategoryFilterLookup Companion = new CategoryFilterLookup();

    CategoryFilter(String value) {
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
