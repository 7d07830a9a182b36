/*
 * UI event naming a POI by uid, built by ActionWrapper and PoiDetailsInvoker, with equality and
 * hashing by that uid.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnNavigateToPoiClick extends UiEvent {
    public final String poiUid;

    public OnNavigateToPoiClick(String poiUid) {
        super();
        // A null uid fails here, so hashCode can call poiUid.hashCode() directly.
        Intrinsics.checkNotNullParameter(poiUid, "poiUid");
        this.poiUid = poiUid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnNavigateToPoiClick)) {
            return false;
        }
        OnNavigateToPoiClick onNavigateToPoiClick = (OnNavigateToPoiClick) other;
        // areEqual compares the uid strings by equals, not by reference.
        if (!Intrinsics.areEqual(this.poiUid, onNavigateToPoiClick.poiUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.poiUid.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnNavigateToPoiClick(poiUid="), this.poiUid, ")");
    }
}
