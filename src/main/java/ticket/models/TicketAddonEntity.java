package ticket.models;

import i1.l_2;

import app.wallet.ui.d0_2;

import t5.j_2;

public final class TicketAddonEntity {
    public final String addonId;
    public final String chosenDate;
    public final String expireAt;
    public final String name;
    public final String ticketId;
    public final String type;

    /**
     * All six fields are required, including both date strings, which are kept as text and not
     * parsed.
     */
    public TicketAddonEntity(String addonId, String name, String type, String ticketId, String chosenDate, String expireAt) {
        d0_2.m(addonId, "addonId");
        d0_2.m(name, "name");
        d0_2.m(type, "type");
        d0_2.m(ticketId, "ticketId");
        d0_2.m(chosenDate, "chosenDate");
        d0_2.m(expireAt, "expireAt");
        this.addonId = addonId;
        this.name = name;
        this.type = type;
        this.ticketId = ticketId;
        this.chosenDate = chosenDate;
        this.expireAt = expireAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketAddonEntity)) {
            return false;
        }
        TicketAddonEntity ticketAddonEntity = (TicketAddonEntity) obj;
        if (!d0_2.h(this.addonId, ticketAddonEntity.addonId) || !d0_2.h(this.name, ticketAddonEntity.name) || !d0_2.h(this.type, ticketAddonEntity.type) || !d0_2.h(this.ticketId, ticketAddonEntity.ticketId) || !d0_2.h(this.chosenDate, ticketAddonEntity.chosenDate) || !d0_2.h(this.expireAt, ticketAddonEntity.expireAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No null branches are needed here because the constructor rejects null in every field.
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
