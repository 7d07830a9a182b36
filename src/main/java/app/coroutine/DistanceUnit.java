package app.coroutine;

import app.poidetails.EnumEntriesFactory;
import org.jetbrains.annotations.NotNull;

public enum DistanceUnit {
    Imperial,
    Metric;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final kotlin.enums.EnumEntries entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
