/*
 * Value object carrying a requested maximum thrill level as an int, equal when the levels match.
 */
package app.explore.filters;

public final class UpdateMaxThrillLevel extends FilterAction {
    public final int maxThrillLevel;

    public UpdateMaxThrillLevel(int maxThrillLevel) {
        this.maxThrillLevel = maxThrillLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateMaxThrillLevel)) {
            return false;
        }
        if (this.maxThrillLevel != ((UpdateMaxThrillLevel) other).maxThrillLevel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so level 3 hashes to 3.
        return Integer.hashCode(this.maxThrillLevel);
    }

    @Override
    public final String toString() {
        int i = this.maxThrillLevel;
        return "UpdateMaxThrillLevel(maxThrillLevel=" + i + ')';
    }
}
