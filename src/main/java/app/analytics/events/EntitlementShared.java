/*
 * Records that an entitlement of a given type was shared, as an analytics event whose identity is
 * that type string.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class EntitlementShared extends AnalyticsEvent {
    public final String type;

    public EntitlementShared(String type) {
        super();
        // Null is rejected up front so that hashCode and toString can use type directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntitlementShared)) {
            return false;
        }
        EntitlementShared other = (EntitlementShared) obj;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives the same hash as the type string, so "a" gives 97.
        return type.hashCode();
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("EntitlementShared(type="), type, ")");
    }
}
