/*
 * Records a poi details view as an analytics event holding the Screen it came from, an optional
 * poiCategory and a required poiName. The fields are compared one by one in that order.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
public final class PoiDetails extends AnalyticsEvent {
    public final String poiCategory;
    public final String poiName;
    public final Screen screenName;

    /**
     * Constructor order is screen, category, name, and poiCategory alone may be null.
     */
    public PoiDetails(Screen screenName, String poiCategory, String poiName) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiName, "poiName");
        this.screenName = screenName;
        this.poiCategory = poiCategory;
        this.poiName = poiName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiDetails)) {
            return false;
        }
        PoiDetails other = (PoiDetails) obj;
        Screen otherScreenName = other.screenName;
        // Screen is matched by reference, as in EventDetails.
        if (this.screenName != otherScreenName) {
            return false;
        }
        if (!Intrinsics.areEqual(poiCategory, other.poiCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(poiName, other.poiName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the screen hash times 31, then HashUtils.hash receives the nullable
        // poiCategory, the running value and 31, and poiName's hash is added last.
        int hash = screenName.hashCode() * 31;
        int combined = strings.HashUtils.hash(poiCategory, hash, 31);
        return poiName.hashCode() + combined;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("PoiDetails(screenName=").append(screenName).append(", poiCategory=").append(poiCategory).append(", poiName="), poiName, ")");
    }
}
