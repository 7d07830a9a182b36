/*
 * Immutable description of one product in a comparison, with identifiers, display text, price and
 * its feature support map. TelneDorContent reads supportedFeatures to build its feature table.
 * Equality and hashing cover all eight fields.
 */
package telnedor.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ProductComparable {
    public final String id;
    public final String sku;
    public final int variantId;
    public final String image;
    public final String name;
    public final String price;
    public final String priceDisclosure;
    /**
     * Keys are feature names and values Boolean support flags, as TelneDorContent casts them; a
     * missing key or a null value there counts as unsupported.
     */
    public final Map supportedFeatures;

    /**
     * Only id, sku, name and price are checked for null; image, priceDisclosure and
     * supportedFeatures may be null at construction.
     */
    public ProductComparable(String id, String sku, int variantId, String image, String name, String price, String priceDisclosure, Map supportedFeatures) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        this.id = id;
        this.sku = sku;
        this.variantId = variantId;
        this.image = image;
        this.name = name;
        this.price = price;
        this.priceDisclosure = priceDisclosure;
        this.supportedFeatures = supportedFeatures;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductComparable)) {
            return false;
        }
        ProductComparable productComparable = (ProductComparable) other;
        // Fields are compared in declaration order with areEqual, so nullable fields compare equal
        // when both are null.
        return Intrinsics.areEqual(this.id, productComparable.id) && Intrinsics.areEqual(this.sku, productComparable.sku) && this.variantId == productComparable.variantId && Intrinsics.areEqual(this.image, productComparable.image) && Intrinsics.areEqual(this.name, productComparable.name) && Intrinsics.areEqual(this.price, productComparable.price) && Intrinsics.areEqual(this.priceDisclosure, productComparable.priceDisclosure) && Intrinsics.areEqual(this.supportedFeatures, productComparable.supportedFeatures);
    }

    public final int hashCode() {
        // Starts from id.hashCode() * 31 and folds sku, variantId, image, name, price and
        // priceDisclosure in that order through HashUtils.hash with multiplier 31, then adds
        // supportedFeatures.hashCode(), which is called directly and so needs a non-null map.
        return this.supportedFeatures.hashCode() + strings.HashUtils.hash(this.priceDisclosure, strings.HashUtils.hash(this.price, strings.HashUtils.hash(this.name, strings.HashUtils.hash(this.image, strings.HashUtils.hash(this.variantId, strings.HashUtils.hash(this.sku, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductComparable(id=");
        sb.append(this.id);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceDisclosure=");
        sb.append(this.priceDisclosure);
        sb.append(", supportedFeatures=");
        sb.append(this.supportedFeatures);
        sb.append(")");
        return sb.toString();
    }
}
