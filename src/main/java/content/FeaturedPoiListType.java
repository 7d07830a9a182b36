/*
 * Three list kinds that a FeaturedPoiCategory can be tagged with. getEntries returns the entry
 * list that $ENTRIES builds once from values().
 */
package content;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

public enum FeaturedPoiListType {
    RIDES,
    SHOWS_N_EVENTS,
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = o2_2.e(values());
    @NotNull
    public static final StateHolder Companion = new StateHolder();

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
