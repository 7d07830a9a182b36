/*
 * Two ticket states, DELETED and NORMAL. getEntries returns a single entries list that is built
 * from values() when the enum class loads.
 */
package ticket.models;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum TicketState {
    DELETED,
    NORMAL;

    private static final kotlin.enums.EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
