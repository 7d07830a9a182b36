/*
 * Reports entry into a geofence as an analytics event holding its id, an optional external id and
 * a description, with value equality over all three fields in that order.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
public final class EnteredGeoFence extends AnalyticsEvent {
    public final String description;
    public final String externalId;
    public final String id;

    public EnteredGeoFence(String id, String externalId, String description) {
        super();
        // id and description are required. externalId is not checked and may be null, which equals
        // handles through areEqual.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.externalId = externalId;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnteredGeoFence)) {
            return false;
        }
        EnteredGeoFence other = (EnteredGeoFence) obj;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalId, other.externalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts the 31-based combine from id, then hands externalId and the running value to
        // HashUtils.hash, then adds the description's hash. It covers the same three fields as
        // equals.
        int hash = id.hashCode() * 31;
        int combined = strings.HashUtils.hash(externalId, hash, 31);
        return description.hashCode() + combined;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("EnteredGeoFence(id=").append(id).append(", externalId=").append(externalId).append(", description="), description, ")");
    }
}
