/*
 * Records the deletion of an entitlement of a given type string as an analytics event, with value
 * equality on that string.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteEntitlement extends AnalyticsEvent {
    public final String type;

    public DeleteEntitlement(String type) {
        super();
        // Rejecting null here lets hashCode and toString use type without further checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteEntitlement)) {
            return false;
        }
        DeleteEntitlement other = (DeleteEntitlement) obj;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal type strings give equal hashes; for example, "a" gives 97.
        return type.hashCode();
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("DeleteEntitlement(type="), type, ")");
    }
}
