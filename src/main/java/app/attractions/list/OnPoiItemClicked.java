/*
 * List action wrapping the tapped Poi. A null Poi is refused at construction, and equality, hash
 * code and text all follow that Poi alone.
 */
package app.attractions.list;

import app.poi2.Poi;

public final class OnPoiItemClicked extends AttractionsListAction {
    public final Poi poi;

    public OnPoiItemClicked(Poi poi) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPoiItemClicked)) {
            return false;
        }
        OnPoiItemClicked onPoiItemClicked = (OnPoiItemClicked) other;
        // Delegates to the Poi's own equals through areEqual, so actions for two distinct but
        // equal Poi objects compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.poi, onPoiItemClicked.poi);
    }

    @Override
    public int hashCode() {
        return this.poi.hashCode();
    }

    @Override
    public String toString() {
        return "OnPoiItemClicked(poi=" + this.poi + ")";
    }
}
