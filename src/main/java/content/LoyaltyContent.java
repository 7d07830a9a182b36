package content;

import hashutil.HashUtils;

import app.wallet.ui.d0_2;

import textutil.TextUtils2;

/**
 * Every field is required, so hashCode and equals can use them without null checks.
 */
public final class LoyaltyContent {
    public final String description;
    public final String friendlyName;
    public final String productId;
    public final String redemptionInstructions;

    public LoyaltyContent(String friendlyName, String productId, String redemptionInstructions, String description) {
        d0_2.m(friendlyName, "friendlyName");
        d0_2.m(productId, "productId");
        d0_2.m(redemptionInstructions, "redemptionInstructions");
        d0_2.m(description, "description");
        this.friendlyName = friendlyName;
        this.productId = productId;
        this.redemptionInstructions = redemptionInstructions;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyContent)) {
            return false;
        }
        LoyaltyContent loyaltyContent = (LoyaltyContent) obj;
        return d0_2.h(this.friendlyName, loyaltyContent.friendlyName) && d0_2.h(this.productId, loyaltyContent.productId) && d0_2.h(this.redemptionInstructions, loyaltyContent.redemptionInstructions) && d0_2.h(this.description, loyaltyContent.description);
    }

    @Override
    public final int hashCode() {
        // Combines in constructor order: friendlyName, productId, redemptionInstructions, then
        // description added last without a final multiply.
        int c = TextUtils2.addStringHash(this.productId, this.friendlyName.hashCode() * 31, 31);
        int c1 = TextUtils2.addStringHash(this.redemptionInstructions, c, 31);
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
        return HashUtils.appendStringAndBuild(sb, this.description, ")");
    }
}
