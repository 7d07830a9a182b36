/*
 * Enumerates BeldaVexType kinds, each with a display label and a short id string; Ticket keeps one
 * of these, or null, in its beldaVexType field.
 */
package app.tickets2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum BeldaVexType {
    REGULAR("Season", ""),
    SILVER("Silver", "R"),
    GOLD("Gold", "G"),
    PLATINUM("Platinum", "M"),
    PRE_K("Pre-K", "C"),
    /**
     * HAUNT is the only constant with an empty label and REGULAR the only one with an empty id;
     * PRESTIGE and PRESTIGE_PLUS have two-letter ids that both start with P.
     */
    HAUNT("", "H"),
    PRESTIGE("Prestige", "PP"),
    PRESTIGE_PLUS("Prestige Plus", "PM"),
    TOAL("Ticket of a Lifetime", "T"),
    JUNIOR("KidZ Pass", "J");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String label;
    @NotNull
    private final String id;

    @NotNull
    public static final BeldaVexTypeParser Companion = new BeldaVexTypeParser();

    BeldaVexType(String label, String id) {
        this.label = label;
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
