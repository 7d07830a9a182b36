/*
 * UI event carrying a POI uid; PoiDetailsInvoker builds it for any index other than 0, and
 * equality and hashing use the uid alone.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnPurchaseClick extends UiEvent {
    public final String poiUid;

    public OnPurchaseClick(String poiUid) {
        super();
        // Null uids are rejected at construction, which hashCode relies on.
        Intrinsics.checkNotNullParameter(poiUid, "poiUid");
        this.poiUid = poiUid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPurchaseClick)) {
            return false;
        }
        OnPurchaseClick onPurchaseClick = (OnPurchaseClick) other;
        // Equal exactly when both uids are equal strings.
        if (!Intrinsics.areEqual(this.poiUid, onPurchaseClick.poiUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.poiUid.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnPurchaseClick(poiUid="), this.poiUid, ")");
    }
}
