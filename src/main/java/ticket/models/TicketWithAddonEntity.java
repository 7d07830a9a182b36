package ticket.models;

import app.wallet.ui.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class TicketWithAddonEntity {
    public final List addons;
    public final TicketEntity ticket;

    /**
     * Only addons is checked for null; hashCode later assumes ticket is not null as well.
     */
    public TicketWithAddonEntity(TicketEntity ticketEntity, ArrayList addons) {
        d0_2.m(addons, "addons");
        this.ticket = ticketEntity;
        this.addons = addons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketWithAddonEntity)) {
            return false;
        }
        TicketWithAddonEntity ticketWithAddonEntity = (TicketWithAddonEntity) obj;
        if (!d0_2.h(this.ticket, ticketWithAddonEntity.ticket) || !d0_2.h(this.addons, ticketWithAddonEntity.addons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if ticket is null, since it is dereferenced without a guard.
        return this.addons.hashCode() + (this.ticket.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TicketWithAddonEntity(ticket=" + this.ticket + ", addons=" + this.addons + ")";
    }
}
