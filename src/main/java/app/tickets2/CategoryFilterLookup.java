/*
 * Maps a value string to its CategoryFilter with an exact, case-sensitive switch; an unmatched
 * string such as "Daily" returns ALL, and a null value fails the not-null check first.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterLookup {
    public static CategoryFilter fromValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case "daily":
                return CategoryFilter.DAILY_TICKETS;
            case "extra":
                return CategoryFilter.EXTRAS;
            case "season":
                return CategoryFilter.SEASON_PASS;
            case "sufl":
                return CategoryFilter.SUFL;
        }
        return CategoryFilter.ALL;
    }
}
