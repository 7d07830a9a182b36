/*
 * An upcoming-events action carrying a fimsId string, with value semantics: two instances are
 * equal exactly when their fimsId strings are equal, hashCode is the id's hash, and toString
 * prints OnEventClick(fimsId=...).
 */
package app.upcomingevents;

import checks.RuntimeChecks;

import util.DataClassHelpers;

public final class OnEventClick extends UpcomingEventsAction {

    public final String fimsId;

    public OnEventClick(String fimsId) {
        RuntimeChecks.checkParam(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnEventClick)) {
            return false;
        }
        OnEventClick onEventClick = (OnEventClick) other;
        return RuntimeChecks.areEqual(this.fimsId, onEventClick.fimsId);
    }

    @Override
    public final int hashCode() {
        // Only fimsId is hashed, the same single field equals compares, so equal actions share a
        // hash code.
        return this.fimsId.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.closeToString(new StringBuilder("OnEventClick(fimsId="), this.fimsId, ")");
    }
}
