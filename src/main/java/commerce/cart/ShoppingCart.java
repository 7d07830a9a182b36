/*
 * Holds a cart: its id and version, owner identifiers, an optional store, catalog and custom line
 * items, its state, price totals, and billing and shipping addresses. Only id and cartState are
 * null-checked, and in hashCode each nullable single-valued field adds 0 when null. Equality
 * compares all sixteen fields in constructor order, and toString prints them in the same order.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import checkout.payment.BillingAddress;
import checkout.payment.ShippingAddress;
import java.util.ArrayList;
import java.util.List;

public final class ShoppingCart {

    public final String anonymousId;

    public final BillingAddress billingAddress;

    public final CartState cartState;

    public final String customerEmail;

    public final String customerId;

    public final List<CustomLineItem> customLineItems;
    public final String id;

    public final List<LineItem> lineItems;

    public final String key;

    public final ShippingAddress shippingAddress;

    public final CtReference store;

    public final ProductPriceValue taxTotal;

    public final ProductPriceValue totalGross;

    public final ProductPriceValue totalNet;

    public final ProductPriceValue totalPrice;
    /**
     * version is an int that is compared and hashed like any other field, so two snapshots of the
     * same cart at different versions are unequal.
     */
    public final int version;

    /**
     * lineItems and customLineItems are stored by reference, not copied. customLineItems accepts
     * any List, while lineItems must be an ArrayList.
     */
    public ShoppingCart(String id, int version, String key, String customerId, String customerEmail, String anonymousId, CtReference store, ArrayList lineItems, List customLineItems, CartState cartState, ProductPriceValue totalPrice, BillingAddress billingAddress, ShippingAddress shippingAddress, ProductPriceValue taxTotal, ProductPriceValue totalGross, ProductPriceValue totalNet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartState, "cartState");
        this.id = id;
        this.version = version;
        this.key = key;
        this.customerId = customerId;
        this.customerEmail = customerEmail;
        this.anonymousId = anonymousId;
        this.store = store;
        this.lineItems = lineItems;
        this.customLineItems = customLineItems;
        this.cartState = cartState;
        this.totalPrice = totalPrice;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.taxTotal = taxTotal;
        this.totalGross = totalGross;
        this.totalNet = totalNet;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShoppingCart)) {
            return false;
        }
        ShoppingCart shoppingCart = (ShoppingCart) other;
        // cartState is compared with ==, which is exact for enum constants.
        return Intrinsics.areEqual(this.id, shoppingCart.id) && this.version == shoppingCart.version && Intrinsics.areEqual(this.key, shoppingCart.key) && Intrinsics.areEqual(this.customerId, shoppingCart.customerId) && Intrinsics.areEqual(this.customerEmail, shoppingCart.customerEmail) && Intrinsics.areEqual(this.anonymousId, shoppingCart.anonymousId) && Intrinsics.areEqual(this.store, shoppingCart.store) && Intrinsics.areEqual(this.lineItems, shoppingCart.lineItems) && Intrinsics.areEqual(this.customLineItems, shoppingCart.customLineItems) && this.cartState == shoppingCart.cartState && Intrinsics.areEqual(this.totalPrice, shoppingCart.totalPrice) && Intrinsics.areEqual(this.billingAddress, shoppingCart.billingAddress) && Intrinsics.areEqual(this.shippingAddress, shoppingCart.shippingAddress) && Intrinsics.areEqual(this.taxTotal, shoppingCart.taxTotal) && Intrinsics.areEqual(this.totalGross, shoppingCart.totalGross) && Intrinsics.areEqual(this.totalNet, shoppingCart.totalNet);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from id*31 with version folded in. key, customerId, customerEmail,
        // anonymousId and store then each add their hash, or 0 when null, and the total is
        // multiplied by 31 after each one.
        int versionHash = strings.HashUtils.hash(this.version, this.id.hashCode() * 31, 31);
        String key = this.key;
        int keyHash = (versionHash + (key == null ? 0 : key.hashCode())) * 31;
        String customerId = this.customerId;
        int customerIdHash = (keyHash + (customerId == null ? 0 : customerId.hashCode())) * 31;
        String customerEmail = this.customerEmail;
        int customerEmailHash = (customerIdHash + (customerEmail == null ? 0 : customerEmail.hashCode())) * 31;
        String anonymousId = this.anonymousId;
        int anonymousIdHash = (customerEmailHash + (anonymousId == null ? 0 : anonymousId.hashCode())) * 31;
        CtReference store = this.store;
        int storeHash = (anonymousIdHash + (store == null ? 0 : store.hashCode())) * 31;
        // lineItems and then customLineItems are folded through strings.HashUtils.hash, matching
        // their order in equals.
        int itemsHash = strings.HashUtils.hash(this.customLineItems, strings.HashUtils.hash(this.lineItems, storeHash, 31), 31);
        // cartState uses the enum's identity-based hashCode, which can differ between JVM runs, so
        // a cart hash is only comparable within one process. Objects.hashCode gives 0 for a null
        // totalPrice.
        int totalPriceHash = (java.util.Objects.hashCode(this.totalPrice) + ((this.cartState.hashCode() + itemsHash) * 31)) * 31;
        BillingAddress billingAddress = this.billingAddress;
        int billingAddressHash = (totalPriceHash + (billingAddress == null ? 0 : billingAddress.hashCode())) * 31;
        ShippingAddress shippingAddress = this.shippingAddress;
        int shippingAddressHash = (billingAddressHash + (shippingAddress == null ? 0 : shippingAddress.hashCode())) * 31;
        // The three tax totals are folded last with Objects.hashCode, so a null taxTotal,
        // totalGross or totalNet each adds 0. totalNet gets no final multiplication by 31.
        return java.util.Objects.hashCode(this.totalNet) + ((java.util.Objects.hashCode(this.totalGross) + ((java.util.Objects.hashCode(this.taxTotal) + shippingAddressHash) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints all sixteen fields in constructor order. Nested line items expand through their
        // own toString, so the text grows with every item.
        StringBuilder builder = new StringBuilder("ShoppingCart(id=");
        builder.append(this.id);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", customerId=");
        builder.append(this.customerId);
        builder.append(", customerEmail=");
        builder.append(this.customerEmail);
        builder.append(", anonymousId=");
        builder.append(this.anonymousId);
        builder.append(", store=");
        builder.append(this.store);
        builder.append(", lineItems=");
        builder.append(this.lineItems);
        builder.append(", customLineItems=");
        builder.append(this.customLineItems);
        builder.append(", cartState=");
        builder.append(this.cartState);
        builder.append(", totalPrice=");
        builder.append(this.totalPrice);
        builder.append(", billingAddress=");
        builder.append(this.billingAddress);
        builder.append(", shippingAddress=");
        builder.append(this.shippingAddress);
        builder.append(", taxTotal=");
        builder.append(this.taxTotal);
        builder.append(", totalGross=");
        builder.append(this.totalGross);
        builder.append(", totalNet=");
        builder.append(this.totalNet);
        builder.append(")");
        return builder.toString();
    }
}
