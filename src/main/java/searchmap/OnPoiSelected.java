/*
 * Action fired when a point of interest with its wait time is picked on the map. A null poi is
 * rejected at construction.
 */
package searchmap;

import kotlin.jvm.internal.Intrinsics;

import app.poi2.PoiWithWaitTime;

public final class OnPoiSelected extends SearchMapAction {
    public final PoiWithWaitTime poi;

    /**
     * The null check here is what lets hashCode and equals use poi without guarding against null.
     */
    public OnPoiSelected(PoiWithWaitTime poiWithWaitTime) {
        Intrinsics.checkNotNullParameter(poiWithWaitTime, "poi");
        this.poi = poiWithWaitTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPoiSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poi, ((OnPoiSelected) other).poi)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.poi.hashCode();
    }

    public final String toString() {
        return "OnPoiSelected(poi=" + this.poi + ")";
    }
}
