/*
 * Action value naming, by ticket id, the expired pass that was clicked. Equality and the hash come
 * from that id alone.
 */
package app.valvilix;

import kotlin.jvm.internal.Intrinsics;

public final class OnExpiredPassClick extends ExpiredPassAction {

    public final String ticketId;

    public OnExpiredPassClick(final String ticketId) {
        super();
        // Fails right away on a null id, which is what keeps hashCode free of a null check.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    /**
     * Two instances match when both are OnExpiredPassClick and their ticketId strings are equal.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OnExpiredPassClick)) return false;
        final OnExpiredPassClick that = (OnExpiredPassClick) other;
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    /**
     * The label prefix is built first, and the id and ")" are added through HashUtils.appendField.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnExpiredPassClick(ticketId=");
        return strings.HashUtils.appendField(sb, this.ticketId, ")");
    }
}
