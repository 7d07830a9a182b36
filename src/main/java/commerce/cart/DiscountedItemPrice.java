/*
 * Holds the discounted value of an item together with the ordered list of discount portions behind
 * that reduction, as an immutable value compared and hashed on both.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DiscountedItemPrice {

    public final List<DiscountedItemPortion> includedDiscounts;

    public final ProductPriceValue value;

    /**
     * The list is stored by reference, not copied. Later changes to the caller's ArrayList show
     * through includedDiscounts and change the results of equals and hashCode.
     */
    public DiscountedItemPrice(ProductPriceValue value, ArrayList includedDiscounts) {
        this.value = value;
        this.includedDiscounts = includedDiscounts;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountedItemPrice)) {
            return false;
        }
        DiscountedItemPrice discountedItemPrice = (DiscountedItemPrice) other;
        return Intrinsics.areEqual(this.value, discountedItemPrice.value) && Intrinsics.areEqual(this.includedDiscounts, discountedItemPrice.includedDiscounts);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A list's hash and equality depend on element order, so two prices with the same portions
        // in a different order neither hash nor compare as equal.
        return this.includedDiscounts.hashCode() + (this.value.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("DiscountedItemPrice(value=");
        builder.append(this.value);
        builder.append(", includedDiscounts=");
        builder.append(this.includedDiscounts);
        builder.append(")");
        return builder.toString();
    }
}
