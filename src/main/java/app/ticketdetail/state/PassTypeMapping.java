/*
 * Builds an ordinal-indexed table when the class loads, giving SEASON_PASS, DAILY_TICKETS, SUFL
 * and EXTRAS the case numbers 1 to 4.
 */
package app.ticketdetail.state;

import app.tickets2.CategoryFilter;

// Maps CategoryFilter constants to switch case indexes.
public abstract class PassTypeMapping {
    public static final int[] $SwitchMap$app$tickets2$CategoryFilter;

    static {
        // ALL is not listed, so its slot stays 0, as does the slot of any constant whose store
        // hits NoSuchFieldError.
        int[] iArr = new int[CategoryFilter.values().length];
        try {
            iArr[CategoryFilter.SEASON_PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.DAILY_TICKETS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.SUFL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.EXTRAS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tickets2$CategoryFilter = iArr;
    }
}
