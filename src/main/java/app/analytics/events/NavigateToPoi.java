/*
 * Records navigation towards a poi, keeping a required poiName and an optional poiCategory, with
 * value equality over both.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToPoi extends AnalyticsEvent {
    public final String poiCategory;
    public final String poiName;

    public NavigateToPoi(String poiName, String poiCategory) {
        super();
        // Only poiName is checked. poiCategory may be null, which hashCode maps to 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiName, "poiName");
        this.poiName = poiName;
        this.poiCategory = poiCategory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToPoi)) {
            return false;
        }
        NavigateToPoi other = (NavigateToPoi) obj;
        String otherPoiName = other.poiName;
        if (!Intrinsics.areEqual(this.poiName, otherPoiName)) {
            return false;
        }
        // areEqual treats two null categories as equal.
        if (!Intrinsics.areEqual(poiCategory, other.poiCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = poiName.hashCode() * 31;
        // Handles a null category: poiName "a" with a null category gives 97*31+0 = 3007, and with
        // category "b" it gives 3105.
        return (poiCategory == null ? 0 : poiCategory.hashCode()) + hash;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("NavigateToPoi(poiName=").append(poiName).append(", poiCategory="), poiCategory, ")");
    }
}
