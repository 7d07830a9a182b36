/*
 * Immutable record of a deleted ticket, keyed by an int id and holding the ticket's id string and
 * a long timestamp, with value equality over all three fields and a readable toString.
 */
package ticket.models;

import a1.a_2;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedTicketEntity {
    public final int id;
    public final long timestamp;
    public final String ticketId;

    /**
     * Arguments come as id, timestamp, ticketId, while equals, hashCode and toString all take id,
     * ticketId, timestamp, so keep call sites in constructor order. Only ticketId is null-checked.
     */
    public DeletedTicketEntity(int id, long timestamp, String ticketId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.id = id;
        this.ticketId = ticketId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeletedTicketEntity)) {
            return false;
        }
        DeletedTicketEntity deletedTicketEntity = (DeletedTicketEntity) other;
        if (this.id != deletedTicketEntity.id || !kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, deletedTicketEntity.ticketId) || this.timestamp != deletedTicketEntity.timestamp) {
            return false;
        }
        return true;
    }

    /**
     * The id's hash seeds the result and the timestamp's hash is added last, following the same
     * field order as equals.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestamp) + l_2.c(this.ticketId, Integer.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeletedTicketEntity(id=");
        sb.append(this.id);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", timestamp=");
        return a_2.l(sb, this.timestamp, ")");
    }
}
