/*
 * Builds a table when the class loads, indexed by CategoryFilter ordinal, that gives ALL,
 * SEASON_PASS, DAILY_TICKETS, SUFL and EXTRAS the case numbers 1 to 5.
 */
package app.ticketdetail.state;

import app.tickets2.CategoryFilter;

// Maps CategoryFilter constants to switch case indexes.
public abstract class AllTicketTypeMapping {
    public static final int[] $SwitchMap$app$tickets2$CategoryFilter;

    static {
        // Sizing by values().length makes every ordinal a valid index, and slots for unlisted
        // constants stay 0. Each guarded store lets a constant missing at run time leave its slot
        // 0 instead of failing class loading.
        int[] iArr = new int[CategoryFilter.values().length];
        try {
            iArr[CategoryFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.SEASON_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.DAILY_TICKETS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.SUFL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CategoryFilter.EXTRAS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tickets2$CategoryFilter = iArr;
    }
}
