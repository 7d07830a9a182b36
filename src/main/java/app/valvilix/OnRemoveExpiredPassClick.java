/*
 * Action value asking to remove one expired pass by ticket id. RemoveClickAction builds it in its
 * default branch from the state's selectedExpiredPassId.
 */
package app.valvilix;

import kotlin.jvm.internal.Intrinsics;

public final class OnRemoveExpiredPassClick extends ExpiredPassAction {

    public final String ticketId;

    public OnRemoveExpiredPassClick(final String ticketId) {
        super();
        // A null id throws here, so every instance carries a usable id for hashCode and equals.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    /**
     * Type plus ticketId equality; the hash is the id's own hash, so equal ids give equal hashes.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OnRemoveExpiredPassClick)) return false;
        final OnRemoveExpiredPassClick that = (OnRemoveExpiredPassClick) other;
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    /**
     * Builds the class-name prefix, and HashUtils.appendField finishes with the id and ")".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnRemoveExpiredPassClick(ticketId=");
        return strings.HashUtils.appendField(sb, this.ticketId, ")");
    }
}
