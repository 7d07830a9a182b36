/*
 * Reports exit from a geofence as an analytics event holding its id, an optional external id and a
 * description. It mirrors EnteredGeoFence field for field, but the instanceof checks keep the two
 * types from ever comparing equal.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
public final class ExitedGeoFence extends AnalyticsEvent {
    public final String description;
    public final String externalId;
    public final String id;

    public ExitedGeoFence(String id, String externalId, String description) {
        super();
        // Only id and description are checked. A null externalId is allowed and is compared
        // null-safely in equals.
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
        if (!(obj instanceof ExitedGeoFence)) {
            return false;
        }
        ExitedGeoFence other = (ExitedGeoFence) obj;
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
        // Uses the same combine as for entry: id's hash times 31, then HashUtils.hash with
        // externalId, then description's hash added last.
        int hash = id.hashCode() * 31;
        int combined = strings.HashUtils.hash(externalId, hash, 31);
        return description.hashCode() + combined;
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("ExitedGeoFence(id=").append(id).append(", externalId=").append(externalId).append(", description="), description, ")");
    }
}
