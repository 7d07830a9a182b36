/*
 * Holds the loyalty offer text for one product: a display name, a product id, redemption
 * instructions and a description. All four are required. Equality and hashing cover every field,
 * so two instances built from equal strings behave as the same key in sets and maps.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyContent {
    public final String description;
    public final String friendlyName;
    public final String productId;
    public final String redemptionInstructions;

    /**
     * A null in any argument throws before any field is assigned.
     */
    public LoyaltyContent(String friendlyName, String productId, String redemptionInstructions, String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(redemptionInstructions, "redemptionInstructions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.friendlyName = friendlyName;
        this.productId = productId;
        this.redemptionInstructions = redemptionInstructions;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoyaltyContent)) {
            return false;
        }
        LoyaltyContent loyaltyContent = (LoyaltyContent) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.friendlyName, loyaltyContent.friendlyName) && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, loyaltyContent.productId) && kotlin.jvm.internal.Intrinsics.areEqual(this.redemptionInstructions, loyaltyContent.redemptionInstructions) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, loyaltyContent.description);
    }

    @Override
    public final int hashCode() {
        // Folds productId and then redemptionInstructions on top of friendlyName.hashCode() * 31,
        // the same order in which equals compares them.
        int c = strings.HashUtils.hash(this.productId, this.friendlyName.hashCode() * 31, 31);
        int c1 = strings.HashUtils.hash(this.redemptionInstructions, c, 31);
        // description is added last with no further multiply. It needs no null guard because the
        // constructor rejects null.
        return this.description.hashCode() + c1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoyaltyContent(friendlyName=");
        sb.append(this.friendlyName);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", redemptionInstructions=");
        sb.append(this.redemptionInstructions);
        sb.append(", description=");
        return strings.HashUtils.appendField(sb, this.description, ")");
    }
}
