package app.explore.filters;

/**
 * Filter action carrying a new maximum thrill level; equal when the levels match.
 */
public final class UpdateMaxThrillLevel extends FilterAction {
    public final int maxThrillLevel;

    public UpdateMaxThrillLevel(int i) {
        this.maxThrillLevel = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMaxThrillLevel)) {
            return false;
        }
        if (this.maxThrillLevel != ((UpdateMaxThrillLevel) obj).maxThrillLevel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the level itself, e.g. level 3 hashes to 3.
        return Integer.hashCode(this.maxThrillLevel);
    }

    @Override
    public final String toString() {
        int i = this.maxThrillLevel;
        return "UpdateMaxThrillLevel(maxThrillLevel=" + i + ')';
    }
}
