/*
 * Ties a poiName to the Screen it was viewed from as an analytics event. Both values are required,
 * and both take part in equality and hashing.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class EventDetails extends AnalyticsEvent {
    public final String poiName;
    public final Screen screenName;

    public EventDetails(Screen screenName, String poiName) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiName, "poiName");
        this.screenName = screenName;
        this.poiName = poiName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetails)) {
            return false;
        }
        EventDetails other = (EventDetails) obj;
        Screen otherScreenName = other.screenName;
        // Screen is compared by reference, so two events match only when they hold the same Screen
        // object.
        if (this.screenName != otherScreenName) {
            return false;
        }
        if (!Intrinsics.areEqual(poiName, other.poiName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes the screen hash times 31 plus the name's hash. For example, a screen hash of 1
        // with poiName "a" gives 1*31+97 = 128.
        int hash = screenName.hashCode() * 31;
        return poiName.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "EventDetails(screenName=" + screenName + ", poiName=" + poiName + ")";
    }
}
