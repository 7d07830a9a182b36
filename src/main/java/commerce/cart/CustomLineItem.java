/*
 * Immutable cart line that carries its own unit money, name, price mode, quantity and total
 * instead of a product reference. Equality compares all seven fields, and the hash folds them in
 * the same order as the constructor takes them.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CustomLineItem {

    public final ProductPriceValue money;

    public final String id;

    public final String key;

    public final String name;

    public final String priceMode;
    public final int quantity;

    public final ProductPriceValue totalPrice;

    /**
     * id, key and priceMode are required and checked here. money, name and totalPrice may be null,
     * and quantity is stored as given without a range check.
     */
    public CustomLineItem(String id, String key, ProductPriceValue money, String name, String priceMode, int quantity, ProductPriceValue totalPrice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceMode, "priceMode");
        this.id = id;
        this.key = key;
        this.money = money;
        this.name = name;
        this.priceMode = priceMode;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomLineItem)) {
            return false;
        }
        CustomLineItem customLineItem2 = (CustomLineItem) other;
        return Intrinsics.areEqual(this.id, customLineItem2.id) && Intrinsics.areEqual(this.key, customLineItem2.key) && Intrinsics.areEqual(this.money, customLineItem2.money) && Intrinsics.areEqual(this.name, customLineItem2.name) && Intrinsics.areEqual(this.priceMode, customLineItem2.priceMode) && this.quantity == customLineItem2.quantity && Intrinsics.areEqual(this.totalPrice, customLineItem2.totalPrice);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is built from id outward. id times 31 is passed to strings.HashUtils.hash
        // together with key. money's hash is then added, or 0 when money is null, and the sum is
        // multiplied by 31 before name is folded in, followed by priceMode and quantity.
        int keyHash = strings.HashUtils.hash(this.key, this.id.hashCode() * 31, 31);
        int priceModeHash = strings.HashUtils.hash(this.priceMode, strings.HashUtils.hash(this.name, ((this.money == null ? 0 : this.money.hashCode()) + keyHash) * 31, 31), 31);
        // totalPrice is added last with no further multiplication, and a null totalPrice adds 0.
        return (this.totalPrice == null ? 0 : this.totalPrice.hashCode()) + strings.HashUtils.hash(this.quantity, priceModeHash, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("CustomLineItem(id=");
        builder.append(this.id);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", money=");
        builder.append(this.money);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", priceMode=");
        builder.append(this.priceMode);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", totalPrice=");
        builder.append(this.totalPrice);
        builder.append(")");
        return builder.toString();
    }
}
