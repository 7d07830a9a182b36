package app.ticket;

import app.wallet.ui.d0_2;

import app.experiment.BoolHashUtils;

import hashing.TextUtils2;

import helpers.HashUtils;

import java.util.UUID;

/**
 * Each instance gets a fresh random uuid that is part of equals, so two tickets built from
 * identical data never compare equal.
 */
public final class DailyTicket extends PassBase {
    public final String category;
    public final String expireDate;
    public final boolean isRecentlyAdded;
    public final boolean isUsed;
    public final boolean isWaterPark;
    public final String label;
    public final String productValidity;
    public final String selectedDate;
    public final String ticketId;
    public final String uuid;

    public DailyTicket(String productValidity, String selectedDate, String expireDate, String label, String ticketId, boolean isRecentlyAdded, boolean isUsed, boolean isWaterPark, String category) {
        super();
        // The uuid is generated inside the constructor, so a copy made by reconstructing from the
        // fields is a different value.
        String uuid = UUID.randomUUID().toString();
        d0_2.m(uuid, "uuid");
        d0_2.m(productValidity, "productValidity");
        d0_2.m(selectedDate, "selectedDate");
        d0_2.m(expireDate, "expireDate");
        d0_2.m(label, "label");
        d0_2.m(ticketId, "ticketId");
        d0_2.m(category, "category");
        this.uuid = uuid;
        this.productValidity = productValidity;
        this.selectedDate = selectedDate;
        this.expireDate = expireDate;
        this.label = label;
        this.ticketId = ticketId;
        this.isRecentlyAdded = isRecentlyAdded;
        this.isUsed = isUsed;
        this.isWaterPark = isWaterPark;
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyTicket)) {
            return false;
        }
        DailyTicket dailyTicket = (DailyTicket) obj;
        if (d0_2.h(this.uuid, dailyTicket.uuid) && d0_2.h(this.productValidity, dailyTicket.productValidity) && d0_2.h(this.selectedDate, dailyTicket.selectedDate) && d0_2.h(this.expireDate, dailyTicket.expireDate) && d0_2.h(this.label, dailyTicket.label) && d0_2.h(this.ticketId, dailyTicket.ticketId) && this.isRecentlyAdded == dailyTicket.isRecentlyAdded && this.isUsed == dailyTicket.isUsed && this.isWaterPark == dailyTicket.isWaterPark && d0_2.h(this.category, dailyTicket.category)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, beginning from uuid, with
        // category added last; this matches the fields compared in equals.
        return this.category.hashCode() + BoolHashUtils.hashBoolean(this.isWaterPark, BoolHashUtils.hashBoolean(this.isUsed, BoolHashUtils.hashBoolean(this.isRecentlyAdded, TextUtils2.hashString(this.ticketId, TextUtils2.hashString(this.label, TextUtils2.hashString(this.expireDate, TextUtils2.hashString(this.selectedDate, TextUtils2.hashString(this.productValidity, this.uuid.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyTicket(uuid=");
        sb.append(this.uuid);
        sb.append(", productValidity=");
        sb.append(this.productValidity);
        sb.append(", selectedDate=");
        sb.append(this.selectedDate);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", isRecentlyAdded=");
        sb.append(this.isRecentlyAdded);
        sb.append(", isUsed=");
        sb.append(this.isUsed);
        sb.append(", isWaterPark=");
        sb.append(this.isWaterPark);
        sb.append(", category=");
        return HashUtils.appendClosing(sb, this.category, ")");
    }
}
