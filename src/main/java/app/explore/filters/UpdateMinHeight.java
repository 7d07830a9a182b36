/*
 * Value object carrying a minimum height and whether the filter should be applied, equal only when
 * both match.
 */
package app.explore.filters;

public final class UpdateMinHeight extends FilterAction {
    public final boolean applyFilter;
    public final float minHeight;

    public UpdateMinHeight(float minHeight, boolean applyFilter) {
        this.minHeight = minHeight;
        this.applyFilter = applyFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateMinHeight)) {
            return false;
        }
        UpdateMinHeight updateMinHeight = (UpdateMinHeight) other;
        // Float.compare treats two NaN heights as equal and keeps 0.0f apart from -0.0f, matching
        // how Float.hashCode treats them.
        if (Float.compare(this.minHeight, updateMinHeight.minHeight) != 0) {
            return false;
        }
        if (this.applyFilter != updateMinHeight.applyFilter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For minHeight 0.0f and applyFilter false this gives 1237 + 0 * 31 = 1237.
        return Boolean.hashCode(this.applyFilter) + (Float.hashCode(this.minHeight) * 31);
    }

    @Override
    public final String toString() {
        float f = this.minHeight;
        boolean z = this.applyFilter;
        return "UpdateMinHeight(minHeight=" + f + ", applyFilter=" + z + ')';
    }
}
