/*
 * Holds one product variant: a numeric id, a required sku and key, lists of images, prices and
 * attributes, and a flag marking it as the matching variant. Equality and hashing cover all seven
 * fields in constructor order, and toString labels the object ProductVariant.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductVariant2 {

    public final List<AttrField> attributes;

    public final List<Image> images;
    public final int id;
    public final boolean isMatchingVariant;

    public final String key;

    public final List<ProductPrice> prices;

    public final String sku;

    /**
     * The three ArrayLists are stored as given, not copied. Changes the caller makes to them later
     * alter this variant's equals and hashCode results.
     */
    public ProductVariant2(int id, String sku, String key, ArrayList images, ArrayList prices, ArrayList attributes, boolean isMatchingVariant) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "sku");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.sku = sku;
        this.key = key;
        this.images = images;
        this.prices = prices;
        this.attributes = attributes;
        this.isMatchingVariant = isMatchingVariant;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductVariant2)) {
            return false;
        }
        ProductVariant2 productVariant2 = (ProductVariant2) other;
        // List fields are compared element by element in order, so the same images in another
        // order make two variants unequal.
        return this.id == productVariant2.id && Intrinsics.areEqual(this.sku, productVariant2.sku) && Intrinsics.areEqual(this.key, productVariant2.key) && Intrinsics.areEqual(this.images, productVariant2.images) && Intrinsics.areEqual(this.prices, productVariant2.prices) && Intrinsics.areEqual(this.attributes, productVariant2.attributes) && this.isMatchingVariant == productVariant2.isMatchingVariant;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folding starts from id*31 and passes sku, key, images, prices and attributes through
        // strings.HashUtils.hash in turn. Boolean.hashCode of the flag, 1231 for true and 1237 for
        // false, is added last.
        return Boolean.hashCode(this.isMatchingVariant) + strings.HashUtils.hash(this.attributes, strings.HashUtils.hash(this.prices, strings.HashUtils.hash(this.images, strings.HashUtils.hash(this.key, strings.HashUtils.hash(this.sku, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductVariant(id=");
        builder.append(this.id);
        builder.append(", sku=");
        builder.append(this.sku);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", images=");
        builder.append(this.images);
        builder.append(", prices=");
        builder.append(this.prices);
        builder.append(", attributes=");
        builder.append(this.attributes);
        builder.append(", isMatchingVariant=");
        return strings.HashUtils.appendField(builder, this.isMatchingVariant, ")");
    }
}
