/*
 * Event with no data for a see-all-perks click. Any instance equals INSTANCE, and the hash is
 * fixed.
 */
package app.home;

public final class OnSeeAllPerksClick extends HomeEvent {

    /**
     * Shared instance; equality is by type, so identity does not matter.
     */
    public static final OnSeeAllPerksClick INSTANCE = new OnSeeAllPerksClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnSeeAllPerksClick;
    }

    @Override
    public int hashCode() {
        return -266273154;
    }

    @Override
    public String toString() {
        return "OnSeeAllPerksClick";
    }
}
