/*
 * Search event carrying the point-of-interest category whose map view was requested, with value
 * equality on that category.
 */
package search;

import app.poi2.PoiCategory;

public final class OnViewMapClick extends SearchEvent {
    public final PoiCategory poiCategoryType;

    public OnViewMapClick(PoiCategory poiCategoryType) {
        this.poiCategoryType = poiCategoryType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof OnViewMapClick)) {
                return false;
            }
            OnViewMapClick onViewMapClick = (OnViewMapClick) o;
            // Compares by reference, so two events are equal only when they hold the same category
            // instance or both hold null.
            if (this.poiCategoryType != onViewMapClick.poiCategoryType) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PoiCategory poiCategory = this.poiCategoryType;
        // A null category hashes to 0, matching equals, which treats two nulls as equal.
        return poiCategory == null ? 0 : poiCategory.hashCode();
    }

    @Override
    public final String toString() {
        return "OnViewMapClick(poiCategoryType=" + this.poiCategoryType + ')';
    }
}
