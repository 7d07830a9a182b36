/*
 * Event naming one ticket by id together with its CategoryFilter. Both fields are required
 * non-null, and both take part in equality and hashing.
 */
package app.passes.ui;

import app.tickets2.CategoryFilter;

public final class OnTicketSelect extends PassEvent {
    public final String ticketId;
    public final CategoryFilter type;

    public OnTicketSelect(String ticketId, CategoryFilter type) {
        super();
        // Throws at construction on a null id or type, so later methods can use both fields
        // without checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");

        this.ticketId = ticketId;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OnTicketSelect)) {
            return false;
        }

        OnTicketSelect that = (OnTicketSelect) other;
        String thatTicketId = that.ticketId;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, thatTicketId)) {
            return false;
        }

        CategoryFilter thatType = that.type;
        // CategoryFilter is an enum, so comparing references is exact.
        if (this.type != thatType) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the id's hash by 31 and adds the type's hash. For example, an id hash of 2
        // and a type hash of 5 give 67.
        return this.type.hashCode() + this.ticketId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "OnTicketSelect(ticketId=" + this.ticketId + ", type=" + this.type + ")";
    }
}
