/*
 * Holds one add-on as six strings: the first four are required to be non-null, while chosenDate
 * and expiredAt are optional. equals, hashCode and toString all go through the fields in
 * constructor order, so changing a field means changing all three together.
 */
package app.tickets2;

import kotlin.jvm.internal.Intrinsics;

public final class TicketAddon {
    public final String id;
    public final String category;
    public final String name;
    public final String barcode;
    public final String chosenDate;
    public final String expiredAt;

    /**
     * Throws at the first null among id, category, name and barcode, in that order; chosenDate and
     * expiredAt are stored even when null.
     */
    public TicketAddon(String id, String category, String name, String barcode, String chosenDate, String expiredAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.id = id;
        this.category = category;
        this.name = name;
        this.barcode = barcode;
        this.chosenDate = chosenDate;
        this.expiredAt = expiredAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketAddon)) {
            return false;
        }
        TicketAddon addon = (TicketAddon) other;
        // Compares all six fields null-safely, so two add-ons with a null expiredAt match each
        // other but not one that has a value.
        return Intrinsics.areEqual(this.id, addon.id) && Intrinsics.areEqual(this.category, addon.category) && Intrinsics.areEqual(this.name, addon.name) && Intrinsics.areEqual(this.barcode, addon.barcode) && Intrinsics.areEqual(this.chosenDate, addon.chosenDate) && Intrinsics.areEqual(this.expiredAt, addon.expiredAt);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals with a 31 multiplier; the two nullable fields add 0
        // when null, and expiredAt is added last without a further multiply.
        int result = this.id.hashCode() * 31;
        result = strings.HashUtils.hash(this.category, result, 31);
        result = strings.HashUtils.hash(this.name, result, 31);
        result = strings.HashUtils.hash(this.barcode, result, 31);
        String chosenDate = this.chosenDate;
        result = (result + (chosenDate == null ? 0 : chosenDate.hashCode())) * 31;
        String expiredAt = this.expiredAt;
        return result + (expiredAt != null ? expiredAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("TicketAddon(id=").append(this.id).append(", category=").append(this.category).append(", name=").append(this.name).append(", barcode=").append(this.barcode).append(", chosenDate=").append(this.chosenDate).append(", expiredAt="), this.expiredAt, ")");
    }
}
