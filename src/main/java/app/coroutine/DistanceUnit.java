package app.coroutine;

import app.poidetails.EnumEntriesFactory;
import org.jetbrains.annotations.NotNull;

public enum DistanceUnit {
    Imperial,
    Metric;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final p60.a_2 entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static p60.a_2 getEntries() {
        return entries;
    }
}
