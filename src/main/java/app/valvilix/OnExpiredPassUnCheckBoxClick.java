/*
 * Action value for an expired-pass checkbox being unchecked, identified by its ticket id. It is a
 * distinct type from the check action, so the two never compare equal even when they share an id.
 */
package app.valvilix;

import kotlin.jvm.internal.Intrinsics;

public final class OnExpiredPassUnCheckBoxClick extends ExpiredPassAction {

    public final String ticketId;

    public OnExpiredPassUnCheckBoxClick(final String ticketId) {
        super();
        // The non-null id enforced here is relied on by hashCode, which calls ticketId.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    /**
     * Equal only to another OnExpiredPassUnCheckBoxClick with the same ticketId; an
     * OnExpiredPassCheckBoxClick with that id fails the instanceof test.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OnExpiredPassUnCheckBoxClick)) return false;
        final OnExpiredPassUnCheckBoxClick that = (OnExpiredPassUnCheckBoxClick) other;
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    /**
     * Prefix text is fixed here, and HashUtils.appendField adds the id and ")".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnExpiredPassUnCheckBoxClick(ticketId=");
        return strings.HashUtils.appendField(sb, this.ticketId, ")");
    }
}
