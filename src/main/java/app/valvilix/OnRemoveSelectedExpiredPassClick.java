/*
 * Action value for removing the selected expired pass, keyed by ticket id. RemoveClickAction
 * creates it in its branch 0 from state.selectedExpiredPassId. Equality and the hash depend only
 * on that id.
 */
package app.valvilix;

import kotlin.jvm.internal.Intrinsics;

public final class OnRemoveSelectedExpiredPassClick extends ExpiredPassAction {

    public final String ticketId;

    public OnRemoveSelectedExpiredPassClick(final String ticketId) {
        super();
        // Throws on a null id at construction, which hashCode depends on when it calls
        // ticketId.hashCode().
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    /**
     * Matches only another OnRemoveSelectedExpiredPassClick with an equal ticketId; an
     * OnRemoveExpiredPassClick with the same id is not equal.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OnRemoveSelectedExpiredPassClick)) return false;
        final OnRemoveSelectedExpiredPassClick that = (OnRemoveSelectedExpiredPassClick) other;
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    /**
     * The fixed prefix comes first, then HashUtils.appendField adds the id and closing ")".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnRemoveSelectedExpiredPassClick(ticketId=");
        return strings.HashUtils.appendField(sb, this.ticketId, ")");
    }
}
