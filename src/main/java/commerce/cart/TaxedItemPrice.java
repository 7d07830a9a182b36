/*
 * Groups the net, gross and tax totals of an item as three money values, compared and hashed on
 * all three.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class TaxedItemPrice {

    public final ProductPriceValue totalGross;

    public final ProductPriceValue totalNet;

    public final ProductPriceValue totalTax;

    /**
     * Arguments come net, gross, tax. None is null-checked, but hashCode dereferences all three,
     * so hashing needs each of them to be set.
     */
    public TaxedItemPrice(ProductPriceValue totalNet, ProductPriceValue totalGross, ProductPriceValue totalTax) {
        this.totalNet = totalNet;
        this.totalGross = totalGross;
        this.totalTax = totalTax;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaxedItemPrice)) {
            return false;
        }
        TaxedItemPrice taxedItemPrice2 = (TaxedItemPrice) other;
        return Intrinsics.areEqual(this.totalNet, taxedItemPrice2.totalNet) && Intrinsics.areEqual(this.totalGross, taxedItemPrice2.totalGross) && Intrinsics.areEqual(this.totalTax, taxedItemPrice2.totalTax);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Net is weighted by 31 twice and gross once. Hashes 1, 2 and 3 for net, gross and tax
        // give (2+1*31)*31+3 = 1026.
        return this.totalTax.hashCode() + ((this.totalGross.hashCode() + (this.totalNet.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaxedItemPrice(totalNet=");
        builder.append(this.totalNet);
        builder.append(", totalGross=");
        builder.append(this.totalGross);
        builder.append(", totalTax=");
        builder.append(this.totalTax);
        builder.append(")");
        return builder.toString();
    }
}
