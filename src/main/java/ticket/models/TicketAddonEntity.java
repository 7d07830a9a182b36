/*
 * Immutable value type for an add-on attached to a ticket by ticketId, with a name, a type and two
 * date-like fields held as plain strings. All six fields are required, and equals, hashCode and
 * toString cover them in the order addonId, name, type, ticketId, chosenDate, expireAt.
 */
package ticket.models;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import t5.j_2;

public final class TicketAddonEntity {
    public final String addonId;
    /**
     * chosenDate and expireAt are kept as raw strings, so equality is an exact text match, and two
     * different renderings of the same date are not equal.
     */
    public final String chosenDate;
    public final String expireAt;
    public final String name;
    public final String ticketId;
    public final String type;

    /**
     * Every argument is null-checked, so a null throws before any field is assigned.
     */
    public TicketAddonEntity(String addonId, String name, String type, String ticketId, String chosenDate, String expireAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addonId, "addonId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chosenDate, "chosenDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expireAt, "expireAt");
        this.addonId = addonId;
        this.name = name;
        this.type = type;
        this.ticketId = ticketId;
        this.chosenDate = chosenDate;
        this.expireAt = expireAt;
    }

    /**
     * Returns false at the first differing field, so the same addonId under a different ticketId
     * is a different value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketAddonEntity)) {
            return false;
        }
        TicketAddonEntity ticketAddonEntity = (TicketAddonEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addonId, ticketAddonEntity.addonId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, ticketAddonEntity.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, ticketAddonEntity.type) || !kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, ticketAddonEntity.ticketId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.chosenDate, ticketAddonEntity.chosenDate) || !kotlin.jvm.internal.Intrinsics.areEqual(this.expireAt, ticketAddonEntity.expireAt)) {
            return false;
        }
        return true;
    }

    /**
     * The addonId's hash seeds the result and the expireAt hash is added last; no null branch is
     * needed because all fields are non-null.
     */
    @Override
    public final int hashCode() {
        return this.expireAt.hashCode() + l_2.c(this.chosenDate, l_2.c(this.ticketId, l_2.c(this.type, l_2.c(this.name, this.addonId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketAddonEntity(addonId=");
        sb.append(this.addonId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", chosenDate=");
        sb.append(this.chosenDate);
        sb.append(", expireAt=");
        return j_2.k(sb, this.expireAt, ")");
    }
}
