/*
 * Immutable snapshot of a product list: an optional category, the products event and a map of wait
 * times. Equality, hashing and text cover all three fields in that order, so two states holding
 * equal parts are interchangeable.
 */
package app.productlist;

import kotlin.jvm.internal.Intrinsics;

import mobile.MobileProductCategoryEntity;

import events.AppEvent;

import java.util.Map;

public final class ProductListState {

    public final MobileProductCategoryEntity category;
    public final AppEvent products;

    public final Map waitTimes;

    /**
     * Products and waitTimes must be non-null, and the check throws naming the bad parameter,
     * while category may be null.
     */
    public ProductListState(MobileProductCategoryEntity productCategory, AppEvent appEvent, Map map) {
        Intrinsics.checkNotNullParameter(appEvent, "products");
        Intrinsics.checkNotNullParameter(map, "waitTimes");
        this.category = productCategory;
        this.products = appEvent;
        this.waitTimes = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductListState)) {
            return false;
        }
        ProductListState productListState = (ProductListState) other;
        return Intrinsics.areEqual(this.category, productListState.category) && Intrinsics.areEqual(this.products, productListState.products) && Intrinsics.areEqual(this.waitTimes, productListState.waitTimes);
    }

    @Override
    public final int hashCode() {
        MobileProductCategoryEntity productCategory = this.category;
        // Folds the fields as (categoryHash * 31 + productsHash) * 31 + waitTimesHash, with a null
        // category adding 0; for example hashes null, 2 and 3 give (0 + 2) * 31 + 3 = 65.
        return this.waitTimes.hashCode() + ((this.products.hashCode() + ((productCategory == null ? 0 : productCategory.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ProductListState(category=" + this.category + ", products=" + this.products + ", waitTimes=" + this.waitTimes + ")";
    }
}
