/*
 * Maps each CategoryFilter ordinal to a case number: ALL 1, SEASON_PASS 2, DAILY_TICKETS 3, SUFL
 * 4, EXTRAS 5. Any other constant keeps the array default, 0. Each NoSuchFieldError catch leaves
 * that slot at 0 if the constant is absent at run time.
 */
package app.passes.ui;

import app.tickets2.CategoryFilter;

public abstract class PassTypeMapping {
    public static final int[] $SwitchMap$tickets$CategoryFilter;

    static {
        int[] is = new int[CategoryFilter.values().length];
        try {
            is[CategoryFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CategoryFilter.SEASON_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CategoryFilter.DAILY_TICKETS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CategoryFilter.SUFL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CategoryFilter.EXTRAS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tickets$CategoryFilter = is;
    }

    public PassTypeMapping() {
    }
}
