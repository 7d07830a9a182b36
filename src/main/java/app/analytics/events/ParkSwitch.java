/*
 * Records a switch to another park as an analytics event identified by the parkId string.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ParkSwitch extends AnalyticsEvent {
    public final String parkId;

    public ParkSwitch(String parkId) {
        this.parkId = parkId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkSwitch)) {
            return false;
        }
        ParkSwitch other = (ParkSwitch) obj;
        if (!Intrinsics.areEqual(parkId, other.parkId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // parkId is not checked at construction, but it must be non-null by the time hashCode
        // runs.
        return parkId.hashCode();
    }

    @Override
    public String toString() {
        return strings.HashUtils.concat(new StringBuilder("ParkSwitch(parkId="), parkId, ")");
    }
}
