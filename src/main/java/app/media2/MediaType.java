/*
 * Three media kinds, with a cached entries list built from values() and a MediaTypeCompanion
 * singleton.
 */
package app.media2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum MediaType {
    IMAGE,
    VIDEO,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final MediaTypeCompanion Companion = new MediaTypeCompanion();

    @NotNull
    public static EnumEntries getEntries() {
        return MediaType.$ENTRIES;
    }
}
