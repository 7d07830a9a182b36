/*
 * Pairs a unit count with the discounted price that applies to that many units, as an immutable
 * value compared and hashed on both.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountedLineItemPriceForQuantity {

    public final DiscountedItemPrice discountedPrice;
    public final int quantity;

    /**
     * quantity is a plain int with no range check, and the price is not null-checked.
     */
    public DiscountedLineItemPriceForQuantity(int quantity, DiscountedItemPrice discountedPrice) {
        this.quantity = quantity;
        this.discountedPrice = discountedPrice;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountedLineItemPriceForQuantity)) {
            return false;
        }
        DiscountedLineItemPriceForQuantity discountedLineItemPriceForQuantity2 = (DiscountedLineItemPriceForQuantity) other;
        // quantity is compared first as an int before the nested price comparison runs.
        return this.quantity == discountedLineItemPriceForQuantity2.quantity && Intrinsics.areEqual(this.discountedPrice, discountedLineItemPriceForQuantity2.discountedPrice);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so quantity 2 and a price hash of 10 give
        // 2*31+10 = 72.
        return this.discountedPrice.hashCode() + (Integer.hashCode(this.quantity) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("DiscountedLineItemPriceForQuantity(quantity=");
        builder.append(this.quantity);
        builder.append(", discountedPrice=");
        builder.append(this.discountedPrice);
        builder.append(")");
        return builder.toString();
    }
}
