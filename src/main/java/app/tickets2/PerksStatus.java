/*
 * Lists four perk statuses, keeps an entries view built once from values() when the class loads,
 * and exposes a PerksStatusParser as Companion.
 */
package app.tickets2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PerksStatus {

    Valid,
    Invalid,
    Used,
    Unknown;

    private static final EnumEntries<PerksStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final PerksStatusParser Companion = new PerksStatusParser();

    @NotNull
    public static EnumEntries<PerksStatus> getEntries() {
        return $ENTRIES;
    }
}
