/*
 * Lists the targets an analytics event can be routed to. AnalyticsDispatcher switches on their
 * ordinals, so reordering the constants changes routing.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum AnalyticsPlatform {
    None,
    Firebase,
    Airship,
    All;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
