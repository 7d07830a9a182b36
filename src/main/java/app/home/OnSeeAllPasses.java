/*
 * Event with no data for a see-all-passes action, compared by type only and hashed to a constant.
 */
package app.home;

public final class OnSeeAllPasses extends HomeEvent {
    /**
     * Shared instance; separately created instances still equal it.
     */
    public static final OnSeeAllPasses INSTANCE = new OnSeeAllPasses();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSeeAllPasses)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -595437766;
    }

    @Override
    public String toString() {
        return "OnSeeAllPasses";
    }
}
