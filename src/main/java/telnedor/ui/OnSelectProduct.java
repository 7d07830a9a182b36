/*
 * Event that carries one chosen ProductComparable; two events are equal exactly when their
 * products are equal, and the hash is the product's own hash.
 */
package telnedor.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OnSelectProduct extends TelneDorEvent {
    public final ProductComparable product;

    public OnSelectProduct(ProductComparable productComparable) {
        this.product = productComparable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSelectProduct)) {
            return false;
        }
        // areEqual also treats two null products as equal.
        return Intrinsics.areEqual(this.product, ((OnSelectProduct) other).product);
    }

    public final int hashCode() {
        return this.product.hashCode();
    }

    public final String toString() {
        return "OnSelectProduct(product=" + this.product + ")";
    }
}
