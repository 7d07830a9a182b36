package ticket.models;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

public enum TicketState {
    DELETED,
    NORMAL;

    private static final kotlin.enums.EnumEntries $ENTRIES;

    static {
        // Built once from values(), so the entry list follows the order of the declarations,
        // DELETED before NORMAL.
        $ENTRIES = o2_2.e(values());
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
