/*
 * Event with no data for a see-all-shows click. Equality is by type, and hashCode is a constant.
 */
package app.home;

public final class OnSeeAllShowsClick extends HomeEvent {

    /**
     * Shared instance; extra instances would compare equal to it.
     */
    public static final OnSeeAllShowsClick INSTANCE = new OnSeeAllShowsClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnSeeAllShowsClick;
    }

    @Override
    public int hashCode() {
        return -856563891;
    }

    @Override
    public String toString() {
        return "OnSeeAllShowsClick";
    }
}
