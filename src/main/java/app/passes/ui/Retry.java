/*
 * Event holding the selected CategoryFilter, which may be null, and a refreshing flag. Both fields
 * take part in equality, hashing and toString.
 */
package app.passes.ui;

import app.tickets2.CategoryFilter;

public final class Retry extends PassEvent {
    public final boolean isRefreshing;
    public final CategoryFilter selectedFilterType;

    /**
     * Neither argument is checked; a null filter is handled by every method below.
     */
    public Retry(CategoryFilter selectedFilterType, boolean isRefreshing) {
        this.selectedFilterType = selectedFilterType;
        this.isRefreshing = isRefreshing;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Retry)) {
            return false;
        }

        Retry that = (Retry) other;

        CategoryFilter thatSelectedFilterType = that.selectedFilterType;
        // Reference comparison suffices for enum constants and also matches two nulls.
        if (this.selectedFilterType != thatSelectedFilterType) {
            return false;
        }

        if (this.isRefreshing != that.isRefreshing) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        CategoryFilter categoryFilter = this.selectedFilterType;
        // A null filter contributes 0. For example, a null filter with isRefreshing true gives 0 *
        // 31 + Boolean.hashCode(true) = 1231.
        int result = (categoryFilter == null ? 0 : categoryFilter.hashCode()) * 31;
        return Boolean.hashCode(this.isRefreshing) + result;
    }

    public final String toString() {
        return "Retry(selectedFilterType=" + this.selectedFilterType + ", isRefreshing=" + this.isRefreshing + ")";
    }
}
