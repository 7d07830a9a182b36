/*
 * Wraps a clicked Product as a ProductListAction whose equality, hash and text all come from that
 * one product, so two clicks on equal products are equal actions.
 */
package app.productlist;

import kotlin.jvm.internal.Intrinsics;
import content.Product;

public final class OnItemClick extends ProductListAction {

    public final Product item;

    public OnItemClick(Product productItem) {
        this.item = productItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnItemClick)) {
            return false;
        }
        // Intrinsics.areEqual counts two null items as equal and otherwise defers to the product's
        // own equals.
        return Intrinsics.areEqual(this.item, ((OnItemClick) object).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "OnItemClick(item=" + this.item + ")";
    }
}
