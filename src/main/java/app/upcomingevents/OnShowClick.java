/*
 * Action holding a fimsId, with equality, hashing and toString all based on that one string, so
 * two OnShowClick values with the same id are interchangeable as keys.
 */
package app.upcomingevents;

import checks.RuntimeChecks;

import util.DataClassHelpers;

public final class OnShowClick extends UpcomingEventsAction {

    public final String fimsId;

    public OnShowClick(String fimsId) {
        RuntimeChecks.checkParam(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnShowClick)) {
            return false;
        }
        OnShowClick onShowClick = (OnShowClick) other;
        return RuntimeChecks.areEqual(this.fimsId, onShowClick.fimsId);
    }

    @Override
    public final int hashCode() {
        // Hash uses fimsId alone, in step with equals.
        return this.fimsId.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.closeToString(new StringBuilder("OnShowClick(fimsId="), this.fimsId, ")");
    }
}
