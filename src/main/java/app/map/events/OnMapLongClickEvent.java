/*
 * FindMyParkingSpotEvent carrying one LatLng, compared by value. Equality and hash both come from
 * the LatLng, so two events for equal coordinates are equal.
 */
package app.map.events;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class OnMapLongClickEvent extends FindMyParkingSpotEvent {

    public final LatLng latLng;

    public OnMapLongClickEvent(LatLng latLng) {
        super();
        // Rejects null with a NullPointerException naming "latLng", so hashCode below can use the
        // field directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.latLng = latLng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMapLongClickEvent)) {
            return false;
        }
        OnMapLongClickEvent onMapLongClickEvent = (OnMapLongClickEvent) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latLng, onMapLongClickEvent.latLng)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.latLng.hashCode();
    }

    @Override
    public String toString() {
        // Renders as OnMapLongClick(latLng=...), without the Event suffix of the class name.
        return "OnMapLongClick(latLng=" + this.latLng + ")";
    }
}
