/*
 * List action carrying the chosen PoiSortOrder; null is refused at construction, and equality and
 * hash follow that sort value alone.
 */
package app.attractions.list;

import app.poi2.PoiSortOrder;

public final class OnSortByChanged extends AttractionsListAction {
    public final PoiSortOrder sortBy;

    public OnSortByChanged(PoiSortOrder sortBy) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        this.sortBy = sortBy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSortByChanged)) {
            return false;
        }
        OnSortByChanged onSortByChanged = (OnSortByChanged) other;
        // Enum constants are single objects, so == suffices: OnSortByChanged(A_TO_Z) equals any
        // other OnSortByChanged(A_TO_Z).
        return this.sortBy == onSortByChanged.sortBy;
    }

    @Override
    public int hashCode() {
        return this.sortBy.hashCode();
    }

    @Override
    public String toString() {
        return "OnSortByChanged(sortBy=" + this.sortBy + ")";
    }
}
