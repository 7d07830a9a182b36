/*
 * Data-free load phase shared through INSTANCE; any two EmptyState objects are equal and share one
 * hash. The state collector sets this phase on errors and on results with neither valid perks nor
 * owners.
 */
package torrovex;

import app.poidetails.LoadState;

public final class EmptyState extends LoadState {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1056848331;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
