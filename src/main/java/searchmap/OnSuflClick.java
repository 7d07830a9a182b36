/*
 * Action raised by a sufl click on a point of interest. It carries that non-null poi, which alone
 * decides equality, hash and text.
 */
package searchmap;

import kotlin.jvm.internal.Intrinsics;

import app.poi2.Poi;

public final class OnSuflClick extends SearchMapAction {
    public final Poi poi;

    public OnSuflClick(Poi poi) {
        Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSuflClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poi, ((OnSuflClick) other).poi)) {
            return false;
        }
        return true;
    }

    /**
     * Direct hashing of poi depends on the constructor having refused null.
     */
    public final int hashCode() {
        return this.poi.hashCode();
    }

    public final String toString() {
        return "OnSuflClick(poi=" + this.poi + ")";
    }
}
