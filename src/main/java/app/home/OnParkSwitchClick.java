/*
 * Event with no data that stands for a park switch click. It is compared by type alone and has a
 * fixed hash.
 */
package app.home;

public final class OnParkSwitchClick extends HomeEvent {
    /**
     * Shared instance; other instances can be created, but they equal this one.
     */
    public static final OnParkSwitchClick INSTANCE = new OnParkSwitchClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnParkSwitchClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1893044349;
    }

    @Override
    public String toString() {
        return "OnParkSwitchClick";
    }
}
