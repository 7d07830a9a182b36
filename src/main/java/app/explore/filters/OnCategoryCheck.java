/*
 * Value object for a category checkbox change, carrying the category id and the new checked state,
 * equal only when both match.
 */
package app.explore.filters;

public final class OnCategoryCheck extends FilterAction {
    public final int categoryId;
    public final boolean isChecked;

    /**
     * The checked state comes first and the id second, the opposite of the field order.
     */
    public OnCategoryCheck(boolean isChecked, int categoryId) {
        this.isChecked = isChecked;
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCategoryCheck)) {
            return false;
        }
        OnCategoryCheck onCategoryCheck = (OnCategoryCheck) other;
        if (this.isChecked != onCategoryCheck.isChecked) {
            return false;
        }
        if (this.categoryId != onCategoryCheck.categoryId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For isChecked true and categoryId 5 this gives 1231 * 31 + 5 = 38166. Both fields take
        // part, matching equals.
        return Integer.hashCode(this.categoryId) + (Boolean.hashCode(this.isChecked) * 31);
    }

    @Override
    public final String toString() {
        boolean z = this.isChecked;
        return "OnCategoryCheck(isChecked=" + z + ", categoryId=" + this.categoryId + ')';
    }
}
