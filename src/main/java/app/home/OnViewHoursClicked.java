/*
 * Event with no data for a view-hours click. Any instance equals INSTANCE, and the hash is a
 * constant.
 */
package app.home;

public final class OnViewHoursClicked extends HomeEvent {

    /**
     * Shared instance; equality depends only on the type.
     */
    public static final OnViewHoursClicked INSTANCE = new OnViewHoursClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnViewHoursClicked;
    }

    @Override
    public int hashCode() {
        return -440737878;
    }

    @Override
    public String toString() {
        return "OnViewHoursClicked";
    }
}
