/*
 * Event carrying one fimsId string. Equality is by that string under Intrinsics.areEqual, and
 * toString prints it inside OnRideAgainClick(...).
 */
package app.passes.ui;

public final class OnRideAgainClick extends PassEvent {
    public final String fimsId;

    public OnRideAgainClick(String fimsId) {
        this.fimsId = fimsId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRideAgainClick)) {
            return false;
        }

        OnRideAgainClick that = (OnRideAgainClick) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, that.fimsId)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // The constructor does not check fimsId, so a null value throws here.
        return this.fimsId.hashCode();
    }

    public final String toString() {
        // HashUtils.appendField receives the prefix, the id and the closing parenthesis.
        return strings.HashUtils.appendField(new StringBuilder("OnRideAgainClick(fimsId="), this.fimsId, ")");
    }
}
