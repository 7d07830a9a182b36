/*
 * Builds ordinal-to-case tables for the CategoryFilter and BeldaVexType enums once, when the class
 * initialises. A switch reads table[constant.ordinal()] and branches on the small integer it
 * finds.
 */
package app.ticket.ui;

// Ordinal lookup tables for switches over the ticket enums.
public abstract class TicketSwitchMaps {
    /**
     * Indexed by CategoryFilter ordinal. DAILY_TICKETS maps to 1, SUFL to 2, SEASON_PASS to 3 and
     * EXTRAS to 4. Any other constant stays 0.
     */
    public static final int[] $SwitchMap$app$tickets2$CategoryFilter;
    /**
     * Indexed by BeldaVexType ordinal. HAUNT maps to 1 and TOAL to 2. Any other constant, such as
     * PRESTIGE, stays 0.
     */
    public static final int[] $SwitchMap$app$tickets2$BeldaVexType;

    static {
        // The array is sized to the enum's current constant count, so every ordinal is a valid
        // index.
        int[] is = new int[app.tickets2.CategoryFilter.values().length];
        // Each assignment has its own catch, so a missing constant leaves only its own entry at 0
        // and the rest of the table is still filled.
        try {
            is[app.tickets2.CategoryFilter.DAILY_TICKETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.tickets2.CategoryFilter.SUFL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.tickets2.CategoryFilter.SEASON_PASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.tickets2.CategoryFilter.EXTRAS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tickets2$CategoryFilter = is;
        // This second table is built the same way, with independent catches.
        int[] is1 = new int[app.tickets2.BeldaVexType.values().length];
        try {
            is1[app.tickets2.BeldaVexType.HAUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.tickets2.BeldaVexType.TOAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tickets2$BeldaVexType = is1;
    }
}
