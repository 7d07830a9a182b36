/*
 * Declares three load modes; ENTRIES is built once from values() when the enum loads, so
 * getEntries returns the same list on each call.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public enum LoadMode {
    LEGACY,
    STANDARD,
    ADAPTIVE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
