package app.home;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for a ride-again tap. Unlike OnPoiClick, the constructor does not check fimsId for null.
 */
public final class OnRideAgainClick extends HomeEvent {

    public final String fimsId;

    public OnRideAgainClick(String fimsId) {
        this.fimsId = fimsId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRideAgainClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, ((OnRideAgainClick) obj).fimsId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the event was built with a null fimsId.
        return this.fimsId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnRideAgainClick(fimsId=");
        return StringHelpers.appendAndFinish(builder, this.fimsId, ")");
    }
}
