/*
 * Data-free load phase shared through INSTANCE; any two UnauthenticatedState objects are equal and
 * hash alike, and toString prints Unauthenticated, so it acts as one constant in state
 * comparisons.
 */
package torrovex;

import app.poidetails.LoadState;

public final class UnauthenticatedState extends LoadState {
    public static final UnauthenticatedState INSTANCE = new UnauthenticatedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnauthenticatedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1623972578;
    }

    @Override
    public final String toString() {
        return "Unauthenticated";
    }
}
