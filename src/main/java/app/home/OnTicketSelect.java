/*
 * Event that carries a ticket id and a CategoryFilter, both checked non-null at construction. Two
 * events are equal only when the ticket ids are equal strings and the types are the same
 * reference.
 */
package app.home;

import app.tickets2.CategoryFilter;

import kotlin.jvm.internal.Intrinsics;

public final class OnTicketSelect extends HomeEvent {

    public final String ticketId;

    public final CategoryFilter type;

    public OnTicketSelect(String ticketId, CategoryFilter type) {
        super();
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.ticketId = ticketId;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnTicketSelect)) {
            return false;
        }
        OnTicketSelect onTicketSelect = (OnTicketSelect) other;
        // ticketId is compared with areEqual, but type is compared with != by identity, so two
        // distinct but equal CategoryFilter objects count as different.
        if (!Intrinsics.areEqual(this.ticketId, onTicketSelect.ticketId) || this.type != onTicketSelect.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 * ticketId.hashCode() + type.hashCode(). The int arithmetic wraps on
        // overflow, which still gives a usable hash.
        return this.type.hashCode() + (this.ticketId.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Produces text like OnTicketSelect(ticketId=t1, type=...), where the type part comes from
        // CategoryFilter's toString.
        StringBuilder builder = new StringBuilder("OnTicketSelect(ticketId=");
        builder.append(this.ticketId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }
}
