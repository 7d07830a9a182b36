/*
 * Event that carries a Product, which the constructor rejects if null. equals and hashCode both
 * defer to the Product's own equals and hashCode, so the event's equality is exactly the product's
 * equality.
 */
package app.home;

import content.Product;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductClick extends HomeEvent {

    public final Product product;

    public OnProductClick(Product product) {
        super();
        Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnProductClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, ((OnProductClick) other).product)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.product.hashCode();
    }

    @Override
    public String toString() {
        // Gives text like OnProductClick(product=...), where the product part comes from the
        // Product's own toString.
        StringBuilder builder = new StringBuilder("OnProductClick(product=");
        builder.append(this.product);
        builder.append(')');
        return builder.toString();
    }
}
