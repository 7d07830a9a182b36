/*
 * Immutable value tying a productId to a friendly name, redemption instructions and a description,
 * all four required and non-null. The constructor checks every argument for null before storing
 * it. equals, hashCode and toString all use the fields in declaration order.
 */
package mobile;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyEntity
{
    public final String productId;
    public final String friendlyName;
    public final String redemptionInstructions;
    public final String description;
    
    /**
     * A null for any of the four arguments fails at once, naming the parameter. The checks run
     * before any field is assigned.
     */
    public LoyaltyEntity(final String productId, final String friendlyName, final String redemptionInstructions, final String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(redemptionInstructions, "redemptionInstructions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.productId = productId;
        this.friendlyName = friendlyName;
        this.redemptionInstructions = redemptionInstructions;
        this.description = description;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Compares all four strings by value; two entities with equal text are equal whatever
        // their identity.
        return this == o || (o instanceof LoyaltyEntity && kotlin.jvm.internal.Intrinsics.areEqual(this.productId, ((LoyaltyEntity)o).productId) && kotlin.jvm.internal.Intrinsics.areEqual(this.friendlyName, ((LoyaltyEntity)o).friendlyName) && kotlin.jvm.internal.Intrinsics.areEqual(this.redemptionInstructions, ((LoyaltyEntity)o).redemptionInstructions) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, ((LoyaltyEntity)o).description));
    }
    
    @Override
    public int hashCode() {
        // Needs no null guards because the constructor guarantees every field is non-null.
        // productId is folded in first and description added last.
        return this.description.hashCode() + strings.HashUtils.hash(this.redemptionInstructions, strings.HashUtils.hash(this.friendlyName, this.productId.hashCode() * 31, 31), 31);
    }
    
    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("LoyaltyEntity(productId=").append(this.productId).append(", friendlyName=").append(this.friendlyName).append(", redemptionInstructions=").append(this.redemptionInstructions).append(", description="), this.description, ")");
    }
}
