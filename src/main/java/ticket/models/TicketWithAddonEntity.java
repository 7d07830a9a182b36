/*
 * Pairs a TicketEntity with its list of add-ons and gives the pair value equality, a hash and a
 * readable string.
 */
package ticket.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TicketWithAddonEntity {
    public final List addons;
    public final TicketEntity ticket;

    /**
     * Only addons is null-checked. hashCode calls ticket.hashCode(), so hashCode throws if ticket
     * is null.
     */
    public TicketWithAddonEntity(TicketEntity ticketEntity, ArrayList addons) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addons, "addons");
        this.ticket = ticketEntity;
        this.addons = addons;
    }

    /**
     * addons compare by List.equals, so the same add-ons in a different order make the pairs
     * unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketWithAddonEntity)) {
            return false;
        }
        TicketWithAddonEntity ticketWithAddonEntity = (TicketWithAddonEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ticket, ticketWithAddonEntity.ticket) || !kotlin.jvm.internal.Intrinsics.areEqual(this.addons, ticketWithAddonEntity.addons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.addons.hashCode() + (this.ticket.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TicketWithAddonEntity(ticket=" + this.ticket + ", addons=" + this.addons + ")";
    }
}
