/*
 * Value object carrying a maximum wait time and whether the filter should be applied, equal only
 * when both match.
 */
package app.explore.filters;

public final class UpdateMaxWaitTime extends FilterAction {
    public final boolean applyFilter;
    public final float maxWaitTime;

    /**
     * The time comes first and the flag second.
     */
    public UpdateMaxWaitTime(float maxWaitTime, boolean applyFilter) {
        this.maxWaitTime = maxWaitTime;
        this.applyFilter = applyFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateMaxWaitTime)) {
            return false;
        }
        UpdateMaxWaitTime updateMaxWaitTime = (UpdateMaxWaitTime) other;
        // Float.compare, rather than ==, makes NaN equal to NaN and 0.0f differ from -0.0f, the
        // same cases in which Float.hashCode agrees, so equal objects hash equal.
        if (Float.compare(this.maxWaitTime, updateMaxWaitTime.maxWaitTime) != 0) {
            return false;
        }
        if (this.applyFilter != updateMaxWaitTime.applyFilter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.applyFilter) + (Float.hashCode(this.maxWaitTime) * 31);
    }

    @Override
    public final String toString() {
        float f = this.maxWaitTime;
        boolean z = this.applyFilter;
        return "UpdateMaxWaitTime(maxWaitTime=" + f + ", applyFilter=" + z + ')';
    }
}
