/*
 * Holds one daily ticket as an immutable value with ten fields: nine taken from the constructor,
 * plus a uuid generated there. equals, hashCode and toString each cover all ten fields in the same
 * order, so two instances match only when their random uuids also match.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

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
    /**
     * Generated in the constructor from a random UUID, so two tickets built from identical
     * arguments still differ and compare unequal.
     */
    public final String uuid;

    /**
     * Constructor order differs from field order: category comes last and uuid is not a parameter.
     * All six String arguments are required, and a null fails before any field is set.
     */
    public DailyTicket(String productValidity, String selectedDate, String expireDate, String label, String ticketId, boolean isRecentlyAdded, boolean isUsed, boolean isWaterPark, String category) {
        super();
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productValidity, "productValidity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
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

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyTicket)) {
            return false;
        }
        DailyTicket dailyTicket = (DailyTicket) other;
        // Fields are compared with uuid first, so a differing random id short-circuits the rest of
        // the comparison.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, dailyTicket.uuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.productValidity, dailyTicket.productValidity) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedDate, dailyTicket.selectedDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.expireDate, dailyTicket.expireDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, dailyTicket.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, dailyTicket.ticketId) && this.isRecentlyAdded == dailyTicket.isRecentlyAdded && this.isUsed == dailyTicket.isUsed && this.isWaterPark == dailyTicket.isWaterPark && kotlin.jvm.internal.Intrinsics.areEqual(this.category, dailyTicket.category)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds fields from the inside out: the innermost call starts from uuid.hashCode()*31, and
        // each HashUtils.hash step mixes in the next field with multiplier 31 (productValidity,
        // selectedDate, expireDate, label, ticketId, then the three flags). Category's hash is
        // added last without a multiply. Keep this list in step with equals.
        return this.category.hashCode() + strings.HashUtils.hash(this.isWaterPark, strings.HashUtils.hash(this.isUsed, strings.HashUtils.hash(this.isRecentlyAdded, strings.HashUtils.hash(this.ticketId, strings.HashUtils.hash(this.label, strings.HashUtils.hash(this.expireDate, strings.HashUtils.hash(this.selectedDate, strings.HashUtils.hash(this.productValidity, this.uuid.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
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
        // The last field goes through HashUtils.appendField with the closing parenthesis, giving
        // DailyTicket(uuid=..., ..., category=...).
        return strings.HashUtils.appendField(sb, this.category, ")");
    }
}
