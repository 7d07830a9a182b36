/*
 * FindMyParkingSpotEvent carrying one ParkingSpotInfo, with value semantics. Two events are equal
 * when their infos are equal, and the hash is the info's hash, so equal events always hash alike.
 */
package app.map.events;

import parkinginfo.ParkingSpotInfo;

import kotlin.jvm.internal.Intrinsics;

public final class OnInfoWindowLongClickEvent extends FindMyParkingSpotEvent {

    public final ParkingSpotInfo parkingSpotInfo;

    public OnInfoWindowLongClickEvent(ParkingSpotInfo parkingSpotInfo) {
        super();
        // A null argument throws NullPointerException naming "parkingSpotInfo", which lets
        // hashCode call the field without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parkingSpotInfo, "parkingSpotInfo");
        this.parkingSpotInfo = parkingSpotInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnInfoWindowLongClickEvent)) {
            return false;
        }
        OnInfoWindowLongClickEvent onInfoWindowLongClickEvent = (OnInfoWindowLongClickEvent) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parkingSpotInfo, onInfoWindowLongClickEvent.parkingSpotInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.parkingSpotInfo.hashCode();
    }

    @Override
    public String toString() {
        return "OnInfoWindowLongClick(parkingSpotInfo=" + this.parkingSpotInfo + ")";
    }
}
