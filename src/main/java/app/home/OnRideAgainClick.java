/*
 * Event that carries a ride id. Equality compares ids with a null-aware check, and hashCode uses
 * the id string's hash.
 */
package app.home;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class OnRideAgainClick extends HomeEvent {

    public final String fimsId;

    public OnRideAgainClick(String fimsId) {
        this.fimsId = fimsId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRideAgainClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, ((OnRideAgainClick) other).fimsId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences fimsId, so it needs a non-null id even though the constructor does
        // not check for null.
        return this.fimsId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnRideAgainClick(fimsId=");
        return StringHelpers.appendAndFinish(builder, this.fimsId, ")");
    }
}
