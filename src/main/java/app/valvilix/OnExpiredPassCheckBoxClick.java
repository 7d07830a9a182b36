/*
 * Action value holding the ticket id whose expired-pass checkbox was checked. Two instances built
 * from equal ids compare equal and hash alike, so they work as set members or map keys.
 */
package app.valvilix;

import kotlin.jvm.internal.Intrinsics;

public final class OnExpiredPassCheckBoxClick extends ExpiredPassAction {

    public final String ticketId;

    public OnExpiredPassCheckBoxClick(final String ticketId) {
        super();
        // A null id is rejected here at construction. That guarantee lets hashCode call
        // ticketId.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.ticketId = ticketId;
    }

    /**
     * Only the class and ticketId decide equality, so two separately created instances for "a1"
     * are equal.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof OnExpiredPassCheckBoxClick)) return false;
        final OnExpiredPassCheckBoxClick that = (OnExpiredPassCheckBoxClick) other;
        if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.ticketId.hashCode();
    }

    /**
     * Starts the text with the class name and "ticketId=", then hands the id and the closing ")"
     * to HashUtils.appendField.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnExpiredPassCheckBoxClick(ticketId=");
        return strings.HashUtils.appendField(sb, this.ticketId, ")");
    }
}
