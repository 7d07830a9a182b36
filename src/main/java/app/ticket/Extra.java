/*
 * Holds an extra item as an immutable value of nine fields, where uuid is random per instance and
 * imageId is fixed at 0. equals, hashCode and toString cover all nine fields with uuid first, so
 * instances built from the same arguments still differ.
 */
package app.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class Extra extends PassBase {
    public final String expireDate;
    public final String extraName;
    /**
     * Not a constructor parameter and set to 0 for every instance, so it never tells two Extras
     * apart in equals or hashCode.
     */
    public final int imageId;
    public final String ticketId;
    public final boolean isRecentlyAdded;
    public final boolean isUsed;
    public final String productValidity;
    public final String type;
    public final String uuid;

    /**
     * ticketId comes first here, while uuid is generated and imageId is fixed; all five String
     * arguments are required.
     */
    public Extra(String ticketId, String extraName, String productValidity, String expireDate, String type, boolean isRecentlyAdded, boolean isUsed) {
        super();
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraName, "extraName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productValidity, "productValidity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // uuid is stored before the arguments, matching its first place in equals, hashCode and
        // toString.
        this.uuid = uuid;
        this.ticketId = ticketId;
        this.extraName = extraName;
        this.productValidity = productValidity;
        this.expireDate = expireDate;
        this.imageId = 0;
        this.type = type;
        this.isRecentlyAdded = isRecentlyAdded;
        this.isUsed = isUsed;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extra)) {
            return false;
        }
        Extra extra = (Extra) other;
        // A differing uuid ends the comparison first; the two boolean flags are compared last.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, extra.uuid) && kotlin.jvm.internal.Intrinsics.areEqual(this.ticketId, extra.ticketId) && kotlin.jvm.internal.Intrinsics.areEqual(this.extraName, extra.extraName) && kotlin.jvm.internal.Intrinsics.areEqual(this.productValidity, extra.productValidity) && kotlin.jvm.internal.Intrinsics.areEqual(this.expireDate, extra.expireDate) && this.imageId == extra.imageId && kotlin.jvm.internal.Intrinsics.areEqual(this.type, extra.type) && this.isRecentlyAdded == extra.isRecentlyAdded && this.isUsed == extra.isUsed) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // uuid.hashCode()*31 seeds the chain. ticketId, extraName, productValidity, expireDate,
        // imageId, type and isRecentlyAdded are each folded in with multiplier 31, and isUsed's
        // hash is added last without a multiply.
        return Boolean.hashCode(this.isUsed) + strings.HashUtils.hash(this.isRecentlyAdded, strings.HashUtils.hash(this.type, strings.HashUtils.hash(this.imageId, strings.HashUtils.hash(this.expireDate, strings.HashUtils.hash(this.productValidity, strings.HashUtils.hash(this.extraName, strings.HashUtils.hash(this.ticketId, this.uuid.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Extra(uuid=");
        sb.append(this.uuid);
        sb.append(", ticketId=");
        sb.append(this.ticketId);
        sb.append(", extraName=");
        sb.append(this.extraName);
        sb.append(", productValidity=");
        sb.append(this.productValidity);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", imageId=");
        sb.append(this.imageId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isRecentlyAdded=");
        sb.append(this.isRecentlyAdded);
        sb.append(", isUsed=");
        // Ends with isUsed and the closing parenthesis, giving Extra(uuid=..., ..., isUsed=...).
        return strings.HashUtils.appendField(sb, this.isUsed, ")");
    }
}
