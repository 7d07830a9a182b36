/*
 * Pairs one discount reference with the amount it took off an item, as an immutable value compared
 * and hashed on both parts.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountedItemPortion {

    public final CtReference discount;
    public final ProductPriceValue discountedAmount;

    /**
     * Neither argument is null-checked; both references are stored as given.
     */
    public DiscountedItemPortion(CtReference discount, ProductPriceValue discountedAmount) {
        this.discount = discount;
        this.discountedAmount = discountedAmount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountedItemPortion)) {
            return false;
        }
        DiscountedItemPortion discountedItemPortion = (DiscountedItemPortion) other;
        return Intrinsics.areEqual(this.discount, discountedItemPortion.discount) && Intrinsics.areEqual(this.discountedAmount, discountedItemPortion.discountedAmount);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The discount hash is multiplied by 31 and the amount hash is added. Both fields are
        // dereferenced directly, so hashing needs both to be non-null.
        return this.discountedAmount.hashCode() + (this.discount.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("DiscountedItemPortion(discount=");
        builder.append(this.discount);
        builder.append(", discountedAmount=");
        builder.append(this.discountedAmount);
        builder.append(")");
        return builder.toString();
    }
}
