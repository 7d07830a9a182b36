/*
 * Describes one price entry of a product: its money value, an optional key and country, a required
 * id and an optional expiry date. Equality and hashing cover all five fields in constructor order.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ProductPrice {

    public final String country;
    public final Date validUntil;

    public final ProductPriceValue value;

    public final String id;

    public final String key;

    /**
     * Only id is null-checked. validUntil is a mutable java.util.Date stored by reference, so
     * changing that Date later changes this price's equals and hashCode results.
     */
    public ProductPrice(ProductPriceValue value, String key, String country, String id, Date validUntil) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.value = value;
        this.key = key;
        this.country = country;
        this.id = id;
        this.validUntil = validUntil;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPrice)) {
            return false;
        }
        ProductPrice productPrice = (ProductPrice) other;
        return Intrinsics.areEqual(this.value, productPrice.value) && Intrinsics.areEqual(this.key, productPrice.key) && Intrinsics.areEqual(this.country, productPrice.country) && Intrinsics.areEqual(this.id, productPrice.id) && Intrinsics.areEqual(this.validUntil, productPrice.validUntil);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int validUntilHash;
        // value is dereferenced directly, so hashing needs a non-null value. key and country each
        // add 0 when null before the next multiplication by 31.
        int valueHash = this.value.hashCode() * 31;
        String key = this.key;
        int keyHash = (valueHash + (key == null ? 0 : key.hashCode())) * 31;
        String country = this.country;
        int idHash = strings.HashUtils.hash(this.id, (keyHash + (country == null ? 0 : country.hashCode())) * 31, 31);
        Date date = this.validUntil;
        // A null validUntil adds 0. Otherwise Date.hashCode, which is derived from the millisecond
        // time, is added last without a further multiplication.
        if (date != null) {
            validUntilHash = date.hashCode();
        } else {
            validUntilHash = 0;
        }
        return idHash + validUntilHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductPrice(value=");
        builder.append(this.value);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", validUntil=");
        builder.append(this.validUntil);
        builder.append(")");
        return builder.toString();
    }
}
