/*
 * Data-free load phase shared through INSTANCE; any two InitialState objects compare equal and
 * hash alike, and toString prints Initial, so it works as a constant in state comparisons.
 */
package torrovex;

import app.poidetails.LoadState;

public final class InitialState extends LoadState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1553202732;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
