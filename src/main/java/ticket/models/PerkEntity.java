/*
 * Immutable value type for a perk tied to a product and a pass, carrying a barcode, a status,
 * expiry and redemption dates, and optional monthly and seasonal usage counts. The constructor
 * rejects nulls in the eight string fields and accepts nulls in the two dates and the two counts.
 * equals, hashCode and toString all walk the fields in constructor order, so a new field must be
 * added to all three at the same position.
 */
package ticket.models;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PerkEntity {
    public final String barcode;
    public final String category;
    /**
     * Nullable; for equals, null and a count of zero are different values.
     */
    public final Integer currentMonthTotalUsage;
    public final Integer currentSeasonTotalUsage;
    /**
     * Nullable, like redeemedIn. The constructor stores the given Date reference, and
     * java.util.Date is mutable, so changing that object later changes this perk's equality and
     * hash.
     */
    public final Date expireIn;
    public final String id;
    public final String name;
    public final String passId;
    public final String productId;
    public final Date redeemedIn;
    public final String status;
    public final String type;

    /**
     * Only the string parameters are null-checked; the Date and Integer parameters are stored as
     * passed.
     */
    public PerkEntity(String id, String productId, String passId, String type, String category, Date expireIn, Date redeemedIn, String barcode, String name, String status, Integer currentMonthTotalUsage, Integer currentSeasonTotalUsage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passId, "passId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcode, "barcode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.productId = productId;
        this.passId = passId;
        this.type = type;
        this.category = category;
        this.expireIn = expireIn;
        this.redeemedIn = redeemedIn;
        this.barcode = barcode;
        this.name = name;
        this.status = status;
        this.currentMonthTotalUsage = currentMonthTotalUsage;
        this.currentSeasonTotalUsage = currentSeasonTotalUsage;
    }

    /**
     * Dates compare with Date.equals, that is by millisecond time, and counts compare with
     * Integer.equals; a null equals only another null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerkEntity)) {
            return false;
        }
        PerkEntity perkEntity = (PerkEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, perkEntity.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.productId, perkEntity.productId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.passId, perkEntity.passId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.type, perkEntity.type) || !kotlin.jvm.internal.Intrinsics.areEqual(this.category, perkEntity.category) || !kotlin.jvm.internal.Intrinsics.areEqual(this.expireIn, perkEntity.expireIn) || !kotlin.jvm.internal.Intrinsics.areEqual(this.redeemedIn, perkEntity.redeemedIn) || !kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, perkEntity.barcode) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, perkEntity.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.status, perkEntity.status) || !kotlin.jvm.internal.Intrinsics.areEqual(this.currentMonthTotalUsage, perkEntity.currentMonthTotalUsage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.currentSeasonTotalUsage, perkEntity.currentSeasonTotalUsage)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the id's hash and folds in each field in constructor order, with a null date or
     * count contributing 0. Example: two perks that differ only in currentSeasonTotalUsage, null
     * versus 0, both add 0 at the end, so their hashes match while equals returns false; the hash
     * contract allows this.
     */
    @Override
    public final int hashCode() {
        int prefixHash = l_2.c(this.category, l_2.c(this.type, l_2.c(this.passId, l_2.c(this.productId, this.id.hashCode() * 31, 31), 31), 31), 31);
        // Stays 0 when currentSeasonTotalUsage is null.
        int seasonUsageHash = 0;
        Date date = this.expireIn;
        int withExpireIn = (prefixHash + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.redeemedIn;
        int withStatus = l_2.c(this.status, l_2.c(this.name, l_2.c(this.barcode, (withExpireIn + (date2 == null ? 0 : date2.hashCode())) * 31, 31), 31), 31);
        Integer monthUsage = this.currentMonthTotalUsage;
        int withMonthUsage = (withStatus + (monthUsage == null ? 0 : monthUsage.hashCode())) * 31;
        Integer seasonUsage = this.currentSeasonTotalUsage;
        if (seasonUsage != null) {
            seasonUsageHash = seasonUsage.hashCode();
        }
        // The season count is the last field, so it is added without a trailing multiply.
        return withMonthUsage + seasonUsageHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PerkEntity(id=");
        sb.append(this.id);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", passId=");
        sb.append(this.passId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", expireIn=");
        sb.append(this.expireIn);
        sb.append(", redeemedIn=");
        sb.append(this.redeemedIn);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", currentMonthTotalUsage=");
        sb.append(this.currentMonthTotalUsage);
        sb.append(", currentSeasonTotalUsage=");
        sb.append(this.currentSeasonTotalUsage);
        sb.append(")");
        return sb.toString();
    }
}
