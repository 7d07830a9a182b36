/*
 * Event with no data for a see-all-rides click, compared by type alone and hashed to a constant.
 */
package app.home;

public final class OnSeeAllRidesClick extends HomeEvent {

    /**
     * Shared instance; any other instance still compares equal to it.
     */
    public static final OnSeeAllRidesClick INSTANCE = new OnSeeAllRidesClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnSeeAllRidesClick;
    }

    @Override
    public int hashCode() {
        return 1041220872;
    }

    @Override
    public String toString() {
        return "OnSeeAllRidesClick";
    }
}
