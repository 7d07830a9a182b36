/*
 * Action that opens the details of a point of interest. The poi must be non-null at construction,
 * and equality, hashing and text all depend on it alone.
 */
package searchmap;

import kotlin.jvm.internal.Intrinsics;

import app.poi2.Poi;

public final class OnPoiDetailsClick extends SearchMapAction {
    public final Poi poi;

    public OnPoiDetailsClick(Poi poi) {
        Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPoiDetailsClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poi, ((OnPoiDetailsClick) other).poi)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calling hashCode directly on poi is valid only because the constructor rejects null.
        return this.poi.hashCode();
    }

    public final String toString() {
        return "OnPoiDetailsClick(poi=" + this.poi + ")";
    }
}
