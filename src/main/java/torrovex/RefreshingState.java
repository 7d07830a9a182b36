/*
 * Data-free load phase shared through INSTANCE; every RefreshingState equals every other and
 * returns the same fixed hash, so it works as a single constant that prints as Refreshing.
 */
package torrovex;

import app.poidetails.LoadState;

public final class RefreshingState extends LoadState {
    public static final RefreshingState INSTANCE = new RefreshingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 587096895;
    }

    @Override
    public final String toString() {
        return "Refreshing";
    }
}
