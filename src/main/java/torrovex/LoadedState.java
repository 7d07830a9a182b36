/*
 * Data-free load phase shared through INSTANCE; all LoadedState objects are equal and have one
 * fixed hash. The state collector sets this phase when a success carries valid perks or owners.
 */
package torrovex;

import app.poidetails.LoadState;

public final class LoadedState extends LoadState {
    public static final LoadedState INSTANCE = new LoadedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1799228445;
    }

    @Override
    public final String toString() {
        return "Loaded";
    }
}
