/*
 * Holds one catalog product line of a cart: the product and variant it refers to, its price,
 * quantity and totals, the per-quantity discount groups, an optional tax breakdown, a category
 * name and a TordaRenData value. All thirteen fields take part in equals, hashCode and toString,
 * and each of these methods walks them in constructor order. Only id and productId are
 * null-checked at construction.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import beldavex.TordaRenData;
import java.util.ArrayList;
import java.util.List;

public final class LineItem {

    public final String categoryName;

    /**
     * Holds one entry per group of units that share a discounted price. List order matters for
     * equals and hashCode.
     */
    public final List<DiscountedLineItemPriceForQuantity> discountedPricePerQuantity;

    public final String id;

    public final String name;

    /**
     * price is dereferenced directly in hashCode, so hashing needs a non-null price even though
     * the constructor does not check it.
     */
    public final ProductPrice price;
    public final String productId;
    public final String productKey;

    public final CtReference productType;
    public final int quantity;

    public final TordaRenData tordaRenData;

    /**
     * Optional net, gross and tax breakdown. hashCode counts a null value as 0.
     */
    public final TaxedItemPrice taxedPrice;

    public final ProductPriceValue totalPrice;

    public final ProductVariant2 variant;

    /**
     * The discount list is kept as the given ArrayList, not copied, so mutating it afterwards
     * changes this item's equality and hash.
     */
    public LineItem(String id, String productId, String productKey, String name, CtReference productType, ProductVariant2 variant, ProductPrice price, int quantity, ProductPriceValue totalPrice, ArrayList discountedPricePerQuantity, TaxedItemPrice taxedPrice, String categoryName, TordaRenData tordaRenData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "productId");
        this.id = id;
        this.productId = productId;
        this.productKey = productKey;
        this.name = name;
        this.productType = productType;
        this.variant = variant;
        this.price = price;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.discountedPricePerQuantity = discountedPricePerQuantity;
        this.taxedPrice = taxedPrice;
        this.categoryName = categoryName;
        this.tordaRenData = tordaRenData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineItem)) {
            return false;
        }
        LineItem lineItem2 = (LineItem) other;
        // Fields are compared in constructor order. quantity is an int comparison, and every other
        // field goes through Intrinsics.areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.id, lineItem2.id) && Intrinsics.areEqual(this.productId, lineItem2.productId) && Intrinsics.areEqual(this.productKey, lineItem2.productKey) && Intrinsics.areEqual(this.name, lineItem2.name) && Intrinsics.areEqual(this.productType, lineItem2.productType) && Intrinsics.areEqual(this.variant, lineItem2.variant) && Intrinsics.areEqual(this.price, lineItem2.price) && this.quantity == lineItem2.quantity && Intrinsics.areEqual(this.totalPrice, lineItem2.totalPrice) && Intrinsics.areEqual(this.discountedPricePerQuantity, lineItem2.discountedPricePerQuantity) && Intrinsics.areEqual(this.taxedPrice, lineItem2.taxedPrice) && Intrinsics.areEqual(this.categoryName, lineItem2.categoryName) && Intrinsics.areEqual(this.tordaRenData, lineItem2.tordaRenData);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // productId is folded onto id*31 first. A null productKey then adds 0 before the running
        // value is multiplied by 31 and name is folded in.
        int productIdHash = strings.HashUtils.hash(this.productId, this.id.hashCode() * 31, 31);
        String productKey = this.productKey;
        int nameHash = strings.HashUtils.hash(this.name, (productIdHash + (productKey == null ? 0 : productKey.hashCode())) * 31, 31);
        // This folds in productType, variant, price, quantity and totalPrice in that order, then
        // the discount list. The order must stay the same as in equals to avoid confusion when the
        // hash is extended. A null productType, variant or totalPrice (a cart read from JSON has
        // them so) contributes 0.
        int discountsHash = strings.HashUtils.hash(this.discountedPricePerQuantity, ((this.totalPrice == null ? 0 : this.totalPrice.hashCode()) + strings.HashUtils.hash(this.quantity, (this.price.hashCode() + (((this.variant == null ? 0 : this.variant.hashCode()) + (((this.productType == null ? 0 : this.productType.hashCode()) + nameHash) * 31)) * 31)) * 31, 31)) * 31, 31);
        // A null taxedPrice contributes 0 before categoryName is folded in.
        TaxedItemPrice taxedPrice = this.taxedPrice;
        int categoryNameHash = strings.HashUtils.hash(this.categoryName, (discountsHash + (taxedPrice == null ? 0 : taxedPrice.hashCode())) * 31, 31);
        TordaRenData tordaRenData = this.tordaRenData;
        // tordaRenData is added last without a further multiplication by 31.
        return categoryNameHash + (tordaRenData != null ? tordaRenData.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every field is printed in constructor order. Nested values use their own toString, and
        // null fields print as null.
        StringBuilder builder = new StringBuilder("LineItem(id=");
        builder.append(this.id);
        builder.append(", productId=");
        builder.append(this.productId);
        builder.append(", productKey=");
        builder.append(this.productKey);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", productType=");
        builder.append(this.productType);
        builder.append(", variant=");
        builder.append(this.variant);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", totalPrice=");
        builder.append(this.totalPrice);
        builder.append(", discountedPricePerQuantity=");
        builder.append(this.discountedPricePerQuantity);
        builder.append(", taxedPrice=");
        builder.append(this.taxedPrice);
        builder.append(", categoryName=");
        builder.append(this.categoryName);
        builder.append(", tordaRenData=");
        builder.append(this.tordaRenData);
        builder.append(")");
        return builder.toString();
    }
}
