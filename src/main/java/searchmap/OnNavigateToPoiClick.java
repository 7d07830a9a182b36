/*
 * Action that asks to navigate to a point of interest's location. The location is not checked and
 * may be null.
 */
package searchmap;

import kotlin.jvm.internal.Intrinsics;

import app.poi2.PoiLocation;

public final class OnNavigateToPoiClick extends SearchMapAction {
    public final PoiLocation poiLocation;

    public OnNavigateToPoiClick(PoiLocation poiLocation) {
        this.poiLocation = poiLocation;
    }

    /**
     * areEqual treats two null locations as equal, so two actions that both lack a location
     * compare equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnNavigateToPoiClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiLocation, ((OnNavigateToPoiClick) other).poiLocation)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        PoiLocation poiLocation = this.poiLocation;
        // A null location hashes to 0, which stays consistent with equals.
        return poiLocation == null ? 0 : poiLocation.hashCode();
    }

    public final String toString() {
        return "OnNavigateToPoiClick(poiLocation=" + this.poiLocation + ")";
    }
}
