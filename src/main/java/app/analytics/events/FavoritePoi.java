/*
 * Records a poi being marked favourite, carrying poiName and poiCategory, with value equality over
 * both. Neither field is null-checked at construction.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritePoi extends AnalyticsEvent {
    public final String poiCategory;
    public final String poiName;

    /**
     * Argument order is name then category, matching the field order used in equals and hashCode.
     */
    public FavoritePoi(String poiName, String poiCategory) {
        this.poiName = poiName;
        this.poiCategory = poiCategory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritePoi)) {
            return false;
        }
        FavoritePoi other = (FavoritePoi) obj;
        String otherPoiName = other.poiName;
        if (!Intrinsics.areEqual(this.poiName, otherPoiName)) {
            return false;
        }
        if (!Intrinsics.areEqual(poiCategory, other.poiCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so hashCode needs them non-null. For example, name "a" and
        // category "b" give 97*31+98 = 3105.
        int hash = poiName.hashCode() * 31;
        return poiCategory.hashCode() + hash;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("FavoritePoi(poiName=").append(poiName).append(", poiCategory="), poiCategory, ")");
    }
}
