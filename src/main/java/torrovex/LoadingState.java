/*
 * Data-free load phase shared through INSTANCE; all LoadingState objects are equal and have one
 * fixed hash. The state collector sets this phase on AppLoadingEvent and keeps every other field
 * of the state.
 */
package torrovex;

import app.poidetails.LoadState;

public final class LoadingState extends LoadState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -58488796;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
