/*
 * Gives the placement values held in PoiCategoryValue.showOn as four data-free constants;
 * getEntries returns the EnumEntries list built once from values(), and Companion is one shared
 * instance of the nested class.
 */
package app.poi2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum PoiShowOn {
    EXPLORE,
    SEARCH,
    ALL,
    UNKNOWN;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /** The enum's companion object; it holds no members. */
    public static final class Companion {
    }
}
