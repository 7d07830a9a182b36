/*
 * Two distance unit systems, with a cached read-only list of entries in declaration order:
 * Imperial, then Metric.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

public enum DistanceUnit {
    Imperial,
    Metric;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
